package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** The row of a tab snippet's tabs (the newer tab bar of a tab page), laid out side by side. */
open class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: TabSnippetInteraction? = null

    fun setListener(listener: TabSnippetInteraction?) {
        this.listener = listener
    }

    /** One tab a [BaseTabSnippet] item, the selected one selected; a tap goes to the listener. */
    fun setData(data: BaseTabSnippet) {
        removeAllViews()
        data.items.orEmpty().forEachIndexed { index, item ->
            addView(TextView(context).apply {
                text = item.title?.text
                isSelected = item.isSelected == true
                setOnClickListener { listener?.onTabSnippetItemClicked(data, item, index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
