package com.application.zomato.login

import android.view.View

/** One page of the login screen: its view, whose background is the page's container. */
open class LoginPage(val pageView: View) {
    val containerLayout: View?
        get() = pageView
}
