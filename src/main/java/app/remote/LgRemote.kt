/*
 * Each key method picks a numeric key code and hands it to sendCommande, which fills two XML
 * templates and posts them through the LGService proxy built in init. The pairing body goes first
 * and the key body is chained on its completion, so the two requests of one press keep their
 * order. Both requests run on the io scheduler and report on the main thread, and failures are
 * only printed. No field changes after construction.
 */
package app.remote

import android.content.Context
import ads.remote.RemoteControl
import com.veltavo.app.LGService
import com.google.gson.annotations.Expose
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each key press becomes two HTTP requests to port 8080 of ip: an AuthReq pairing body first, then
 * a HandleKeyInput body carrying the key code.
 */
class LgRemote(private var context: Context, private var ip: String) : RemoteControl {
    /**
     * init replaces the placeholder once, and ip goes in as given, so it must be a bare host name
     * or address with no scheme or port.
     */
    private var host = "http://@@ip@@:8080"
    /**
     * Nullable only because it is declared before init runs; init always assigns it, so it is set
     * before any key method can be called.
     */
    private var retrofitService: LGService? = null
    @Expose
    private var code = ""

    // <command><name>HandleKeyInput</name><value>14</value></command>
    private var command = "<?xml version=\"1.0\" encoding=\"utf-8\"?><command><name>HandleKeyInput</name><value>@@COMMAND@@</value></command>"
    private var registerBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?><auth><type>AuthReq</type><value>@@COMMAND@@</value></auth>"

    /**
     * Each press builds its own chain and returns at once. Presses are not queued, so the requests
     * of two quick presses may interleave.
     */
    private fun sendCommande(value: String) {
        // This local shadows the field. An empty code falls back to "123" as the AuthReq value.
        val code = if (code.isEmpty()) "123" else code
        val body = registerBody.replace("@@COMMAND@@", code)
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8 to the header.
        val rb = RequestBody.create(MediaType.get("application/xml"), body)
        // The key request starts once this one has ended, so it never reaches the TV before the
        // pairing. Errors are printed and then turned into null, so subscribe() without an error
        // handler does not throw.
        retrofitService?.register(rb)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnError { it.printStackTrace() }?.onErrorReturn { null }?.doOnCompleted {
            // The value is inserted without XML escaping. An empty value sends an empty value element.
            val rbCmd = command.replace("@@COMMAND@@", value)
            // onErrorReturn turns a failed pairing request into a normal completion, so this key
            // request is sent even when the pairing request failed.
            val rbReq = RequestBody.create(MediaType.get("application/xml"), rbCmd)
            retrofitService?.call(rbReq)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.doOnError { it.printStackTrace() }?.onErrorReturn { null }?.subscribe()
        }?.subscribe()
    }

    /**
     * Digit n sends code n + 2. For example, digit0 sends 2, digit7 sends 9 and digit9 sends 11.
     */
    override fun digit0() {
        sendCommande("2")
    }

    override fun digit1() {
        sendCommande("3")
    }

    override fun digit2() {
        sendCommande("4")
    }

    override fun digit3() {
        sendCommande("5")
    }

    override fun digit4() {
        sendCommande("6")
    }

    override fun digit5() {
        sendCommande("7")
    }

    override fun digit6() {
        sendCommande("8")
    }

    override fun digit7() {
        sendCommande("9")
    }

    override fun digit8() {
        sendCommande("10")
    }

    override fun digit9() {
        sendCommande("11")
    }

    override fun blue() {
        sendCommande("29")
    }

    override fun green() {
        sendCommande("30")
    }

    override fun smartHub() {
        sendCommande("21")
    }

    /**
     * Menu sends the same key code as Home.
     */
    override fun menu() {
        sendCommande("21")
    }

    override fun mute() {
        sendCommande("26")
    }

    override fun play() {
        sendCommande("33")
    }

    override fun power() {
        sendCommande("1")
    }

    override fun channelDown() {
        sendCommande("28")
    }

    override fun channelUp() {
        sendCommande("27")
    }

    override fun red() {
        sendCommande("31")
    }

    override fun yellow() {
        sendCommande("32")
    }

    override fun rewind() {
        // No key code is set here, so the request carries an empty value.
        sendCommande("")
    }

    override fun down() {
        sendCommande("13")
    }

    override fun exit() {
        sendCommande("412")
    }

    /**
     * Like rewind and record, this sends an empty value element.
     */
    override fun forward() {
        sendCommande("")
    }

    override fun left() {
        sendCommande("14")
    }

    override fun ok() {
        sendCommande("20")
    }

    override fun pause() {
        sendCommande("34")
    }

    override fun record() {
        sendCommande("")
    }

    override fun right() {
        sendCommande("15")
    }

    override fun source() {
        sendCommande("47")
    }

    override fun stop() {
        sendCommande("35")
    }

    /**
     * The arrows use 12 to 15 in the order up, down, left, right.
     */
    override fun up() {
        sendCommande("12")
    }

    override fun volumeDown() {
        sendCommande("25")
    }

    override fun volumeUp() {
        sendCommande("24")
    }

    override fun back() {
        sendCommande("23")
    }

    // No key code for info: the RemoteControl default sends nothing.
    override fun info() {
        RemoteControl.RemoteControlUtil.info(this)
    }

    /**
     * This runs after the property initializers, so host still holds the template. baseUrl throws
     * if the result is not a valid URL.
     */
    init{
        host = host.replace("@@ip@@",ip)
        var retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host)
                .build()
        // The proxy's methods return Observables because of the RxJava call adapter, and nothing
        // is sent until each one is subscribed.
        retrofitService = retrofit.create(LGService::class.java)
    }
}
