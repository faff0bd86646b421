package com.welmero.instagrids.app

import android.app.Activity
import com.google.android.gms.internal.consent_sdk.zzv
import com.google.android.ump.ConsentRequestParameters
import unnamed.ConsentCallback
import unnamed.ConsentCompletion
import unnamed.ConsentErrorCallback
import unnamed.ConsentRequest
import unnamed.ConsentSdk

/**
 * The consent start HomeActivity asked of its Application (`((MyApp) app).initConsentForm(activity)`). The app's
 * Application (GridPostApplication, an ApplicationClass) has no such member, so it stands here: the same consent
 * gathering as MainActivity's (info update, then the form if one is required, then ads only if consent allows).
 */
object MyApp {
    @JvmStatic
    fun initConsentForm(activity: Activity) {
        val sdk = ConsentSdk.getInstance(activity)
        val info = sdk.consentInfo
        val params = ConsentRequestParameters.Builder().build()
        val onDismissed = ConsentCallback(1, ConsentCompletion(0))
        synchronized(info.d) { info.g = true }
        info.i = params
        info.b.executor.execute(
            zzv(info.b, activity, params, ConsentRequest(2, sdk, activity, onDismissed), ConsentErrorCallback(sdk, onDismissed, 10))
        )
    }
}
