package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/**
 * The check box snippet (type 3): a tap on the snippet toggles its [checkBox] when only the check box has an action,
 * else goes to [interaction]; its subtitle icon and bottom button tell [interaction] too.
 */
class ZCheckBoxType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    /** The snippet's data: its action, its check box and its tracking entries. */
    class Data(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
    ) : BaseTrackingData(), UniversalRvData, Serializable

    class CheckBoxData(
        @SerializedName("is_checked") @Expose val isChecked: Boolean? = null,
        @SerializedName("click_action") @Expose val clickActionData: ActionItemData? = null,
    ) : Serializable

    interface Interaction {
        fun onZCheckBoxType3SnippetClicked(clickAction: ActionItemData?)
        fun onZCheckBoxType3BottomButtonClicked(clickAction: ActionItemData?)
        fun onSubtitleIconClicked(clickAction: ActionItemData)
    }

    /** The same as [interaction]. */
    val listener: Interaction?
        get() = interaction

    val checkBox = CheckBox(context).also { addView(it) }

    var snippetData: Data? = null
        private set

    /** The same as [snippetData]. */
    val trackingData: Data?
        get() = snippetData

    fun setData(data: Data?) {
        snippetData = data
        checkBox.isChecked = data?.checkBoxData?.isChecked == true
        setOnClickListener(SwitchClickListener(20, this, data?.clickAction))
    }
}
