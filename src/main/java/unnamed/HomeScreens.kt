package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.welmero.instagrids.home.HomeActivity

/** HomeActivity's home (HomeContent): an empty surface, as the home screen (MainScreenContent.mainScreen) is not built. */
@Composable
fun HomeScreen() {
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {}
    }
}

/**
 * HomeActivity's licence screen (HomeSetupAction): nothing over the surface while the check runs, then the
 * refusal in the licence dialog (MainContent's LicencePrompt) on the verdict of HomeActivity's own check:
 * RETRY runs that check again, any other refusal sends the user to the Play Store page.
 */
@Composable
fun HomeLicenceScreen(activity: HomeActivity) {
    val viewModel = activity.homeViewModel.value as LicenceViewModel
    val verdict by viewModel.state.collectAsState()
    MaterialTheme {
        Surface(Modifier.fillMaxSize()) {}
        LicencePrompt(activity, verdict) {
            viewModel.state.value = InFlightState
            activity.checkLicence()
        }
    }
}
