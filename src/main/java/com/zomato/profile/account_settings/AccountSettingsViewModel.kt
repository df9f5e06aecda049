package com.zomato.profile.account_settings

import androidx.lifecycle.ViewModel

/** The account settings screen's view model, built by the view model component. */
class AccountSettingsViewModel : ViewModel()
