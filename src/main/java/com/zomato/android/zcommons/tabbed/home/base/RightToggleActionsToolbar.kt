/*
 * Builds a ZToolBar of the RIGHT_TOGGLE_ACTIONS type that shows one left icon and a row of
 * right-side icons, all taken from RightToggleActionsToolbarData. bindViews looks up the toggle
 * bar, the left icon and the right container. showToggleLayout swaps the standard title, subtitle
 * and action containers for that bar. bindToggleActions then fills the left icon and appends one
 * StaticIconView per right action. Actions that can toggle are wired through ToggleHelper with
 * this toolbar as the interactor, so their taps come back into onToggleInteracted. That method
 * restyles the icon and forwards the event to interactionListener.
 */
package com.zomato.android.zcommons.tabbed.home.base

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.staticviews.IconViewBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.helper.ToggleHelper

class RightToggleActionsToolbar @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyle : Int = 0) :
    ZToolBar(context, ZToolBar.ZToolbarType.RIGHT_TOGGLE_ACTIONS) {

    /**
     * Delegates to the primary constructor first, so toggleData is assigned only after ZToolBar's
     * own initialisation has run; anything reading it during construction sees null.
     */
    constructor(
        rightToggleActionToggleData : RightToggleActionsToolbarData,
        context : Context,
        attrs : AttributeSet? = null,
        defStyle : Int = 0) :
        this(context,attrs, defStyle) {
            toggleData = rightToggleActionToggleData
        }

    /**
     * These three stay null until bindViews finds them; bindToggleActions skips or hides whichever
     * part is still null.
     */
    var toggleActionBarLayout : ConstraintLayout? = null
    var leftIconView : StaticIconView? = null
    var rightContainer : LinearLayout? = null
    var toggleData : RightToggleActionsToolbarData? = null

    /**
     * Hides each standard container and shows only the toggle bar, so title and subtitle content
     * set elsewhere stays invisible in this mode.
     */
    override fun showToggleLayout() {
        super.showToggleLayout()
        titleContainer?.visibility = View.GONE
        actionTextContainer?.visibility = View.GONE
        actionIconContainer?.visibility = View.GONE
        subtitleContainer?.visibility = View.GONE
        toggleActionBarLayout?.visibility = View.VISIBLE
    }

    override fun bindViews() {
        super.bindViews()
        toggleActionBarLayout =  findViewById(R.id.toggle_action_bar)
        leftIconView = findViewById(R.id.toggle_action_bar_left_icon)
        rightContainer = findViewById(R.id.toggle_action_bar_right_container)
    }

    /**
     * Copies the mutable fields into locals so the null checks below smart-cast and cannot change
     * between check and use.
     */
    fun bindToggleActions() {
        val toggleDataObj = toggleData
        val leftIconDataObj = toggleDataObj?.leftIconData
        val leftIconRef = leftIconView
        val rightToggleActionsList = toggleDataObj?.rightToggleActions

        // The left icon is shown only when both its data and its view exist; either one missing
        // hides the view.
        if (leftIconDataObj != null && leftIconRef != null) {
            IconViewBinder.bindIconData(leftIconRef, leftIconDataObj)
            leftIconRef.visibility = View.VISIBLE
            // Sets the gravity of the toolbar itself, not of the icon.
            setGravity(Gravity.CENTER_VERTICAL)
            AtomicViewUtils.setPaddingDimens(leftIconRef,
                                 R.dimen.sushi_spacing_page_side,
                                 R.dimen.sushi_spacing_femto,
                                 R.dimen.sushi_spacing_page_side,
                                 R.dimen.sushi_spacing_femto
            )
            // The click hands the listener both the icon data and the view that was tapped.
            AtomicViewUtils.setClickListener(leftIconRef, leftIconDataObj) {
                interactionListener?.onLeftIconClicked(leftIconDataObj, leftIconRef)
            }
        } else {
            leftIconView?.visibility = View.GONE
        }

        // A null or empty action list hides the whole right container.
        if(rightToggleActionsList != null && rightToggleActionsList.isNotEmpty()) {
            for(toggleActionObj in rightToggleActionsList) {
                val iconRef = StaticIconView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The qualified receiver targets the toolbar, so this sets toolbar gravity
                    // again for every action rather than the new icon's.
                    this@RightToggleActionsToolbar.setGravity(Gravity.CENTER_VERTICAL)
                    AtomicViewUtils.applyLayoutConfig(this,toggleActionObj.layoutConfigData)
                }
                val toggleActionType = toggleActionObj.toggleType
                val selectedStateIconCode = toggleActionObj.selectedState?.icon?.code
                val unselectedStateIconCode = toggleActionObj.unselectedState?.icon?.code
                // Takes the toggle path only with a non-empty toggleType and at least one state
                // icon code. For example, a toggleType with only an unselected icon still toggles,
                // while an empty toggleType falls back to the plain icon below.
                if(!toggleActionType.isNullOrEmpty() &&
                   (!selectedStateIconCode.isNullOrEmpty() || !unselectedStateIconCode.isNullOrEmpty())) {
                    // Passing this as the interactor routes taps to this class's
                    // onToggleInteracted, with the empty sourceId.
                    ToggleHelper.setupToggle(
                        clickedView = iconRef,
                        portrayal = toggleActionObj,
                        interactor = this,
                        sourceId = "",
                        canChangeState = true
                    )

                } else {
                    // Plain icons are bound once from iconData; taps go straight to
                    // interactionListener, with no restyling.
                    IconViewBinder.bindIconData(iconRef, toggleActionObj.iconData)
                    AtomicViewUtils.setClickListener(iconRef, toggleActionObj) {
                        interactionListener?.onToggleInteracted(toggleActionObj, "", iconRef)
                    }
                }
                rightContainer?.addView(iconRef)
            }
            rightContainer?.visibility = View.VISIBLE
        } else {
            rightContainer?.visibility = View.GONE
        }
    }

    /**
     * Does nothing when portrayal or its toggleType is null. Otherwise it updates the background
     * colours with no main layout, redraws the icon only if the view is a StaticIconView, and then
     * forwards the event.
     */
    override fun onToggleInteracted(portrayal: ToggleButtonData?, sourceId: String, layout: View?) {
        portrayal?.let { portrayalObj ->
            portrayalObj.toggleType?.let { toggleType ->
                val isSelected = portrayalObj.isSelected
                ToggleHelper.updateToggleBackground(
                    toggleType = toggleType,
                    selectedBackgroundColor = AtomicViewUtils.getColor(context, portrayalObj.selectedBgColor),
                    unSelectedBackgroundColor = AtomicViewUtils.getColor(context, portrayalObj.unselectedBgColor),
                    isSelected = isSelected,
                    mainLayout = null
                )
                ToggleHelper.updateToggleView((layout as? StaticIconView), portrayalObj, true)
                interactionListener?.onToggleInteracted(portrayalObj, sourceId, layout)
            }
        }
    }
}
