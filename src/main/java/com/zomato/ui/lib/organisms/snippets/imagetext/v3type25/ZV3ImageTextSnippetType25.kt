package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioItem
import java.io.Serializable

/** The server's data of the image-text snippet v3 type 25: a title and an interactive part (a radio dropdown). */
class V3ImageTextSnippetDataType25(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("interactive_snippet_data") @Expose val interactiveSnippetData: InteractiveSnippetData? = null,
) : UniversalRvData, Serializable {

    class InteractiveSnippetData(
        @SerializedName("radio_dropdown_object") @Expose val radioDropdownObject: RadioDropdownObject? = null,
    ) : Serializable

    /** The dropdown's options and the one picked. */
    class RadioDropdownObject(
        @SerializedName("options") @Expose val options: List<RadioItem>? = null,
        @SerializedName("selected_option") @Expose var selectedOption: RadioItem? = null,
    ) : Serializable
}

/** The image-text snippet v3 type 25: a tap opens its dropdown under it; picking an option shows it and tells [listener]. */
class ZV3ImageTextSnippetType25 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onV3ImageTextSnippetType25OptionSelected(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType25.RadioDropdownObject)
    }

    var listener: Interaction? = null

    /** The padding of each option row, and the popup's width when the snippet has no [containerView]. */
    val defaultPadding: Int = context.resources.getDimensionPixelOffset(R.dimen.size_6)
    val defaultWidth: Int = LayoutParams.WRAP_CONTENT

    /** The view the popup's rows take their width from. */
    val containerView: View? = this

    /** Shows the picked option. */
    val selectedView = ZTextView(context).also { addView(it) }

    var data: V3ImageTextSnippetDataType25? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType25?) {
        this.data = data
        selectedView.text = data?.interactiveSnippetData?.radioDropdownObject?.selectedOption?.title?.text ?: data?.title?.text
        setOnClickListener(SnippetClickDispatcher(this, 29))
    }
}
