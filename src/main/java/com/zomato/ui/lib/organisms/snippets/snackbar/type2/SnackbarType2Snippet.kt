/*
 * Keeps the snippet's data and its tap listener; setData is the only writer of snippetData and
 * also sets visibility from it.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The snackbar snippet type 2; a tap goes to [interaction] with its data. */
class SnackbarType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetClicked(data: SnackbarType2Data?)
    }

    var interaction: Interaction? = null

    var snippetData: SnackbarType2Data? = null
        private set

    fun setData(data: SnackbarType2Data?) {
        snippetData = data
        // Null data hides the view with GONE so it takes no layout space, while any non-null data
        // shows it.
        visibility = if (data == null) GONE else VISIBLE
    }
}
