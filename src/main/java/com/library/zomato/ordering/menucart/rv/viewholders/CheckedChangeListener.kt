/*
 * One listener serves several unrelated checkbox and switch owners, and the integer type picks a
 * branch that casts payload and target to the pair that branch expects. Each branch writes the new
 * state into its model or form data, or hands it on, and then notifies a callback or listener.
 * Each type must be created with its matching payload and target, because a mismatch throws a
 * ClassCastException on the first toggle rather than at construction.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.CompoundButton
import com.library.zomato.ordering.data.TipsCartPromoWrapper
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCheckboxViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartExtraViewHolder
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterItemViewHolder
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.library.zomato.ordering.uikit.OrderingUikitTracker

// Shared checked-change listener; the type selects which owner/payload pair is handled
class CheckedChangeListener(val type: Int, val payload: Any?, val target: Any?) : CompoundButton.OnCheckedChangeListener {
    /**
     * Only the checked flag is read; the button argument is ignored by every branch.
     */
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (type) {
            0 -> {
                // The target cast is non-null, so a null target throws here, while a null wrapper
                // is allowed and just turns every later step into a null pass.
                val viewHolder = target as TipsCartPromoViewHolder
                val wrapper = payload as TipsCartPromoWrapper?
                wrapper?.tipsCartPromo?.checkBoxData?.isChecked = checked
                val callback = viewHolder.callback
                if (callback != null) {
                    callback.onClick(wrapper?.tipsCartPromo?.checkBoxData?.clickActionData)
                }
                OrderingUikitTracker.trackCheckBoxClick(wrapper?.tipsCartPromo?.checkBoxData, "tap", null, null, null)
            }
            1 -> {
                val clickListener = payload as CartExtraViewHolder.CartExtraClickListener
                val data = target as CartExtraData
                // Only the item id and the new state reach the listener; the CartExtraData object
                // itself is left unchanged here.
                clickListener.onCheckedChanged(data.id, checked)
            }
            2 -> {
                val data = payload as CheckBoxData
                val viewHolder = target as CartCheckboxViewHolder
                val clickActionData = data.clickActionData
                // A toggle action decides the state itself; otherwise follow the button
                data.isChecked = (clickActionData?.actionData as? OtofToggleData)?.isSelected ?: checked
                // The resolved state is pushed back to the view, so if a toggle action reports
                // isSelected false, a tap to checked snaps the box back to unchecked.
                viewHolder.checkBox.isChecked = data.isChecked!!
                viewHolder.listener?.onCheckboxStateChanged(clickActionData)
            }
            3 -> {
                val data = payload as FilterObject.FilterItem?
                val viewHolder = target as FilterItemViewHolder
                // A null filter item drops the event entirely, with no rebind and no listener
                // call.
                if (data != null) {
                    // The row is rebound before the listener runs, so it already shows the new
                    // state when the listener reacts.
                    viewHolder.bind(data, checked)
                    viewHolder.listener?.onItemChecked(data, checked)
                }
            }
            4 -> {
                val activity = payload as BaseGenericFormActivity
                val model = target as CheckBoxModel
                // The form keeps the state as the string "true" or "false" under the model's id,
                // replacing any earlier value for that id.
                activity.viewModel.formData[model.id] = checked.toString()
            }
            5 -> {
                val data = payload as CheckBoxData
                val vh = target as CartLocationVH
                data.isChecked = checked
                // Tracking needs both a click action and an available provider, but the listener
                // below is still called either way, possibly with null.
                if (data.clickActionData != null) {
                    val provider = io.perfmark.AppHolder.atomicProvider
                    if (provider != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.track(provider.getTracker(), data, null, 14)
                    }
                }
                vh.listener?.onAction(data.clickActionData)
            }
            else -> {
                val data = payload as CheckBoxData
                val cartButton = target as GenericCartButton
                data.isChecked = checked
                if (data.clickActionData != null) {
                    val provider = io.perfmark.AppHolder.atomicProvider
                    if (provider != null) {
                        AtomicProviderHelper.AtomicLibTrackingHelper.track(provider.getTracker(), data, null, 14)
                    }
                }
                cartButton.listener?.onAction(data.clickActionData)
            }
        }
    }
}
