/*
 * Retrofit interface whose single GET sends keyid and keysymbol as query parameters and emits the
 * raw body.
 */
package com.veltavo.app

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

interface GrundigService {

    @GET("sendrcpackage")
    fun call(@Query("keyid") keyId: String, @Query("keysymbol") keySymbol: String): Observable<ResponseBody>
}
