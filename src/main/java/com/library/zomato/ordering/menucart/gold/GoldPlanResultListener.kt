package com.library.zomato.ordering.menucart.gold

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult

/** Told of the gold plan the user picked on the plan page. */
interface GoldPlanResultListener {
    fun onGoldPlanResult(result: GoldPlanResult)
}
