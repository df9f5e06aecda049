package com.library.zomato.ordering.dine.welcome.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The dine-in welcome page, shown when a table is scanned: its buttons go to the [presenter] and
 * [actions]; [overlay] shows its loading and error states.
 */
class DineWelcomeFragment : BaseFragment() {

    interface Actions {
        fun onWelcomeAction(clickAction: ActionItemData?)
    }

    interface Presenter {
        fun handleButtonAction(clickAction: ActionItemData?)
    }

    var actions: Actions? = null

    var presenter: Presenter? = null

    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** The page's button action (from its data). */
    var ctaAction: ActionItemData? = null

    /** The page's button was tapped: the presenter runs its action. */
    fun handleCtaClick() {
        presenter?.handleButtonAction(ctaAction)
    }
}
