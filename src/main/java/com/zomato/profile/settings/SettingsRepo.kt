package com.zomato.profile.settings

/** The settings screen's data source; the application component provides it to [SettingsViewModel]. */
class SettingsRepo
