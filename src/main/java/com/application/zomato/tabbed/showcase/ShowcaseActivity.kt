package com.application.zomato.tabbed.showcase

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** The full-screen showcase over the home tabs: [animatedView] grows in as it opens. */
class ShowcaseActivity : AppCompatActivity() {
    var animatedView: View? = null
}
