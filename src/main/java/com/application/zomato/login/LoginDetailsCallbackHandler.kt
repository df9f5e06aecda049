package com.application.zomato.login

import com.zomato.loginkit.callbacks.LoginDetailsListener
import com.zomato.loginkit.callbacks.LoginResultCallback

/**
 * The login screen's listener for a login request: its start, the user's details, or the error.
 */
interface LoginDetailsCallbackHandler : LoginResultCallback, LoginDetailsListener
