package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** An accordion with a header, content and footer; a tap opens or closes it. */
class ZAccordionSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val headerView: View = View(context).also { addView(it) }
    val contentView: LinearLayout = LinearLayout(context).also { addView(it) }
    val footerView: View = View(context).also { addView(it) }

    fun setContentVisible(visible: Boolean) {
        contentView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the header, footer and content. */
    fun expandContent() {
        headerView.visibility = View.VISIBLE
        footerView.visibility = View.VISIBLE
        setContentVisible(true)
    }

    companion object {
        /** A tap closes an open accordion and opens a closed one. */
        @JvmStatic
        fun handleClick(snippet: ZAccordionSnippetType11) {
            if (snippet.contentView.visibility == View.VISIBLE) {
                snippet.headerView.visibility = View.GONE
                snippet.footerView.visibility = View.GONE
                snippet.setContentVisible(false)
            } else {
                snippet.expandContent()
            }
        }
    }
}
