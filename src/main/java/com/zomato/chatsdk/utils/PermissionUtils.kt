package com.zomato.chatsdk.utils

/** The chat's permission prompts. */
object PermissionUtils {
    /** Told when the user confirms the permission prompt's dialog. */
    interface PermissionListener {
        fun onConfirmed()
    }
}
