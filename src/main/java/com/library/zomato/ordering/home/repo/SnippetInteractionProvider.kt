package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The snippet interactions of a page on [activity] (e.g. the restaurant page); [interactionSource]
 * names the page the interactions come from. The activity is held weakly, so a provider kept by a
 * list does not keep a closed screen alive.
 */
open class SnippetInteractionProvider(activity: FragmentActivity, val interactionSource: String?) {

    val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)
}
