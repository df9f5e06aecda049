package com.library.zomato.ordering.common

import android.content.pm.ApplicationInfo
import com.zomato.commons.helpers.ResourceUtils

object CommonLib {

    /** True when the running app is a debuggable build (its manifest's application is debuggable). */
    @JvmStatic
    fun isDebugBuild(): Boolean =
        (ResourceUtils.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
