// Stand-in for play-services-basement's Preconditions under its renamed name, as a first-commit posted step calls it:
// j hands on to the served Preconditions.checkNotNull.
package com.google.android.gms.common.internal

object g_2 {
    @JvmStatic
    fun <T> j(value: T?): T = Preconditions.checkNotNull(value)
}
