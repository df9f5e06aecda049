package com.application.zomato.zfe

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The food-for-employees onboarding page: its buttons' click actions go to the host's
 * [Interaction]; the meal plan info it shows is [mealPlanInfo].
 */
class ZFEOnboardingFragment : Fragment() {

    /** What the page asks of the screen that hosts it. */
    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData)
    }

    val interaction: Interaction?
        get() = (parentFragment as? Interaction) ?: (activity as? Interaction)

    /** The meal plan info shown at the bottom of the page, once a tap asked for it. */
    var mealPlanInfo: MealPlanInfoBottomViewData? = null
        private set

    /** The page's bottom buttons, padded clear of the keyboard. */
    var bottomContainer: android.view.View? = null

    /** True while the keyboard is up over the page. */
    var isKeyboardShown: Boolean = false

    fun showMealPlanInfo(data: MealPlanInfoBottomViewData) {
        mealPlanInfo = data
    }

    companion object {
        /** The keyboard went up or down over the page (its root's layout changed). */
        @JvmStatic
        fun onKeyboardToggled(fragment: ZFEOnboardingFragment) {
            fragment.isKeyboardShown = !fragment.isKeyboardShown
        }
    }
}
