/*
 * Runs a network request as a coroutine: `execute` turns the request into an HTTP call, enqueues
 * it with a callback that resumes the suspended coroutine, and also registers that callback as the
 * cancellation handler. Two clients are equal only when they share the same `callFactory`
 * instance.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Network client that executes requests through [callFactory].
 */
class CallFactoryNetworkClient(val callFactory: HttpClient) {

    suspend fun <T> execute(request: NetworkRequest, block: suspend (NetworkResponse) -> T): T {
        val httpRequest = request.toHttpRequest()
        val call = callFactory.newCall(httpRequest)

        val response = suspendCancellableCoroutine<HttpResponse> { continuation ->
            val callback = ContinuationCallback(call, continuation)
            call.enqueue(callback)
            continuation.invokeOnCancellation(callback)
        }

        // The response is closed after `block` returns or throws, so `block` must not keep it for
        // later reads.
        return response.use { block(it.toNetworkResponse()) }
    }

    override fun equals(other: Any?): Boolean {
        return other is CallFactoryNetworkClient && callFactory === other.callFactory
    }

    override fun hashCode(): Int {
        return callFactory.hashCode()
    }

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=$callFactory)"
    }
}
