package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.data.IconData

import com.zomato.ui.lib.data.button.ToggleButtonData

/** Binds a two-state toggle (its selected and unselected icons and backgrounds) to a view. */
object ToggleHelper {

    /** Hears a toggle that was tapped, after its state flipped. */
    fun interface ToggleInteractor {
        fun onToggleInteracted(portrayal: ToggleButtonData?, sourceId: String, layout: View?)
    }

    /**
     * Shows the toggle's current state on [clickedView]. A tap on an enabled toggle flips its state
     * (when [canChangeState]) and tells [interactor], which redraws it.
     */
    fun setupToggle(
        clickedView: StaticIconView,
        portrayal: ToggleButtonData,
        interactor: ToggleInteractor?,
        sourceId: String,
        canChangeState: Boolean,
    ) {
        updateToggleView(clickedView, portrayal, canChangeState)
        clickedView.setOnClickListener {
            if (!portrayal.isEnabled) return@setOnClickListener
            if (canChangeState) portrayal.isSelected = !portrayal.isSelected
            interactor?.onToggleInteracted(portrayal, sourceId, clickedView)
        }
    }

    /** Gives [mainLayout] the background colour of the toggle's current state, where one is set. */
    fun updateToggleBackground(
        toggleType: String,
        selectedBackgroundColor: Int?,
        unSelectedBackgroundColor: Int?,
        isSelected: Boolean,
        mainLayout: View?,
    ) {
        val color = if (isSelected) selectedBackgroundColor else unSelectedBackgroundColor
        color?.let { mainLayout?.setBackgroundColor(it) }
    }

    /** Shows the icon of [portrayal]'s current state on [view], or [fallbackIcon] where it has none. */
    fun updateToggleIcon(view: StaticIconView?, fallbackIcon: IconData?, portrayal: ToggleButtonData?) {
        view ?: return
        val state = if (portrayal?.isSelected == true) portrayal.selectedState else portrayal?.unselectedState
        IconViewBinder.bindIconData(view, state?.icon ?: portrayal?.iconData ?: fallbackIcon)
    }

    /** Shows the icon of the toggle's current state on [view]; [clickable] says whether a tap may change it. */
    fun updateToggleView(view: StaticIconView?, portrayal: ToggleButtonData, clickable: Boolean) {
        view ?: return
        val state = if (portrayal.isSelected) portrayal.selectedState else portrayal.unselectedState
        IconViewBinder.bindIconData(view, state?.icon ?: portrayal.iconData)
        view.isClickable = clickable && portrayal.isEnabled
    }
}
