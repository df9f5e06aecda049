/*
 * Drives a circular view switcher for card bottom containers by wrapping a
 * CircularViewSwitcherViewImpl and feeding it data. On null data, bindData hides the switcher.
 * Otherwise it filters the items, picks a pauser set and decides whether animation is disabled. It
 * then pushes a new ViewSwitcherAnimContainer into the impl's AnimHandler. For a
 * BaseAnimDataHolder the container is also stored as baseAnimData, so the next bind reuses its
 * pauser set. The renderer and the controller both resolve to that same AnimHandler.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.AnimDuration
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.rescards.BottomContainerData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ShouldDisableAnimData

class CircularViewSwitcherDelegate(
    val switcherLayout: LinearLayout?,
    val separatorView: View?,
    animDuration: AnimDuration
) : ViewSwitcherAnimatable<ResBottomContainer, BottomContainerData> {

    /**
     * Builds from a card view by looking up the switcher layout and separator1, with a 3300
     * duration.
     */
    constructor(view: View) : this(
        switcherLayout = view.findViewById(R.id.circular_views_switcher),
        separatorView = view.findViewById(R.id.separator1),
        animDuration = AnimDuration(duration = 3300)
    )

    /**
     * Created once per delegate with a null renderer.
     */
    val switcherImpl = CircularViewSwitcherViewImpl(
        switcherLayout = switcherLayout,
        separatorView = separatorView,
        animDuration = animDuration,
        null
    )

    override fun bindData(data: BottomContainerData?) {

        // Null data removes the switcher from layout (GONE) but keeps the separator's space
        // (INVISIBLE).
        if (data == null) {
            separatorView?.visibility = View.INVISIBLE
            switcherLayout?.visibility = View.GONE
            return
        }

        val viewItemList = data.bottomImageSubtitle?.asSequence()?.filter {
            it?.imageData != null || it?.titleData != null
        }?.toList()

        val animationPauserSet = when (data) {
            is BaseAnimDataHolder -> {
                // A holder with no stored baseAnimData falls back to the single completely-visible
                // pauser key, as non-holders do.
                data.baseAnimData?.animationPauserSet ?: setOf("animation_pauser_completely_visible")
            }
            else -> setOf("animation_pauser_completely_visible")
        }

        // True only when the data asks to disable and more than one item remains: flag set with 3
        // items gives true; flag set with 1 item, or flag unset, gives false.
        val shouldDisableOnMultiple = takeIf {
            (data as? ShouldDisableAnimData)?.shouldDisableBottomResAnim ?: false
        }?.let { (viewItemList?.size ?: 0) > 1 } ?: false

        ViewSwitcherAnimContainer(
            viewItems = viewItemList ?: emptyList(),
            shouldShowViewsWhenOnlyOneViewItem = false,
            animationPauserSet = animationPauserSet,
            isDisabled = shouldDisableOnMultiple
        ).apply {
            (data as? BaseAnimDataHolder)?.baseAnimData = this
            setAnimContainer(this)
        }
    }

    override fun getAnimHandler(): AnimHandler<ResBottomContainer> {
        return switcherImpl.getAnimHandler()
    }

    override fun onViewSwitcherBound(viewSwitcher: View, data: ResBottomContainer?) {
        switcherImpl.onViewSwitcherBound(viewSwitcher, data)
    }

    override fun bindViewSwitcher(view: View?, data: ResBottomContainer?, viewSwitcher: View) {
        switcherImpl.bindViewSwitcher(view, data, viewSwitcher)
    }

    override fun setSwitcherListener(listener: SwitcherPositionListener?) {
        // The listener and the offset are set as fields on the impl, not through its methods.
        switcherImpl.switcherListener = listener
    }

    override fun setSwitcherOffset(x: Float) {
        switcherImpl.switcherOffset = x
    }

    override fun setAnimContainer(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        switcherImpl.getAnimHandler().updateAnimContainer(data)
    }

    override fun getSwitcherRenderer(): SwitcherRenderer {
        return switcherImpl.getAnimHandler()
    }

    override fun getSwitcherController(): AnimationPauserListener {
        return switcherImpl.getAnimHandler()
    }

    fun provideAnimationPauserListener(): AnimationPauserListener = getSwitcherController()

    fun provideWindowAwareVHImpl(): SwitcherRenderer = getSwitcherRenderer()

    override fun setCurrentPosition(position: Int) {
        switcherImpl.setCurrentPosition(position)
    }

    override fun setTrackingData(data: UiTrackingData?) {
        switcherImpl.setTrackingData(data)
    }
}
