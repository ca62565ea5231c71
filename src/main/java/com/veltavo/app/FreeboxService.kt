/*
 * Retrofit interface with two GET requests to one remote-control path, one with no parameters and
 * one passing code and key as query parameters.
 */
package com.veltavo.app

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface FreeboxService {

    @GET("pub/remote_control")
    fun scan(): Observable<Response<ResponseBody>>

    @GET("pub/remote_control")
    fun call(@Query("code") code: String, @Query("key") key: String): Observable<Response<ResponseBody>>
}
