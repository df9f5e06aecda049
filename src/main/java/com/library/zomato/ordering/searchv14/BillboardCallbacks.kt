package com.library.zomato.ordering.searchv14

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetTrackingDecoration
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import io.perfmark.AppHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The search page as the host of its billboard video: a threshold's action runs on the page. */
class BillboardVideoCallback(private val fragment: SearchV14Fragment) : VideoEventListener {
    override fun videoPlaybackEnded(): Boolean = false

    override fun onVideoThresholdReached(data: ActionItemData?) = fragment.triggerAction(data, null, "billboard", false)

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) = Unit
}

/** A billboard animation that fails to load hides the billboard; the failure is logged. */
class BillboardExceptionHandler(key: CoroutineContext.Key<*>, private val fragment: SearchV14Fragment) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        fragment.billboardLayout?.visibility = View.GONE
        AppHolder.atomicProvider?.logException(exception)
    }
}

/**
 * The billboard's row of cards: it lays out [extraSpaceDp] past its edges (the next card is ready as it
 * scrolls in) and tells [callback] when a scroll comes to rest.
 */
class BillboardLayoutManager(context: Context, private val extraSpaceDp: Int, private val callback: Callback) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    interface Callback {
        fun onScrollSettled()
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace.fill(AtomicViewUtils.dpToPx(extraSpaceDp))
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) callback.onScrollSettled()
    }
}

/** A settled scroll of the billboard's cards has its decorations (and tracking) look at the cards now in view. */
class BillboardScrollCallback(private val fragment: SearchV14Fragment) : BillboardLayoutManager.Callback {
    override fun onScrollSettled() {
        fragment.billboardRecyclerView?.invalidateItemDecorations()
    }
}

/** The billboard's cards lie the base spacing apart, with that spacing at both ends of the row. */
class BillboardHeaderSpacingConfiguration(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        val spacing = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return SpacingConfiguration(left = spacing, right = if (position == adapter.itemCount - 1) spacing else 0)
    }
}

/** The billboard's cards are drawn without divider lines. */
class BillboardDecorationCallback(private val fragment: SearchV14Fragment, private val recyclerView: RecyclerView) :
    SnippetItemDecoration.Provider {
    override fun getDividerColor(position: Int): Int? = null
}

/** A billboard card on screen for the first time is tracked as an impression. */
class BillboardTrackingCallback(private val fragment: SearchV14Fragment) : SnippetTrackingDecoration.Callback {
    override fun onItemShown(position: Int) {
        OrderingUikitTracker.track(fragment.getBillboardAdapter().getItem(position), "impression", null, null, null)
    }
}
