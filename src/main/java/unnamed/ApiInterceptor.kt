package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** OkHttp interceptor of the template API client: every request asks for JSON. */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
