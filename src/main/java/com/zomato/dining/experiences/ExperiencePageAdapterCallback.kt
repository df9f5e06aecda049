package com.zomato.dining.experiences

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of an experiences page's rows for its [activity]. */
class ExperiencePageAdapterCallback(
    @Suppress("UNUSED_PARAMETER") fragment: ExperiencePageFragment,
    private val activity: FragmentActivity,
) : (ActionItemData?) -> Unit {
    override fun invoke(actionData: ActionItemData?) = ExperiencePageFragment.handleActionClick(actionData, activity)
}
