package com.application.zomato.red.screens.search.recyclerview.viewmodel

import androidx.databinding.BaseObservable
import com.application.zomato.red.data.RedPlan

/**
 * The gold search page's row of up to three plans, one element each; the second and the third element
 * hide while their plan is missing ([com.application.zomato.databinding.PlanListBinding]).
 */
class PlanListViewModel : BaseObservable() {
    @JvmField var firstElement: PlanElementViewModel? = null
    @JvmField var secondElement: PlanElementViewModel? = null
    @JvmField var thirdElement: PlanElementViewModel? = null
    @JvmField var secondPlan: RedPlan? = null
    @JvmField var thirdPlan: RedPlan? = null
}
