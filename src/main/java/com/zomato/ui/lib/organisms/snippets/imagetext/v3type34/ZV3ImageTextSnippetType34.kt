package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One option of the snippet's switch: its title and the action of picking it. */
class SwitchItem(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : Serializable

/** The server's data of the image-text snippet v3 type 34: its id and its switch's options. */
class V3ImageTextSnippetDataType34(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("switch_items") @Expose val switchItems: List<SwitchItem>? = null,
) : UniversalRvData, Serializable

/** The image-text snippet v3 type 34: one row per switch option; a tap on one goes to [listener] with the snippet's id. */
class ZV3ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, snippetId: String?)
    }

    var snippetData: V3ImageTextSnippetDataType34? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType34?) {
        snippetData = data
        removeAllViews()
        data?.switchItems?.forEach { item ->
            addView(ZTextView(context).also { it.text = item.title?.text; it.setOnClickListener(SnippetClickDispatcher(11, this, item)) })
        }
    }
}
