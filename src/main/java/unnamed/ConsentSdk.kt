package unnamed

import android.content.Context
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.ump.UserMessagingPlatform

/** The app's one handle on the consent SDK: its consent information (consentInfo.a() = may ads be requested). */
class ConsentSdk private constructor(context: Context) {
    @JvmField
    val consentInfo: zzj = UserMessagingPlatform.getConsentInformation(context) as zzj

    companion object {
        @Volatile
        private var instance: ConsentSdk? = null

        fun getInstance(context: Context): ConsentSdk =
            instance ?: synchronized(this) {
                instance ?: ConsentSdk(context.applicationContext).also { instance = it }
            }
    }
}
