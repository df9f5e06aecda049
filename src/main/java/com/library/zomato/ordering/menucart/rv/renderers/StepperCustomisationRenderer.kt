/*
 * Each StepperCustomisationGroupData becomes a StepperCustomisationViewHolder inflated from
 * layout_stepper_customisation. The renderer keeps no state of its own: every holder it creates
 * gets the same listener, and the holder alone draws the group and reports its steps.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.library.zomato.ordering.menucart.rv.viewholders.StepperCustomisationViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** Renders a customisation group whose options are each taken a number of times: a stepper row per option, steps to [listener]. */
class StepperCustomisationRenderer(private val listener: StepperCustomisationViewHolder.StepperCustomisationListener? = null) :
    DataRenderer<StepperCustomisationGroupData, StepperCustomisationViewHolder>(StepperCustomisationGroupData::class.java) {

    /**
     * Each holder receives the listener given at construction. With the default null, no holder
     * has anyone to report steps to.
     */
    override fun createViewHolder(parent: ViewGroup): StepperCustomisationViewHolder = StepperCustomisationViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_stepper_customisation, parent, false), listener
    )

    /**
     * A null holder is skipped, and all drawing is left to the holder's bindData.
     */
    override fun bindView(item: StepperCustomisationGroupData, holder: StepperCustomisationViewHolder?) {
        holder?.bindData(item)
    }
}
