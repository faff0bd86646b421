/*
 * Holds one shared OkHttpClient and lazily builds the Retrofit implementation of
 * TemplateApiService on first access to instance.
 */
package com.welmero.instagrids.network.retrofit

import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import unnamed.ApiInterceptor

object ApiClient {
    /**
     * Every request passes through ApiInterceptor, and a call fails after 30 seconds without
     * connecting, reading or writing.
     */
    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(ApiInterceptor())
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    val instance: TemplateApiService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("gridpost.templates.api", "https://api.example/"))
            .addConverterFactory(
                Json {
                    // Response fields the models don't declare are ignored instead of failing
                    // decoding.
                    ignoreUnknownKeys = true
                    // A null for a non-null field with a default, or an unknown enum value, is
                    // replaced by the default.
                    coerceInputValues = true
                    isLenient = true
                }.asConverterFactory("application/json".toMediaType())
            )
            .client(okHttpClient)
            .build()
        // Later calls to instance reuse this same proxy.
        retrofit.create(TemplateApiService::class.java)
    }
}
