package com.zomato.android.zcommons.baseinterface

/**
 * A screen told about logins through UserLoggedInCallBackListener.register.
 */
interface LoginStateListener : UserLoggedInListener
