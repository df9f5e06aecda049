package com.zomato.android.zcommons.permissions

import android.app.Activity

/** Why [permissions] are asked again over [activity]: [message] tells what they are for. */
class PermissionRationaleData(val permissions: Array<String>, val activity: Activity?, val message: String?)
