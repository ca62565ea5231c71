/*
 * Retrofit turns each method into a POST of the given body. The request runs when the returned
 * Observable is subscribed, and it emits the raw response body.
 */
package com.veltavo.app

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

/**
 * The LG NetCast remote API on port 8080: register sends the AuthReq pairing body, call the
 * HandleKeyInput command body.
 */
interface LGService {

    @POST("roap/api/auth")
    fun register(@Body body: RequestBody): Observable<ResponseBody>

    @POST("roap/api/command")
    fun call(@Body body: RequestBody): Observable<ResponseBody>
}
