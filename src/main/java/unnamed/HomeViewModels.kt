package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** HomeActivity's licence state: InFlightState until its check answers, then the LicenceState verdict. */
class LicenceViewModel : ViewModel() {
    @JvmField
    val state = MutableStateFlow<Any>(InFlightState)

    /** Whether the screen's check runs; cleared when the screen goes and its checker stops. */
    @JvmField
    val checking = MutableStateFlow(true)
}

// The home's view models (HomeActivity.setupContent): no file says more of them than their names.
class AppDataViewModel : ViewModel()

class PhotoViewModel : ViewModel()

class SettingsViewModel : ViewModel()

class ConsentViewModel : ViewModel()
