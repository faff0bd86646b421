/*
 * Runs one ad load as a suspend call. It builds a task from the request bytes and loader fields,
 * waits for the task's result and hands it to loader.a. Failures go to loader.b instead.
 */
package com.inmobi.media

import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.ads.network.common.model.AdResponse

internal suspend fun runAdLoadWork(adRequest: ByteArray, loader: n1) {
    val task: T0 = a(
        adRequest,
        loader.l.a,
        loader.i
    )
    try {
        // The cast throws ClassCastException if the task returns anything other than an
        // AdResponse, and the Throwable branch catches it.
        val response = task.a { x: X -> deliverResult(loader, x) } as AdResponse
        // e0.a runs only when loader.i is non-null; loader.a receives the response either way.
        loader.i?.run {
            e0.a(
                loader.l.e,
                loader.l.f,
                response,
                this
            )
        }
        loader.a(response)
    } catch (adLoadException: Z) {
        val cause = adLoadException.b
        if (cause is wk) {
            loader.b(cause.a)
        }
        loader.b(adLoadException.a, true, 0)
    } catch (th: Throwable) {
        loader.i?.a("n1", "doAdLoadWork: $th")
        Ba.a(j3(th))
        loader.b(mapOf("errorCode" to 2363.toShort()))
        loader.b(
            InMobiAdRequestStatus(
                InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR
            ),
            0
        )
    }
}

// Callback handed to the fetch task; passes each X on to the loader
private fun deliverResult(loader: n1, x: X) {
    n1.a(loader, x)
}
