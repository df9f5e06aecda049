package com.application.zomato.tabbed.home

import android.view.View

/** The retry of the home screen's no-content view: the home response is loaded again. */
class NoContentRefreshClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.reload(true)
    }
}
