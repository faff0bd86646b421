package unnamed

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
 * MainActivity's content (the first commit's `ContentLambda(activity, splashScreen, 0)`, whose body is
 * ComposeFunction case 19): the splash screen stays while billing connects, then the home
 * (MainScreenContent.mainScreen, still parked in src/pending) and, over it, the licence prompt.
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
        LicencePrompt(activity)
    }
}

/**
 * The licence dialog (first commit: MainScreenContent.themeDialog with ComposeFunction2 case 8 and
 * ComposeLambda2 case 13): shown while the check's verdict is a refusal. A RETRY verdict (291) offers to
 * run the check again; any other refusal sends the user to the app's Play Store page.
 */
@Composable
fun LicencePrompt(activity: MainActivity) {
    val verdict by LicenceCheck.state.flow.collectAsState()
    val refusal = verdict as? LicenceState ?: return
    if (refusal === LicenceState.ALLOWED) return
    val retry = refusal.code == LicenceState.RETRY
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = { if (retry) LicenceCheck.start(activity) else openStorePage(activity) }) {
                Text(stringResource(if (retry) R.string.licence_retry else R.string.licence_play_store))
            }
        },
        dismissButton = {
            TextButton(onClick = { activity.finish() }) { Text(stringResource(R.string.licence_exit)) }
        },
        title = { Text(stringResource(R.string.licence_title)) },
        text = { Text(stringResource(if (retry) R.string.licence_retry_message else R.string.licence_not_licensed_message)) },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

/** Opens the app's Play Store page (the store app, else the web page). */
fun openStorePage(activity: MainActivity) {
    val id = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
}
