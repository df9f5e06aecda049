/*
 * Runs one deferred task chosen by kind, casting target to that branch's type and using value as a
 * rotation argument, adapter index, scroll amount or pixel size. The secondary constructor fixes
 * kind at 6, the chat scroll branch. Any kind above 7 falls to the else branch, which treats value
 * as one-based and selects position value - 1, so 1 selects 0.
 */
package androidx.camera.view

import androidx.camera.camera2.internal.DispatchingListener
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.utils.b_2
import androidx.camera.core.internal.utils.ImageUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.lib.utils.UiViewUtils
import payments.zomato.paymentkit.verification.data.VerificationDataHandler
import kotlin.math.abs

/**
 * Like ViewActionRunnable, a target of the wrong type for its kind makes run throw at the cast.
 * The exception is kind 7, which tolerates null.
 */
class ViewTaskRunnable(val target: Any?, val value: Int, val kind: Int) : Runnable {
    /**
     * The argument order is swapped and kind is fixed at 6.
     */
    constructor(value: Int, target: ChatWindow) : this(target, value, 6)

    override fun run() {
        when (kind) {
            0 -> {
                val listenerWrapper = target as q.c_2
                // All of kind 0's work is gated on listenerWrapper.c.get() returning true.
                // Otherwise none of the three use cases is touched.
                if (listenerWrapper.c.get()) {
                    val controller = (listenerWrapper.a as DispatchingListener).target as d_2
                    val imageAnalysis: ImageAnalysis = controller.e
                    if (imageAnalysis.y(value)) {
                        val internal: CameraInternal? = imageAnalysis.a()
                        if (internal != null) {
                            imageAnalysis.l.a = internal.d().e(imageAnalysis.f())
                        }
                    }
                    val imageCapture: ImageCapture = controller.d
                    // The rotation is read before y(value) runs, so the later difference is taken
                    // against the value f() had before the update.
                    val oldRotation = imageCapture.f()
                    if (imageCapture.y(value) && imageCapture.r != null) {
                        val oldDegrees = b_2.v(oldRotation)
                        // Because of abs, the direction of change is ignored. For example, v
                        // results of 90 and 0 give 90 in either order. r is only rebuilt when
                        // y(value) returned true and r was already set.
                        imageCapture.r = ImageUtil.a(
                            imageCapture.r,
                            abs(b_2.v(value) - oldDegrees)
                        )
                    }
                    // f receives y(value) whatever happened to the analysis and capture cases
                    // above.
                    controller.f.y(value)
                }
            }
            1 -> {
                val adapter: HelperAdapter = target as UniversalAdapter
                // value is an adapter index, and the item at that index is removed.
                adapter.removeItem(value)
            }
            2 ->
                (target as GoldFullPageFragment).takeIf { it.isAdded }?.let {
                    val activity = it.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        FragmentHelper.applyToActivity(it.activity, value)
                    }
                }
            3 -> {
                val fragment = target as MenuTabFragment
                val mainRvData: MenuItemData? = fragment.getMenuItemData(value)

                // If no item exists at value, kind 3 returns without adding anything.
                if (mainRvData == null) {
                    return
                }

                // value is passed both as the lookup position and as the third argument, with a
                // fixed string as the last.
                fragment.viewModel?.addItem(mainRvData, null, value, "dishes_likes")
            }
            // The header height becomes value. The play button's top margin is half the dimension
            // plus value / 4 in integer division. For example, 48 and 402 give 24 + 100 = 124.
            4 ->
                (target as TvShowDetailActivity).let { activity ->
                    UiViewUtils.setHeight(activity.headerImage, value)
                    (activity.playButton.layoutParams as? CollapsingToolbarLayout.LayoutParams)
                        ?.setMargins(0, ResourceUtils.getDimensionPixelSize(R.dimen.video_large_action_button_width) / 2 + value / 4, 0, 0)
                }
            5 ->
                with(target as GenericFormBottomSheet) {
                    // The layout manager is asked to smooth-scroll with a null state. Without a
                    // layout manager, nothing happens.
                    getRecyclerView().layoutManager
                        ?.smoothScrollToPosition(getRecyclerView(), null, value)
                }
            6 ->
                with(target as ChatWindow) {
                    // A positive value always scrolls in full. A negative value is clamped: with
                    // value -300 and an available offset of -120, the list scrolls by -120, while
                    // value -100 scrolls by -100.
                    if (value > 0 || abs(availableScrollOffset.get()) >= abs(value)) {
                        scrollBy(0, value)
                    } else {
                        scrollBy(0, availableScrollOffset.get())
                    }
                }
            7 ->
                (target as RecyclerView.Adapter<*>?)?.let {
                    // A payload of false pairs with the true sent by kind 7 in ViewActionRunnable
                    // for the same position.
                    val payload = CompletelyVisiblePayload(false)
                    it.notifyItemChanged(value, payload)
                }
            else ->
                (target as VerificationDataHandler).selectPosition(value - 1)
        }
    }
}
