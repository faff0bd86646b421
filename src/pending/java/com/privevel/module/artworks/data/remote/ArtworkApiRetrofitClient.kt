/*
 * Holds one shared OkHttpClient with an added interceptor, 30-second connect, read and write
 * timeouts and retry on connection failure, then lazily builds ArtworkApiService on it with a JSON
 * converter for application/json.
 */
package com.privevel.module.artworks.data.remote

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import unnamed.ApiInterceptor
import unnamed.jq4
import unnamed.ty7

object ArtworkApiRetrofitClient {

    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(ApiInterceptor())
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Built on first access only; the JSON setup keeps default values when encoding and sets
     * explicitNulls to false.
     */
    val instance: ArtworkApiService by lazy {
        val builder = jq4()
        builder.b()
        val json = ty7.h {
            encodeDefaults = true
            explicitNulls = false
        }
        builder.a(json.asConverterFactory("application/json".toMediaType()))
        builder.a = okHttpClient
        builder.c().b(ArtworkApiService::class.java)
    }
}
