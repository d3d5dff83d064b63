package model

import androidx.lifecycle.ViewModel

/** The Add Background screen's view model; it holds no state of its own. */
class AddBackgroundViewModel : ViewModel()
