/*
 * Click listener that holds three untyped arguments and a type code that decides how they are
 * cast. Type 0 expects a TabsFragment, an ActionItemData and a ZSwitch. It runs the item's action
 * with the switch as the anchor, but only while the fragment is added and its activity is alive.
 * Any other type expects an AeroBarController, an AeroBarClickListener and an AeroBarData, and
 * handles a tap on the aero bar's action plus its tracking. Arguments that do not match the type
 * fail at the cast with a ClassCastException.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.android.zcommons.aerobar.AeroBarClickListener
import com.zomato.android.zcommons.aerobar.AeroBarController
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.crystal.util.CrystalHelper
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.lang.ref.WeakReference

class TabsActionClickListener(
    private val primary: Any?,
    private val type: Int,
    private val secondary: Any?,
    private val tertiary: Any?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = primary as TabsFragment
                val data = secondary as ActionItemData
                val switch = tertiary as ZSwitch
                // The haptic feedback fires before the lifecycle checks, so the tap is felt even
                // when no action follows.
                view.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
                // A fragment that is no longer added, a null activity, or an activity that is
                // finishing or destroyed makes the click a no-op.
                fragment.takeIf { it.isAdded }?.let { frag ->
                    frag.activity?.let { act ->
                        if (!act.isFinishing && !act.isDestroyed) {
                            when {
                                // The action type is compared exactly, with case counting. A null
                                // action type matches neither tooltip branch and goes to
                                // resolveActionItem.
                                data.actionType.equals("tooltip") -> {
                                    (data.actionData as? TooltipActionData)?.let {
                                        // If actionData is not a TooltipActionData, the safe cast
                                        // yields null and nothing is shown. There is no fallback
                                        // to resolveActionItem.
                                        CrystalHelper.showTooltip(
                                            it,
                                            switch,
                                            WeakReference(fragment.activity),
                                            fragment.viewLifecycleOwner,
                                            TooltipDismissListener(),
                                        )
                                    }
                                }

                                data.actionType.equals("show_generic_tooltip") -> {
                                    (data.actionData as? ZTooltipDataContainer)?.let {
                                        // Unlike the plain tooltip, the generic tooltip gets a
                                        // listener that holds the fragment and the switch, so its
                                        // callbacks can reach both.
                                        CrystalHelper.showGenericTooltip(
                                            it,
                                            switch,
                                            WeakReference(fragment.activity),
                                            fragment.viewLifecycleOwner,
                                            GenericTooltipListener(fragment, switch),
                                        )
                                    }
                                }

                                else -> act.resolveActionItem(data)
                            }
                        }
                    }
                }
            }

            else ->  {
                val controller = primary as AeroBarController
                val data = tertiary as AeroBarData
                // The action is handled only when the interaction callback does not report the
                // current aero bar as visible. A null callback counts as not visible, because the
                // comparison is != true.
                if (controller.interactionCallback?.isAeroBarVisible(controller.currentAeroBarData) != true) {
                    // A null listener skips the action and all tracking.
                    val listener = secondary as AeroBarClickListener?
                    listener?.let {
                        it.onActionClicked(data)
                        // SAVED_CART is matched without regard to case. For it, the interaction
                        // callback receives the click. If that callback is null, the default click
                        // is tracked under "cta2" instead of "rightContainer".
                        if (!data.id.isNullOrEmpty() && data.id.equals("SAVED_CART", true)) {
                            controller.interactionCallback?.onAeroBarClicked(data) ?: AeroBarTrackingHelper.trackClickDefault(data, "cta2")
                        } else {
                            AeroBarTrackingHelper.trackClickDefault(data, "rightContainer")
                        }
                        // The body tap is tracked for every click that reached the listener, on
                        // both tracking branches.
                        AeroBarTrackingHelper.trackBodyTap(data)
                    }
                }
            }
        }
    }
}
