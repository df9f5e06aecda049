/*
 * Binds an InfoRailType16Data, hiding the rail when it is null, and draws the left filter's title.
 * leftFilter and rightFilter read through the bound data, so selection flags set here change those
 * shared objects. showRadioDropdown lists a dropdown's options in a popup. Picking an option
 * dismisses the popup, clears both selections, marks one side, then reports the option's action
 * with the rail's additional snippets.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The info rail type 16: two filters; a tap on one selects it and tells [interaction], or opens its radio dropdown. */
class InfoRailType16Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onInfoRailType16FilterItemClicked(clickAction: ActionItemData?, additionalSnippets: List<UniversalRvData>?)
    }

    var interaction: Interaction? = null

    var snippetData: InfoRailType16Data? = null
        private set

    val leftFilter: InfoRailType16FilterData?
        get() = snippetData?.leftFilter

    val rightFilter: InfoRailType16FilterData?
        get() = snippetData?.rightFilter

    val leftFilterView: TextView = TextView(context).also { addView(it) }

    fun setData(data: InfoRailType16Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        // Only the left filter gets a view. The right filter's title is not drawn here.
        AtomicViewUtils.setTextData(leftFilterView, data?.leftFilter?.title)
    }

    /** Clears the selection of both filters. */
    fun resetSelection() {
        leftFilter?.isSelected = false
        rightFilter?.isSelected = false
    }

    /** Opens [dropdown]'s options under [anchor]; picking one selects the [side] filter and hands the option's action to the interaction. */
    fun showRadioDropdown(dropdown: RadioDropdownData?, anchor: View, side: String) {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The final true makes the popup focusable, so it takes focus while shown.
        val popup = PopupWindow(list, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true)
        // A null dropdown or null options list still shows the popup, just empty.
        dropdown?.options?.forEach { option ->
            list.addView(TextView(context).apply {
                AtomicViewUtils.setTextData(this, option.title)
                setOnClickListener {
                    popup.dismiss()
                    // Both flags are cleared first so at most one filter stays selected. Any side
                    // other than "left" marks the right filter, so "left" gives left=true,
                    // right=false.
                    resetSelection()
                    (if (side == "left") leftFilter else rightFilter)?.isSelected = true
                    interaction?.onInfoRailType16FilterItemClicked(option.clickAction, snippetData?.allAdditionalSnippets)
                }
            })
        }
        popup.showAsDropDown(anchor)
    }
}
