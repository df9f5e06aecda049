package com.zomato.dining.zomatoPayV3.view

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder

/** A tapped button of a plan widget on the pay cart hands its action to the screen's view model. */
class PlanWidgetInteraction(private val fragment: Fragment) : PlanWidgetType4ViewHolder.PlanWidgetType4Interaction {
    override fun onSubItemButtonClicked(data: ActionItemData?) {
        fragment.payCartViewModel().handleActionItem(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        fragment.payCartViewModel().handleActionItem(data)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipDataContainer: ZTooltipDataContainer?) = Unit
}
