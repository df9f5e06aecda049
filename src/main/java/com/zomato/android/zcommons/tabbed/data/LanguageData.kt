package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/** One language the app offers (LoginUtils.languageData holds the list). */
class LanguageData : Serializable
