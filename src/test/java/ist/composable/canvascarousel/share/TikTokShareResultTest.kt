/*
 * Drives TikTokShareResultActivity with the result extras that TikTok's Share Kit sends back, and
 * checks that only failures are reported. The answer is addressed to an alias component in the
 * app's package, and the manifest must map that alias to the real activity.
 */
package ist.composable.canvascarousel.share

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** TikTok's Share Kit answers at <package>.TikTokShareResultActivity; a failed share is reported, a good one is silent. */
@RunWith(RobolectricTestRunner::class)
class TikTokShareResultTest {
    private val context = RuntimeEnvironment.getApplication()
    private val resultName = ComponentName(context, "com.welmero.instagrids.TikTokShareResultActivity")

    /**
     * Builds a result intent carrying the Share Kit extras. Only the error code varies between
     * calls; the type and the message stay fixed.
     */
    private fun answer(errorCode: Int) = Intent().setComponent(resultName).putExtras(Bundle().apply {
        putInt("_aweme_open_sdk_params_type", 4)
        putInt("_aweme_open_sdk_params_error_code", errorCode)
        putString("_aweme_open_sdk_params_error_msg", "user cancelled")
    })

    @Test
    fun reportsOnlyAFailedShare() {
        // The alias must resolve to TikTokShareResultActivity, or the answer addressed to it would
        // not start this activity.
        val target = context.packageManager.getActivityInfo(resultName, 0).targetActivity
        assertEquals(TikTokShareResultActivity::class.java.name, target)

        // An error code of 0 finishes the activity and shows no toast. A nonzero code, here -2,
        // also finishes it but shows the failure text.
        val ok = Robolectric.buildActivity(TikTokShareResultActivity::class.java, answer(0)).setup().get()
        assertTrue(ok.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())

        val failed = Robolectric.buildActivity(TikTokShareResultActivity::class.java, answer(-2)).setup().get()
        assertTrue(failed.isFinishing)
        assertEquals("Sharing to TikTok failed", ShadowToast.getTextOfLatestToast())
    }
}
