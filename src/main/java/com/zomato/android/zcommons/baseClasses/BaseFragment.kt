package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.Fragment

/**
 * The base of the app's screens that are fragments. It is a [ComponentProvider]: what it is asked for it asks of
 * its parent fragment, then of its activity.
 */
open class BaseFragment : Fragment(), ComponentProvider {

    override fun <T> get(clazz: Class<T>): T? = findInParents(clazz)

    override fun <T> get(clazz: Class<T>, modelKey: Any?): T? = get(clazz)
}
