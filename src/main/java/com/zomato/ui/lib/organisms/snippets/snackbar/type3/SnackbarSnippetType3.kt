package com.zomato.ui.lib.organisms.snippets.snackbar.type3

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The snack bar snippet that a page shows over its bottom. */
class SnackbarSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The snack bar's content, laid out to the snack bar's height as it grows or shrinks. */
    val contentView: FrameLayout = FrameLayout(context).also { addView(it) }

    /** The data the snack bar shows; its [SnackbarSnippetType3Data.expandedState] tells how far it opens. */
    var snippetData: SnackbarSnippetType3Data? = null

    /** The same as [snippetData]. */
    val currentData: SnackbarSnippetType3Data?
        get() = snippetData

    /** Hears a tap on the snack bar's button. */
    interface Interaction {
        fun onSnackbarButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?, data: SnackbarSnippetType3Data?)
    }

    var interaction: Interaction? = null

    /**
     * The snack bar is [height] px tall while it opens or closes: its content shows only with some height,
     * laid out to that height; [animate] fades it in as it first shows. Nothing changes while
     * [expandedState] is "COLLAPSED", which keeps the snack bar shut.
     */
    fun updateExpandedState(height: Int, expandedState: String?, animate: Boolean) {
        if (expandedState.equals("COLLAPSED", ignoreCase = true)) return
        val wasHidden = contentView.visibility != View.VISIBLE
        contentView.visibility = if (height > 0) View.VISIBLE else View.GONE
        adjustForHeight(height, contentView, animate && wasHidden && height > 0)
    }

    /** Fits [content] to the snack bar's new [height] (px); [animate] fades it as it changes. */
    fun adjustForHeight(height: Int, content: View?, animate: Boolean) {
        content ?: return
        content.layoutParams = content.layoutParams?.also { it.height = height }
        if (animate) {
            content.alpha = 0f
            content.animate().alpha(1f).start()
        }
    }
}
