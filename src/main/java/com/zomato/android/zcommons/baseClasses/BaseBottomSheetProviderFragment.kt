package com.zomato.android.zcommons.baseClasses

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that is itself a [ComponentProvider]: what it does not provide it asks of its
 * parent fragment, then of its activity.
 */
open class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), ComponentProvider {

    override fun <T> get(clazz: Class<T>): T? = getFromParent(clazz)

    override fun <T> get(clazz: Class<T>, modelKey: Any?): T? = get(clazz)

    /** The parent fragment, else the activity: itself when it is a [clazz], else what it provides. */
    fun <T> getFromParent(clazz: Class<T>): T? {
        for (parent in listOf<Any?>(parentFragment, activity)) {
            if (parent == null) continue
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            if (parent is ComponentProvider) parent.get(clazz)?.let { return it }
        }
        return null
    }
}
