package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** The stepper of a hero-rail dish card: plus and minus go to the rail's interaction with the card's data. */
class StepperListener(private val holder: HeroRailViewHolder, private val data: ImageTextSnippetDataType38) :
    ZStepper.StepperInterface {

    override fun onIncrementClicked() = holder.interaction.onMenuItemAddClicked(data)

    override fun onDecrementClicked() = holder.interaction.onMenuItemRemoveClicked(data)
}
