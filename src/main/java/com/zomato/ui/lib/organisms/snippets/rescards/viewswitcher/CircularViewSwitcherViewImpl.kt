/*
 * Shows a card's bottom items one at a time and rotates them on a timer. updateAnimContainer
 * stores the items, picks the start index, shows or hides the layout and separator, draws the
 * current item and schedules a switch. A main-looper Handler runs switchTask after animDuration;
 * it advances the index, fades the reused item view in and reschedules itself, so rotation goes on
 * until the row is detached, the container is disabled or only one item is left. Attach and detach
 * toggle the attached flag, which scheduleNext checks before posting.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AnimDuration
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherViewHolderRenderer

/**
 * Shows the bottom items of a restaurant card one at a time in [switcherLayout], moving to the
 * next one (and from the last back to the first) every [animDuration] while the row is attached
 * to the window. The shown position is reported to the switcher listener.
 */
class CircularViewSwitcherViewImpl(
    val switcherLayout: LinearLayout?,
    val separatorView: View?,
    val animDuration: AnimDuration,
    val renderer: SwitcherViewHolderRenderer?,
) : ViewSwitcherAnimator<ResBottomContainer> {

    /** Runs the action of a tapped item. */
    fun interface SwitcherActionHandler {
        fun fireAction(action: ActionItemData?, trackingData: BaseTrackingData?)
    }

    @set:JvmName("assignSwitcherListener")
    var switcherListener: SwitcherPositionListener? = null

    /** Free width left beside the items (screen width less their laid-out width); may be negative. */
    @set:JvmName("assignSwitcherOffset")
    var switcherOffset: Float = 0f
    var actionHandler: SwitcherActionHandler? = null
    var trackingData: UiTrackingData? = null
        private set

    private val handler = Handler(Looper.getMainLooper())
    private var container: ViewSwitcherAnimContainer<ResBottomContainer>? = null
    private var currentPosition = 0
    private var attached = false
    private var itemView: LinearLayout? = null

    private val switchTask = Runnable { switchToNext() }

    private val animHandler = object : AnimHandler<ResBottomContainer> {
        override fun updateAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
            container = data
            // A stored index outside the new list falls back to 0; index 3 with 2 items starts at
            // item 0.
            currentPosition = data.currentItemIndex?.takeIf { it in data.viewItems.indices } ?: 0
            val count = data.viewItems.size
            // A single item shows only when the container allows it; with no items both views
            // hide, and the separator uses INVISIBLE so it keeps its space.
            val visible = count > 1 || (count == 1 && data.shouldShowViewsWhenOnlyOneViewItem)
            switcherLayout?.visibility = if (visible) View.VISIBLE else View.GONE
            separatorView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            if (visible) showCurrent()
            // Runs even when hidden, because scheduleNext first clears any switch left pending
            // from the previous container.
            scheduleNext()
        }

        override fun onAttachToWindow() {
            attached = true
            scheduleNext()
        }

        override fun onDetachFromWindow() {
            attached = false
            // Without removing the task, a switch already posted would still run after the row
            // left the window.
            handler.removeCallbacks(switchTask)
        }
    }

    /**
     * All three getters return the same animHandler object, so the renderer and the controller
     * share its state.
     */
    override fun getAnimHandler(): AnimHandler<ResBottomContainer> = animHandler

    override fun getSwitcherRenderer(): SwitcherRenderer = animHandler

    override fun getSwitcherController(): AnimationPauserListener = animHandler

    override fun setSwitcherListener(listener: SwitcherPositionListener?) {
        switcherListener = listener
    }

    override fun setSwitcherOffset(x: Float) {
        switcherOffset = x
    }

    override fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        animHandler.updateAnimContainer(data)
    }

    override fun setCurrentPosition(position: Int) {
        // Ignored before any container is set or when out of range; it does not reschedule, so a
        // pending switch still fires on its old timer.
        val items = container?.viewItems ?: return
        if (position !in items.indices) return
        currentPosition = position
        showCurrent()
    }

    override fun setTrackingData(data: UiTrackingData?) {
        trackingData = data
    }

    /** Fills the item view with the item's image and title. */
    override fun bindViewSwitcher(view: View?, data: ResBottomContainer?, viewSwitcher: View) {
        // Expects the layout built in showCurrent, with child 0 an ImageView and child 1 a
        // ZTextView; any other view is left unchanged.
        val item = view as? LinearLayout ?: return
        val image = item.getChildAt(0) as? ImageView
        val title = item.getChildAt(1) as? ZTextView
        image?.visibility = if (data?.imageData != null) View.VISIBLE else View.GONE
        AtomicViewUtils.loadImage(image, data?.imageData)
        title?.text = data?.titleData?.text
        title?.visibility = if (data?.titleData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Lets a tap on the shown item run its action. */
    override fun onViewSwitcherBound(viewSwitcher: View, data: ResBottomContainer?) {
        // Tracking data goes as null, and the listener is replaced on each bind, so a tap runs the
        // action of the item shown.
        viewSwitcher.setOnClickListener { actionHandler?.fireAction(data?.clickAction, null) }
    }

    private fun showCurrent() {
        val layout = switcherLayout ?: return
        val data = container?.viewItems?.getOrNull(currentPosition)
        // Only one item view is made, added to switcherLayout once and rebound for every item.
        val view = itemView ?: LinearLayout(layout.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(ImageView(context))
            addView(ZTextView(context))
            layout.addView(this)
            itemView = this
        }
        bindViewSwitcher(view, data, layout)
        onViewSwitcherBound(layout, data)
        switcherListener?.onPositionChanged(currentPosition)
    }

    private fun scheduleNext() {
        handler.removeCallbacks(switchTask)
        val data = container ?: return
        // No timer with one item, when disabled or while detached; each call cancels first, so at
        // most one switch is pending.
        if (attached && !data.isDisabled && data.viewItems.size > 1) {
            handler.postDelayed(switchTask, animDuration.duration)
        }
    }

    private fun switchToNext() {
        val count = container?.viewItems?.size ?: return
        if (count < 2) return
        // Wraps round: with 3 items, position 2 goes to 0.
        currentPosition = (currentPosition + 1) % count
        // Alpha drops to 0 before rebinding, so the new item fades in over 300 ms instead of
        // appearing at once.
        itemView?.alpha = 0f
        showCurrent()
        itemView?.animate()?.alpha(1f)?.setDuration(300L)?.start()
        scheduleNext()
    }
}
