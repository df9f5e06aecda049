package com.application.zomato.language.sideProfile

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.language.vernacstrings.VernacStringsRepo

/** The language picker; the activity component injects the feature flags and the strings repo. */
class ChooseLanguageActivity : AppCompatActivity() {
    lateinit var zomatoFeatures: AppFeatureFlags
    lateinit var vernacStringsRepo: VernacStringsRepo
}
