package com.zomato.profile.settings

import androidx.lifecycle.ViewModel

/** The settings screen's view model, built by the view model component with its [repo]. */
class SettingsViewModel(val repo: SettingsRepo) : ViewModel()
