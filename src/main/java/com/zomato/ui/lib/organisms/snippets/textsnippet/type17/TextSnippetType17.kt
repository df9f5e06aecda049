package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetClickDispatcher
import java.io.Serializable

/** One item of the text snippet (type 17): its text and the action of a tap. */
class TextSnippetType17Item(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : Serializable

/** The text snippet (type 17): one row per item; a tap on one is tracked and goes to [listener]. */
class TextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item)
    }

    fun setItems(items: List<TextSnippetType17Item>?) {
        removeAllViews()
        items?.forEach { item ->
            addView(ZTextView(context).also { it.text = item.title?.text; it.setOnClickListener(SnippetClickDispatcher(17, item, this)) })
        }
    }
}
