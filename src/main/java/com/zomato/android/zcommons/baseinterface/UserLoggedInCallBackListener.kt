package com.zomato.android.zcommons.baseinterface

/**
 * Process-wide list of the screens waiting for a login; the login flow calls userLoggedIn once
 * the user is signed in.
 */
object UserLoggedInCallBackListener {

    private val listeners = LinkedHashSet<UserLoggedInListener>()

    @JvmStatic
    fun addListener(listener: UserLoggedInListener?) {
        listener?.let { listeners.add(it) }
    }

    @JvmStatic
    fun removeListener(listener: UserLoggedInListener?) {
        listener?.let { listeners.remove(it) }
    }

    @JvmStatic
    fun register(listener: LoginStateListener?) = addListener(listener)

    @JvmStatic
    fun unregister(listener: LoginStateListener?) = removeListener(listener)

    @JvmStatic
    fun userLoggedIn() {
        // A copy, so a listener may unregister itself while being told.
        listeners.toList().forEach { it.userHasLoggedIn() }
    }
}
