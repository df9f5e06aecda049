package com.zomato.android.zcommons.baseinterface

import android.app.Activity
import android.view.View

/**
 * Toolbar back icon: acts like the system back key on the given activity.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
