/*
 * Told through UserLoggedInCallBackListener.userLoggedIn, once per listener registered there.
 */
package com.zomato.android.zcommons.baseinterface

interface UserLoggedInListener {
    fun userHasLoggedIn()
}
