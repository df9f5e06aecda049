/*
 * Builds one stepper customisation group as a vertical list of MenuCustomisationHelper rows and
 * manages which rows show when collapsed or expanded. bindData rebuilds every row from the group's
 * items, wires each to a StepperCustomisationItemListener that reports through this holder's
 * listener, and stores the group for notifyGroupEdit. hideCollapsedChildren and
 * updateChildVisibility work on the rows already in groupLayout, so they need bindData to have run
 * first.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationStripData
import com.library.zomato.ordering.order.menucustomization.models.MenuCustomisationModel
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData

class StepperCustomisationViewHolder(itemView: View, val listener: StepperCustomisationListener?) : RecyclerView.ViewHolder(itemView) {

    val groupLayout= itemView.findViewById<LinearLayout>(R.id.stepper_group)

    /**
     * Last bound group; notifyGroupEdit does nothing while it is null.
     */
    var groupData : StepperCustomisationGroupData? = null

    fun bindData(data: StepperCustomisationGroupData) {
        groupData = data
        // Rows from an earlier bind are cleared because the holder is reused for other groups.
        groupLayout.removeAllViews()
        val itemList = data.zMenuGroup.items
        // Every row gets the placeholder image only if some item has an image URL and the
        // placeholder has a URL; otherwise no row gets it.
        val hasMenuItemImage = itemList.any { !it.imageUrl.isNullOrEmpty() && !data.placeHolderImageData?.url.isNullOrEmpty() }
        itemList.forEach {
            // A row is out of stock when its own state is out_of_stock or the whole group is out
            // of stock.
            val stripData = StepperCustomisationStripData(it, data.zMenuGroup, data.currency, data.isCurrencySuffix,
                data.groupItemConfig, data.outOfStockConfig,
                LayoutConfigData(0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base,
                    0, 0, R.dimen.sushi_spacing_mini, R.dimen.sushi_spacing_mini),
                if (hasMenuItemImage) data.placeHolderImageData else null,
                data.isGroupMenuItemTypeV3,
                isOutOfStock = it.itemState == "out_of_stock" || data.isOutOfStock,
                isEnabled = data.isEnabled)
            val customisationHelper = MenuCustomisationHelper(
                itemView.context,
                listener = StepperCustomisationItemListener(it,data, this)
            )
            customisationHelper.setData(stripData)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only an explicit false disables a row; a null isEnabled leaves it clickable.
            customisationHelper.isClickable = data.isEnabled != false
            groupLayout.addView(customisationHelper, layoutParams)
        }

        // A tap on a disabled group becomes a group edit request; enabled groups clear the
        // listener so one from an earlier bind can't fire.
        if (data.isEnabled == false) {
            groupLayout.setOnClickListener { notifyGroupEdit() }
        } else {
            groupLayout.setOnClickListener(null)
        }

        // Rows collapse on bind only when the group has collapse data and isn't expanded.
        if (data.zMenuGroup.collapseData != null && !data.zMenuGroup.isExpanded) {
            hideCollapsedChildren(data)
        }
    }

    // Hides every child past the group's collapse count.
    fun hideCollapsedChildren(data: StepperCustomisationGroupData){
        // Nothing is hidden unless there are more rows than the collapse count. For example, 5
        // rows with a count of 3 hide indices 4 and 3, leaving 0 to 2; a missing count hides every
        // row.
        if(groupLayout.childCount - (data.zMenuGroup.collapseData?.collapseCount?: 0) < 1){
            return
        }
        for (i in groupLayout.childCount - 1 downTo (data.zMenuGroup.collapseData?.collapseCount?: 0)) {
            groupLayout.getChildAt(i)?.visibility = View.GONE
        }
    }

    fun updateChildVisibility(chooseManyCustomisationData: StepperCustomisationGroupData) {
        val selectedItems = chooseManyCustomisationData.zMenuGroup.items?.foldIndexed((mutableSetOf<Int>())
        ) { index, set: MutableSet<Int>, element ->
            if(element?.isSelected == true ){
                set.add(index)
            }
            set
        }
        // An expanded group shows rows from index minimumCount - 1 onward; a collapsed one hides
        // rows past the count again.
        if(chooseManyCustomisationData.zMenuGroup.isExpanded) {
            val minimumCount = chooseManyCustomisationData.zMenuGroup.collapseData?.collapseCount ?: 0

            if(groupLayout.childCount - minimumCount < 1){
                return
            }
            for (i in minimumCount -1 until groupLayout.childCount) {
                val child = groupLayout.getChildAt(i)
                child?.visibility = View.VISIBLE
            }
        } else {
            hideCollapsedChildren(chooseManyCustomisationData)
        }
    }
    interface StepperCustomisationListener {
        fun onRemoveClicked()

        fun onAdditionLimitReached(
            item: MenuCustomisationModel,
            limitType: StepperAdditionLimitType?,
            value: Int?
        )

        fun onItemRemoved(item: MenuCustomisationModel)

        fun onItemAdded(item: MenuCustomisationModel)
        fun onGroupEdited(item: ZMenuGroup, group: Int)
        fun onPlaceholderImageClicked(imageData : ImageData?)
    }

    /**
     * Reports the stored group and its index; does nothing before the first bind or without a
     * listener.
     */
    fun notifyGroupEdit(){
        groupData?.let { listener?.onGroupEdited(it.zMenuGroup, it.index) }
    }
}
