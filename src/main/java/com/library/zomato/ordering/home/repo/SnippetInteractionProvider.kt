package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import java.lang.ref.WeakReference

/**
 * The snippet interactions of a page on [activity] (e.g. the restaurant page); [interactionSource]
 * names the page the interactions come from. The activity is held weakly, so a provider kept by a
 * list does not keep a closed screen alive. It hears the page's players (each event does nothing
 * unless a page's provider says so), and the restaurant header's pages being viewed, their subtitle
 * tapped and their sound switched.
 */
open class SnippetInteractionProvider(activity: FragmentActivity, val interactionSource: String?) : Player.Listener {

    val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    open fun onResTopHeaderViewed(responseDataCopy: ResTopHeaderData) {}

    open fun onResTopHeaderSubtitleClicked(responseData: ResTopHeaderData) {}

    open fun handleSoundStateChanged(isSoundOn: Boolean, responseDataCopy: ResTopHeaderData) {}
}
