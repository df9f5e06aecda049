/*
 * Runs one deferred action picked by an integer kind, on a captured target, an int and an untyped
 * payload. The int means something different in each branch: a callback argument, a list position
 * or extra pixels of height. Both constructors set all four fields and differ only in parameter
 * order and in whether the payload is declared Serializable. run casts target and payload for the
 * chosen branch, so a wrong pairing fails with ClassCastException when run, and every kind other
 * than 0 to 5 takes the final branch.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.b0
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabHost
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder
import java.io.Serializable

/**
 * Runnable that performs one of several deferred tasks, selected by [kind], with the captured object [target],
 * the position or code [index] and the payload [payload].
 */
class IndexedTaskRunnable : Runnable {
    /**
     * Picks the branch in run: 0 to 5 each have their own branch, and any other value runs the
     * final else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver of the action; its type depends on kind, for example a View for kind 3 or a
     * ZTabSnippetType5 for kind 5.
     */
    @JvmField
    val target: Any?

    @JvmField
    val index: Int

    /**
     * Extra value for the action, such as a Pair for kind 1 or a GoldCartFragment for kind 3.
     */
    @JvmField
    val payload: Any?

    constructor(target: Any?, index: Int, payload: Serializable?, kind: Int) {
        // This constructor takes index before payload; the one at the end of the class takes
        // payload before index, so calls must match that order.
        this.kind = kind
        this.target = target
        this.index = index
        this.payload = payload
    }

    override fun run() {
        val index = this.index
        val payload = this.payload
        val target = this.target
        when (kind) {
            // index is passed as the int argument of onError, together with the CameraDevice.
            0 -> (target as v.b_2).a.onError(payload as CameraDevice, index)
            1 -> {
                // The Pair holds the window index and the media period id, and index is passed as
                // the session state argument of onDrmSessionAcquired.
                val drmEventListener: DrmSessionEventListener = (target as b0.a).`this$0`.h
                val pair = payload as Pair<*, *>
                drmEventListener.onDrmSessionAcquired(pair.first as Int, pair.second as androidx.media3.exoplayer.source.MediaSource.MediaPeriodId, index)
            }
            // Forwards index and the payload to a(...) on the target's c member.
            2 -> (target as androidx.profileinstaller.b).c.a(index, payload as Serializable?)
            3 -> {
                val view = target as View
                val fragment = payload as GoldCartFragment
                // A view cut off on the left gives a negative offset to scroll back. If the view
                // also overflows on the right, that result replaces it. Example: a screen 1080
                // wide, view.right 1130 and side spacing 16 give 50 + 16 = 66.
                var scrollOffset = if (view.left < 0) view.left else 0
                val context: Context? = fragment.context
                val screenWidth = if (context != null) {
                    AtomicViewUtils.getScreenWidth(context)
                } else {
                    // Without a context, the screen width is Int.MAX_VALUE, so the right-overflow
                    // case is never taken.
                    Int.MAX_VALUE
                }
                if (view.right > screenWidth) {
                    val overflow = view.right - screenWidth
                    val context1 = fragment.context
                    scrollOffset = overflow + (
                        if (context1 != null) {
                            AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side, context1)
                        } else {
                            0
                        }
                        )
                }
                fragment.getCartAdapter().i(index, HorizontalListVR.HorizontalVRPayload.ScrollBy(scrollOffset))
            }
            4 -> {
                val fabListData = payload as MenuFab.FabListData
                // With a null listener the click is dropped.
                val listener = target as MenuFabHost.FabClickListener?
                listener?.onFabItemClick(fabListData, index)
            }
            5 -> {
                val tabSnippet = target as ZTabSnippetType5
                val layoutParams = tabSnippet.layoutParams
                // Only margin layout params are changed; layoutParams1 is the same params object,
                // read again.
                if ((layoutParams as? ViewGroup.MarginLayoutParams) != null) {
                    val layoutParams1 = tabSnippet.layoutParams
                    val data = payload as TabSnippetType5Data?
                    var tabHeight: Int? = null
                    // The sub-tab height wins over the tab height, and with null data the height
                    // stays null.
                    val subTabHeight = data?.subTabConfig?.tabHeight
                    if (subTabHeight != null) {
                        tabHeight = subTabHeight
                    } else if (data != null) {
                        tabHeight = data.tabConfig?.tabHeight
                    }
                    // A wrap-content height on a non-sticky tab is resolved from the measured tab contents.
                    if (tabHeight != null && tabHeight == -2 && data != null && data.isNonSticky) {
                        var customViewHeight = 0
                        val tab: TabLayout.Tab? = tabSnippet.getTabAt(0)
                        if (tab != null) {
                            val customView = tab.customView
                            if (customView != null) {
                                customViewHeight = customView.height
                            }
                        }
                        // The new height is sushi_spacing_mini plus index plus the larger of the
                        // custom view height and the measured height. For example, 4 + 10 +
                        // max(40, 36) = 54. A total of 0 is turned back into -2.
                        val maxHeight = Math.max(customViewHeight, tabSnippet.measuredHeight)
                        val height = tabSnippet.context.resources
                            .getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + index + maxHeight
                        tabHeight = height
                        if (height == 0) {
                            tabHeight = -2
                        }
                    }
                    // A null height falls back to the tab_snippet_type_5_height dimension. Setting
                    // the params again is what makes the view request a new layout.
                    layoutParams1.height = tabHeight
                        ?: tabSnippet.context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
                    tabSnippet.layoutParams = layoutParams1
                }
            }
            else -> {
                // index is the position of the child to snap. If that child is not laid out, or
                // the list has no layout manager, nothing scrolls.
                val holder: BaseHorizontalListSnapViewHolder = target as CircularHorizontalSnapViewHolder
                val data = payload as CircularHorizontalSnapRvData
                val layoutManager: RecyclerView.LayoutManager? = holder.recyclerView.layoutManager
                if (layoutManager != null) {
                    val view = layoutManager.findViewByPosition(index)
                    if (view != null) {
                        // With no snap helper the array is empty, so dx and dy are 0 and no scroll
                        // happens; the list scrolls only for a nonzero distance.
                        val distances = data.snapHelperObject?.calculateDistanceToFinalSnap(layoutManager, view) ?: IntArray(0)
                        val dx = distances.getOrNull(0) ?: 0
                        val dy = distances.getOrNull(1) ?: 0
                        if (dx != 0 || dy != 0) {
                            holder.recyclerView.scrollBy(dx, dy)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same fields as the first constructor, but with payload before index and the payload typed as
     * Any.
     */
    constructor(target: Any?, payload: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.index = index
    }
}
