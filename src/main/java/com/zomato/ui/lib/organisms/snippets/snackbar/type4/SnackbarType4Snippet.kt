package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextSwitcher

/** The snack bar snippet type 4: its message in a [textSwitcher] that animates each new text in. */
class SnackbarType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var textSwitcher: TextSwitcher? = null
}

/** The same snippet under the name the dispatchers' other bodies use. */
typealias Type4SnackbarView = SnackbarType4Snippet
