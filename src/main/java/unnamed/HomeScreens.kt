package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.welmero.instagrids.R
import com.welmero.instagrids.home.HomeActivity

/** HomeActivity's home (HomeContent): the home screen (MainScreenContent.mainScreen) is parked, so an empty surface. */
@Composable
fun HomeScreen() {
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {}
    }
}

/**
 * HomeActivity's licence screen (HomeSetupAction): nothing over the surface while the check runs, then the
 * refusal in the licence dialog's texts (MainContent's LicencePrompt, which reads MainActivity's own check):
 * RETRY runs the check again, any other refusal sends the user to the Play Store page.
 */
@Composable
fun HomeLicenceScreen(activity: HomeActivity) {
    val viewModel = activity.homeViewModel.value as LicenceViewModel
    val verdict by viewModel.state.collectAsState()
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {}
        val refusal = verdict as? LicenceState ?: return@MaterialTheme
        if (refusal === LicenceState.ALLOWED) return@MaterialTheme
        val retry = refusal.code == LicenceState.RETRY
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    if (retry) {
                        viewModel.state.value = InFlightState
                        activity.checkLicence()
                    } else {
                        openPlayStorePage(activity)
                    }
                }) {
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
}

private fun openPlayStorePage(activity: HomeActivity) {
    val id = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
    }
}
