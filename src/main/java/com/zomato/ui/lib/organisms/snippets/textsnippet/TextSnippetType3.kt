package com.zomato.ui.lib.organisms.snippets.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener

/** The text snippet (type 3): a title and an icon at its right, whose tap (tracked) goes to [interaction]. */
class TextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, callback: RightIconClickCallback)
    }

    /** Lets the listener update the snippet after it handled the right icon's action. */
    class RightIconClickCallback(val snippet: TextSnippetType3) {
        /** Shows [icon] at the snippet's right instead. */
        fun updateRightIcon(icon: IconData?) = snippet.setRightIcon(icon)
    }

    val titleView = ZTextView(context).also { addView(it) }
    val rightIconView = ZIconFontTextView(context).also { addView(it) }

    fun setData(title: TextData?, rightIcon: IconData?) {
        titleView.text = title?.text
        setRightIcon(rightIcon)
    }

    fun setRightIcon(icon: IconData?) {
        rightIconView.text = icon?.code
        rightIconView.visibility = if (icon == null) GONE else VISIBLE
        icon?.let { rightIconView.setOnClickListener(ImageTextClickListener(12, it, this)) }
    }
}
