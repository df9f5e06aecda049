package com.application.zomato.tabbed.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * The app's main screen and its launcher: the tab pager, the state container that the home
 * observers switch between loading, error and content, and the floating view container.
 */
class HomeActivity : AppCompatActivity() {

    companion object {
        /** Read by InstantCartEventHandler to make sure this class is loaded before the cart events run. */
        @JvmField
        val CLASS_INIT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}
