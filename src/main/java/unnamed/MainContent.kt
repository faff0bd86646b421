package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.core.splashscreen.SplashScreen
import com.welmero.instagrids.MainActivity
import com.welmero.instagrids.R

/**
 * MainActivity's content (`ContentLambda(activity, splashScreen, 0)`, ComposeFunction case 19): the splash
 * screen stays while billing connects, then an empty surface where the home (MainScreenContent.mainScreen,
 * not in the build) would be and, over it, the licence prompt on the verdict of LicenceCheck.
 */
@Composable
fun MainContent(activity: MainActivity, splashScreen: SplashScreen) {
    val billingManager = BillingHolder.billingManager
    if (billingManager == null) {
        Log.w("MainContent", "BillingManager must be set up by the Application first")
        return
    }
    val billingState by billingManager.billingState.collectAsState()
    val busy by rememberUpdatedState(billingState is BillingState.Connecting)
    splashScreen.setKeepOnScreenCondition { busy }
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {}
        val verdict by LicenceCheck.state.flow.collectAsState()
        LicencePrompt(activity, verdict) { LicenceCheck.start(activity) }
    }
}

/**
 * The licence dialog of both Compose hosts (MainScreenContent.themeDialog with ComposeFunction2 case 8 and
 * ComposeLambda2 case 13): shown while [verdict] is a refusal. A RETRY verdict (291) offers [retry], which
 * runs the check again; any other refusal sends the user to the app's Play Store page. Exit finishes [activity].
 */
@Composable
fun LicencePrompt(activity: Activity, verdict: Any?, retry: () -> Unit) {
    val refusal = verdict as? LicenceState ?: return
    if (refusal === LicenceState.ALLOWED) return
    val canRetry = refusal.code == LicenceState.RETRY
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = { if (canRetry) retry() else openStorePage(activity) }) {
                Text(stringResource(if (canRetry) R.string.licence_retry else R.string.licence_play_store))
            }
        },
        dismissButton = {
            TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.licence_exit)) }
        },
        title = { Text(stringResource(R.string.licence_title)) },
        text = { Text(stringResource(if (canRetry) R.string.licence_retry_message else R.string.licence_not_licensed_message)) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

/** Opens the app's Play Store page (the store app, else the web page). */
fun openStorePage(activity: Activity) {
    val id = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
}
