/*
 * Binds check box list rows from CheckBoxData. createViewHolder inflates a bare check box, and
 * bindView copies the item's title, checked and enabled state onto it. It then installs a listener
 * that writes each toggle back onto the item before telling the optional Interaction, so a rebound
 * row shows the stored state.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer

/** A check box row; a tap stores the new state on the item and tells [interaction]. */
class CheckBoxVR(private val interaction: Interaction?) : DataRenderer<CheckBoxData, CheckBoxVR.CheckBoxVH>(CheckBoxData::class.java) {

    interface Interaction {
        fun onCheckBoxStateChanged(data: CheckBoxData, isChecked: Boolean)
    }

    class CheckBoxVH(val checkBox: AppCompatCheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun createViewHolder(parent: ViewGroup): CheckBoxVH =
        CheckBoxVH(LayoutInflater.from(parent.context).inflate(R.layout.item_check_box, parent, false) as AppCompatCheckBox)

    override fun bindView(item: CheckBoxData, holder: CheckBoxVH?) {
        val checkBox = holder?.checkBox ?: return
        /**
         * The old listener is removed first; otherwise setting isChecked below on a recycled row
         * would fire the previous item's callback and overwrite that item's state.
         */
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = item.title?.text
        /**
         * A null isChecked counts as unchecked, and a null isDisabled leaves the box enabled.
         */
        checkBox.isChecked = item.isChecked == true
        checkBox.isEnabled = item.isDisabled != true
        checkBox.setOnCheckedChangeListener { _, checked ->
            item.isChecked = checked
            interaction?.onCheckBoxStateChanged(item, checked)
        }
    }
}
