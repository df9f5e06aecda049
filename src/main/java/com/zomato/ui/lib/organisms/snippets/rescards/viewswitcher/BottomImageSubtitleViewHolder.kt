/*
 * Binds a row of image and subtitle items inside a RecyclerView item and hands all switching
 * animation to interImpl, by default a CircularViewSwitcherViewImpl on the item's
 * circular_views_switcher layout with a 3300 duration. bindData filters the items and derives a
 * horizontal offset from the screen width. It then gives the animator a new
 * ViewSwitcherAnimContainer and registers a listener that reports position changes to the renderer
 * under data.id. Window attach and detach go to the animator's switcher renderer, and every other
 * interface method passes straight to interImpl.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AnimDuration
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.applyPaddingLayoutConfig
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherViewHolderRenderer

/**
 * Passing a custom interImpl replaces the default animator; every switcher call below reaches it.
 */
class BottomImageSubtitleViewHolder(
    rootView: View,
    val renderer: SwitcherViewHolderRenderer?,
    val interImpl: ViewSwitcherAnimator<ResBottomContainer> =
        CircularViewSwitcherViewImpl(
            switcherLayout = rootView.findViewById(R.id.circular_views_switcher),
            separatorView = null, animDuration = AnimDuration(duration = 3300),
            renderer = renderer
        )
) : RecyclerView.ViewHolder(rootView), ViewSwitcherAnimator<ResBottomContainer>,
    ViewSwitcherDataBinder<BottomImageSubtitleRendererData>, SwitcherRenderer {

    val itemRootView = rootView

    override fun bindData(data: BottomImageSubtitleRendererData?) {
        // Null data returns early, leaving padding and the previous container in place.
        data?:return
        itemRootView.applyPaddingLayoutConfig(data.paddingLayoutConfigData)
        // Entries with neither image nor title are dropped; a null bottomImageSubtitle skips the
        // offset step and gives the container an empty list.
        val viewItemList = data.bottomImageSubtitle?.asSequence()?.filter {
            it.imageData != null || it.titleData != null
        }?.toList()

        // The second argument is the same false the delegate names
        // shouldShowViewsWhenOnlyOneViewItem; the pauser set starts empty and
        // data.currentItemIndex is carried over.
        val animContainer = ViewSwitcherAnimContainer(
            viewItemList ?: emptyList(), false, mutableSetOf(), data.currentItemIndex
        )

        viewItemList?.let {
            val resources = itemView.context.resources
            // The row gets a fixed margin of three base spacings.
            val totalItemMargin = resources.getDimension(R.dimen.sushi_spacing_base) * 3
            // Each image adds two mini spacings, so four items add eight.
            val totalImageMargin = resources.getDimension(R.dimen.sushi_spacing_mini) * 2 * it.size
            // An image counts its dp width in pixels; without a width it counts aspectRatio times
            // sushi_spacing_extra, and with neither it counts 0. If sushi_spacing_extra resolves
            // to 40 px, aspectRatio 1.5 with no width adds 60 px.
            val totalImageWidth = it.sumOf { v2 ->
                v2?.imageData?.width?.dpToPx()?.toDouble() ?: (v2?.imageData?.aspectRatio?.toDouble() ?: 0.0) *
                        resources.getDimension(R.dimen.sushi_spacing_extra)
            }
            // With a 1080 px screen and a total of 700 px, the offset is 380; content wider than
            // the screen gives a negative offset.
            val totalWidth = totalImageWidth + totalImageMargin + totalItemMargin

            // Space left on screen once all images and margins are laid out
            itemView.context.getScreenWidth().toFloat().minus(totalWidth.toFloat()).apply {
                setSwitcherOffset(this)
            }
        }

        setAnimContainer(animContainer)

        // Each bind registers a new listener bound to this data, so positions go under the latest
        // data.id.
        setSwitcherListener(object : SwitcherPositionListener {
            override fun onPositionChanged(position: Int) {
                renderer?.updateCurrentSwitcherPosition(position, data.id)
            }
        })
    }

    override fun getAnimHandler(): AnimHandler<ResBottomContainer> {
        return interImpl.getAnimHandler()
    }

    override fun onViewSwitcherBound(viewSwitcher: View, data: ResBottomContainer?) {
        return interImpl.onViewSwitcherBound(viewSwitcher, data)
    }

    override fun bindViewSwitcher(view: View?, data: ResBottomContainer?, viewSwitcher: View) {
        return interImpl.bindViewSwitcher(view, data, viewSwitcher)
    }

    override fun setSwitcherListener(listener: SwitcherPositionListener?) {
        interImpl.setSwitcherListener(listener)
    }

    override fun setSwitcherOffset(x: Float) {
        interImpl.setSwitcherOffset(x)
    }

    override fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        interImpl.setAnimContainer(data)
    }

    override fun onAttachToWindow() {
        interImpl.getSwitcherRenderer().onAttachToWindow()
    }

    override fun onDetachFromWindow() {
        interImpl.getSwitcherRenderer().onDetachFromWindow()
    }

    override fun getSwitcherRenderer(): SwitcherRenderer {
        return interImpl.getSwitcherRenderer()
    }

    override fun setCurrentPosition(position: Int) {
        interImpl.setCurrentPosition(position)
    }

    override fun getSwitcherController(): AnimationPauserListener {
        return interImpl.getSwitcherController()
    }

    override fun setTrackingData(data: UiTrackingData?) {
        interImpl.setTrackingData(data)
    }

}
