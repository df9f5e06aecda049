/*
 * Adapts ZStepper callbacks for one menu item into MenuCustomisationHelper.CustomisationListener
 * calls. Increment, decrement and enabled clicks each build a new model with
 * MenuCustomisationHelper.buildModel from owner, menuItem and customisationData at the moment of
 * the event. No result is cached between calls.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperActionHandler(
    val owner: MenuCustomisationHelper,
    val listener: MenuCustomisationHelper.CustomisationListener?,
    val menuItem: ZMenuItem,
    val customisationData: StepperCustomisationStripData?
) : ZStepper.StepperInterface {

    // Increment action
    override fun onIncrement() {
        // The model is built even when listener is null; only the call is skipped.
        val model = MenuCustomisationHelper.buildModel(owner, menuItem, customisationData)
        listener?.onItemIncremented(model)
    }

    // Decrement action
    override fun onDecrement() {
        val model = MenuCustomisationHelper.buildModel(owner, menuItem, customisationData)
        // Decrement passes the model with two null arguments.
        listener?.onItemDecremented(model, null, null)
    }

    // Stepper click action
    override fun onStepperClick() {
        // Only an explicit false disables. A null customisationStripData or a null isEnabled
        // counts as enabled. The check reads owner's strip data, not the customisationData given
        // to this handler.
        val isDisabled = owner.customisationStripData?.isEnabled == false
        if (isDisabled) {
            // A disabled click builds no model.
            listener?.onDisabledStepperClick()
        } else {
            val model = MenuCustomisationHelper.buildModel(owner, menuItem, customisationData)
            listener?.onStepperClick(model)
        }
    }
}
