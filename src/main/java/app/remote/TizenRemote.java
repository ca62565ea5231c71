/*
 * The constructor opens a websocket in the background and returns at once. The listener stores the
 * socket when it opens and clears it on close or failure, and every key method sends through
 * whatever socket is stored at that moment. A secure failure with no HTTP response triggers one
 * plain attempt. Nothing else reconnects, so after a close or a failed plain attempt, later keys
 * are dropped. A token in the TV's connect event is handed to ConnectionHelper.
 */
package app.remote;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import ads.remote.ConnectionHelper;
import ads.remote.RemoteControl;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/*
 * Samsung Tizen TVs: the TV's remote-control websocket. The secure port 8002 is tried first, with
 * the token the TV gave this model before (the TV asks the user to allow a remote that has none);
 * when it cannot be reached, the plain port 8001. Each key is an ms.remote.control "Click" of the
 * TV's key name.
 */
public final class TizenRemote implements RemoteControl {
    private static final String TAG = "TizenRemote";
    /**
     * connect appends the name parameter directly after this path.
     */
    private static final String CHANNEL = "/api/v2/channels/samsung.remote.control?name=";
    private static final String APP_NAME = "TV Remote";

    private final String host;
    /**
     * Written from OkHttp's threads and read by callers of sendKey, so volatile makes the latest
     * value visible to them.
     */
    private volatile WebSocket socket;

    public TizenRemote(String host) {
        this.host = host;
        connect(true);
    }

    /**
     * The constructor calls this with true. onFailure may call it at most once more, with false,
     * because a plain failure never retries.
     */
    private void connect(final boolean secure) {
        // NO_WRAP keeps the encoded name on one line, since a line break would break the URL.
        String name = Base64.encodeToString(APP_NAME.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String url = secure
                ? "wss://" + host + ":8002" + CHANNEL + name + "&token=" + ConnectionHelper.INSTANCE.readToken()
                : "ws://" + host + ":8001" + CHANNEL + name;
        OkHttpClient client = secure ? ConnectionHelper.INSTANCE.getUnsafeOkHttpClient() : new OkHttpClient();
        // newWebSocket returns immediately and its result is not kept. The listener methods run
        // later on OkHttp's threads, and onOpen stores the socket.
        client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket = webSocket;
            }

            // The TV answers the connection with ms.channel.connect; its token is kept for the model.
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    JSONObject message = new JSONObject(text);
                    JSONObject data = message.optJSONObject("data");
                    // optString and optJSONObject return defaults instead of throwing, so messages
                    // without event or data are ignored quietly.
                    if ("ms.channel.connect".equals(message.optString("event")) && data != null && data.has("token")) {
                        ConnectionHelper.INSTANCE.saveToken(data.getString("token"));
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onMessage : " + e);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // After this, sendKey only logs and drops keys.
                socket = null;
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                socket = null;
                Log.e(TAG, "connect : " + t);
                // In OkHttp a null response means no HTTP reply arrived, as when the connection or
                // TLS setup failed. A rejected handshake comes with a response and is not retried.
                if (secure && response == null) {
                    connect(false);
                }
            }
        });
    }

    /** Keys pressed while the socket is not open are dropped. */
    private void sendKey(String key) {
        // Reading the field once keeps a concurrent onClosed from clearing it between the check
        // and the send.
        WebSocket ws = socket;
        if (ws == null) {
            Log.e(TAG, "not connected, " + key + " dropped");
            return;
        }
        // OkHttp's send only queues the text and returns false when the socket is closing or its
        // buffer is full. That result is ignored, so such keys are lost without a log.
        ws.send("{\"method\":\"ms.remote.control\",\"params\":{\"Cmd\":\"Click\",\"DataOfCmd\":\"" + key
                + "\",\"Option\":\"false\",\"TypeOfRemote\":\"SendRemoteKey\"}}");
    }

    /**
     * Every key except info goes through sendKey, so all of them share its rule of dropping
     * presses while disconnected.
     */
    @Override public void menu()        { sendKey("KEY_MENU"); }
    @Override public void exit()        { sendKey("KEY_EXIT"); }
    // No key is sent here. The default from RemoteControl is used.
    @Override public void info()        { RemoteControl.RemoteControlUtil.info(this); }
    @Override public void back()        { sendKey("KEY_RETURN"); }
    @Override public void up()          { sendKey("KEY_UP"); }
    @Override public void left()        { sendKey("KEY_LEFT"); }
    @Override public void ok()          { sendKey("KEY_ENTER"); }
    @Override public void right()       { sendKey("KEY_RIGHT"); }
    @Override public void down()        { sendKey("KEY_DOWN"); }
    @Override public void red()         { sendKey("KEY_RED"); }
    @Override public void green()       { sendKey("KEY_GREEN"); }
    @Override public void yellow()      { sendKey("KEY_YELLOW"); }
    @Override public void blue()        { sendKey("KEY_CYAN"); }
    @Override public void channelUp()   { sendKey("KEY_CHUP"); }
    @Override public void channelDown() { sendKey("KEY_CHDOWN"); }
    @Override public void volumeUp()    { sendKey("KEY_VOLUP"); }
    @Override public void volumeDown()  { sendKey("KEY_VOLDOWN"); }
    @Override public void mute()        { sendKey("KEY_MUTE"); }
    @Override public void smartHub()    { sendKey("KEY_HOME"); }
    @Override public void source()      { sendKey("KEY_SOURCE"); }
    @Override public void record()      { sendKey("KEY_REC"); }
    @Override public void play()        { sendKey("KEY_PLAY"); }
    @Override public void pause()       { sendKey("KEY_PAUSE"); }
    @Override public void stop()        { sendKey("KEY_STOP"); }
    @Override public void power()       { sendKey("KEY_POWER"); }
    @Override public void rewind()      { sendKey("KEY_REWIND"); }
    @Override public void forward()     { sendKey("KEY_FF"); }
    @Override public void digit0()      { sendKey("KEY_0"); }
    @Override public void digit1()      { sendKey("KEY_1"); }
    @Override public void digit2()      { sendKey("KEY_2"); }
    @Override public void digit3()      { sendKey("KEY_3"); }
    @Override public void digit4()      { sendKey("KEY_4"); }
    @Override public void digit5()      { sendKey("KEY_5"); }
    @Override public void digit6()      { sendKey("KEY_6"); }
    @Override public void digit7()      { sendKey("KEY_7"); }
    @Override public void digit8()      { sendKey("KEY_8"); }
    @Override public void digit9()      { sendKey("KEY_9"); }
}
