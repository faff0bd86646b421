package unnamed

import androidx.lifecycle.ViewModel

/** Stands for androidx.lifecycle.ViewModel (the code names it BaseViewModel); adds nothing. */
abstract class BaseViewModel : ViewModel()
