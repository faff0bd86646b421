/*
 * Holds one shared OkHttp client and builds the fonts API service on top of it. Every request
 * passes through the g62 interceptor and uses 30-second connect, read and write timeouts. Response
 * bodies are mapped through a kotlinx serialization converter.
 */
package com.privevel.module.fonts.data.remote

import com.privevel.module.fonts.data.repository.FontsApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.CoroutineLauncher
import unnamed.b03
import unnamed.g62
import unnamed.jq4
import java.util.concurrent.TimeUnit

object FontsApiRetrofitClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(g62())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    private fun createApiService(): FontsApiService {
        val jq = jq4()
        jq.b()

        val json = CoroutineLauncher.h(b03(0))

        val contentType = "application/json".toMediaType()
        jq.a(json.asConverterFactory(contentType))
        jq.a = okHttpClient

        val retrofit = jq.c()
        return retrofit.b(FontsApiService::class.java)
    }

    /**
     * Lazy, so the Retrofit setup in createApiService runs only on first access. Later reads
     * return the same service.
     */
    val instance: FontsApiService by lazy {
        createApiService()
    }
}
