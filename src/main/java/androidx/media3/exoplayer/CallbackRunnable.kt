/*
 * Wraps a target and two arguments so that one of six actions can be posted as a Runnable, with
 * kind picking the action and fixing how owner, first and second are cast. Kinds 0 and 1 forward a
 * format change to a listener, 2 passes a string and process state to GaugeManager.d, 3 refreshes
 * a toggle icon, 4 animates a snackbar text switcher, 5 recolours a tab title and tag, and any
 * other kind scrolls a horizontal snap list. No state is kept beyond the four fields set at
 * construction.
 */
package androidx.media3.exoplayer

import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import androidx.media3.common.Format
import androidx.media3.exoplayer.audio.h_2
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.helper.ToggleHelper
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarColorAnimatorListener
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ScrollRunnable

/** Runs one of several captured callbacks, selected by [kind]. */
class CallbackRunnable(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {

    /**
     * The types of owner, first and second must match the branch chosen by kind, or a cast throws. Any value of kind
     * other than 0 to 5 runs the snap-scroll branch.
     */
    override fun run() {
        val target = owner
        val value = first
        val extra = second
        when (kind) {
            0 -> {
                // The event goes to this$0.h of a b0.a_2 owner; first must be a Pair of an Int and
                // a MediaPeriodId, and second a MediaLoadData.
                val listener = (target as b0.a_2).`this$0`.h
                val pair = value as Pair<*, *>
                listener.onDownstreamFormatChanged(pair.first as Int, pair.second as MediaSource.MediaPeriodId, extra as MediaLoadData)
                return
            }
            1 -> {
                val dispatcher = target as h_2.a_2
                // The !! throws if b is null when the runnable runs, so b must be set before this
                // is posted.
                dispatcher.b!!.onAudioInputFormatChanged(value as Format, extra as DecoderReuseEvaluation)
                return
            }
            2 -> {
                GaugeManager.d(target as GaugeManager, value as String, extra as ApplicationProcessState)
                return
            }
            3 -> {
                // owner is a nullable Boolean; null and false both skip the update, so only an
                // explicit true refreshes the icon.
                if (target as Boolean? == true) {
                    ToggleHelper.updateToggleIcon(value as StaticIconView?, null, extra as ToggleButtonData?)
                }
                return
            }
            4 -> {
                val snackbar = target as SnackbarType4Snippet
                val startTextColorData = value as ColorData
                val endTextColorData = extra as ColorData
                val textSwitcher = snackbar.textSwitcher
                // With no text switcher nothing is built, so the colour listener is never
                // attached.
                if (textSwitcher != null) {
                    // The scale animator uses 400 ms and a factor of 1.1; both ColorData values go
                    // to the listener attached to it.
                    val animator = AnimatorUtil.getScaleAnimator(textSwitcher, 400L, 1.1f)
                    animator.addListener(SnackbarColorAnimatorListener(snackbar, startTextColorData, endTextColorData))
                    animator.start()
                }
                return
            }
            5 -> {
                val view = target as View
                val tabSnippet = extra as ZTabSnippetType7
                val titleView = view.findViewById<ZTextView>(R.id.title)
                val itemData = value as TabSnippetItemDataType7?
                val textColor = if (itemData?.isSelected == true) {
                    // Falls back to a fixed white resource when the tab config has no selected
                    // text colour or it does not resolve.
                    getColorFromData(tabSnippet.context, tabSnippet.currentData?.tabConfig?.selectedTextColor)
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_white)
                } else {
                    getColorFromData(tabSnippet.context, tabSnippet.currentData?.tabConfig?.unselectedTextColor)
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_grey_900)
                }
                titleView?.setTextColor(textColor)
                val tag = view.findViewById<ZTag>(R.id.tag)
                // The tag data follows the same selection test, so a null itemData yields null tag
                // data and every tag colour below uses its fallback.
                val tagData: TagData? = if (itemData?.isSelected == true) {
                    itemData.selectedTagData
                } else {
                    itemData?.unSelectedTagData
                }
                // -1 is passed when there is no tag colour data or it does not resolve.
                tag?.setTagColor(
                    tagData?.tagColorData?.let { getColorFromData(tabSnippet.context, it) } ?: -1
                )
                tag?.setBorderColor(
                    tagData?.borderColor?.let { getColorFromData(tabSnippet.context, it) }
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_grey_200)
                )
                tag?.setTextColor(
                    getColorFromData(tabSnippet.context, tagData?.tagText?.color)
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_green_600)
                )
                tag?.setPaddingDimens(
                    R.dimen.sushi_spacing_micro,
                    R.dimen.dimen_one_point_five,
                    bottom = R.dimen.dimen_one_point_five,
                )
                return
            }
            else -> {
                val snapRvData = target as BaseHorizontalSnapRvData
                val holder = value as BaseHorizontalListSnapViewHolder
                val recyclerView = extra as SushiRecyclerView
                val scrollData = snapRvData.scrollData
                var scrolled = false
                // When shouldResetScroll is set, the pending target is dropped, nothing scrolls
                // and scrolled stays false.
                var scrollToPos = scrollData.scrollToPos
                if (scrollToPos != null) {
                    if (scrollData.shouldResetScroll) {
                        scrollToPos = null
                    }
                    if (scrollToPos != null) {
                        val position = scrollToPos.toInt()
                        val manager = recyclerView.layoutManager as? LinearLayoutManager
                        // Without a LinearLayoutManager both bounds are 0, so any position other
                        // than 0 scrolls. For example, with items 2 to 4 visible, position 5
                        // smooth-scrolls and position 3 does not.
                        val firstPosition = manager?.findFirstVisibleItemPosition() ?: 0
                        val lastPosition = manager?.findLastVisibleItemPosition() ?: 0
                        // Only scroll when the target lies outside the visible range.
                        if (position < firstPosition || position > lastPosition) {
                            recyclerView.smoothScrollToPosition(position)

                        }
                        // Position 0 under a CenterZoomLayoutManager also gets a ScrollRunnable
                        // 150 ms later, posted on the holder's recycler view rather than the one
                        // passed as second.
                        if (holder.layoutManager is CenterZoomLayoutManager && position == 0) {
                            holder.recyclerView.postDelayed(ScrollRunnable(manager, position), 150L)
                        }
                        // This is true even when the target was already visible and no smooth
                        // scroll started.
                        scrolled = true
                    }
                }
                // A target is only handled when shouldResetScroll was already false, so after
                // every run the flag ends up false.
                if (!scrolled) {
                    scrollData.shouldResetScroll = false
                }
                return
            }
        }
    }
}
