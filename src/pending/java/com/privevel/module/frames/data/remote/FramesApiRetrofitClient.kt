/*
 * Builds one shared OkHttp client with a request interceptor, 30-second connect, read and write
 * timeouts, and retry on connection failure. It then lazily creates the FramesApiService from that
 * client with a JSON converter. Object properties initialize in declaration order, so okHttpClient
 * exists before instance is first read.
 */
package com.privevel.module.frames.data.remote

import com.privevel.module.frames.data.repository.FramesApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.RequestInterceptor
import unnamed.b03
import unnamed.jq4
import unnamed.ty7
import java.util.Objects
import java.util.concurrent.TimeUnit

object FramesApiRetrofitClient {

    val okHttpClient: OkHttpClient = OkHttpClient
        .Builder()
        .addInterceptor(RequestInterceptor())
        .connectTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    val instance: FramesApiService by lazy {
        val builder = jq4()
        builder.b()
        val json = ty7.h(b03(0))
        // The JSON converter is registered under this media type.
        val contentType = "application/json".toMediaType()
        builder.a(json.asConverterFactory(contentType))
        // Throws a NullPointerException with "client == null" before the client is attached to the
        // builder.
        Objects.requireNonNull(okHttpClient, "client == null")
        builder.a = okHttpClient
        builder.c().b(FramesApiService::class.java)
    }
}
