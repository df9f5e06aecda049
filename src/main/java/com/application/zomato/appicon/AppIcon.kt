package com.application.zomato.appicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.application.zomato.app.ZomatoApp

/**
 * The launcher icons the app can show: each is a launcher alias of the home screen in the manifest
 * ([aliasName]); only [DEFAULT]'s alias is enabled there. [key] is the icon's stored name.
 */
enum class AppIcon(val key: String, private val aliasName: String) {
    DEFAULT("default", "com.application.zomato.appicon.DefaultIcon"),
    VEG("veg", "com.application.zomato.appicon.VegIcon"),
    GOLD("gold", "com.application.zomato.appicon.GoldIcon");

    val componentName: ComponentName
        get() = ComponentName(ZomatoApp.instance.packageName, aliasName)

    /** Whether the launcher shows this icon now: set enabled, or left as the manifest has it. */
    fun isEnabled(context: Context): Boolean =
        when (context.packageManager.getComponentEnabledSetting(componentName)) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> this == DEFAULT
            else -> false
        }
}
