package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetClickDispatcher
import com.zomato.ui.lib.data.action.AddBottomViewActionData

/** The add-rating snippet (type 2); a tap on its bottom button with an action goes to [listener] and is tracked. */
class AddRatingSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData)
    }

    /** The bottom button's view, shown for an action that adds one. */
    val bottomButton = com.zomato.ui.atomiclib.atom.ZButton(context).also { addView(it) }

    fun setBottomView(data: AddBottomViewActionData) {
        bottomButton.text = data.buttonData?.text
        bottomButton.setOnClickListener(SnippetClickDispatcher(3, data, this))
    }
}
