package com.zomato.android.zcommons.permissions

/** Hears how the user left a permission dialog. */
interface PermissionDialogListener {
    fun onPositiveClicked()
    fun onNegativeClicked()
    fun onDismissed()
}
