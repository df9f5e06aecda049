package com.zomato.ui.lib.organisms.snippets.checkbox.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import java.io.Serializable

/**
 * A check box over a bottom button: a tap flips the [checkBox] unless it is disabled (then its
 * action goes to [interaction]); the bottom button's action goes there too.
 */
class ZCheckboxType5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZCheckBoxType5Clicked(clickAction: ActionItemData?)
        fun onBottomContainerButtonClicked(clickAction: ActionItemData?)
    }

    class TopContainerData(
        @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable

    class BottomContainerData(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null
    ) : Serializable

    class Data(
        @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
        @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null
    ) : Serializable

    val checkBox: CheckBox = CheckBox(context).also { addView(it) }
    var data: Data? = null
    val snippetData: Data? get() = data
    var interaction: Interaction? = null

    /** The same [interaction], under the name the bottom button's handler uses. */
    val listener: Interaction?
        get() = interaction
}
