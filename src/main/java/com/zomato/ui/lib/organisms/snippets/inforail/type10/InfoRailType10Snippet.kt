/*
 * A bare LinearLayout shell. Its Interaction declares no callbacks, so hosts can implement it only
 * as a marker type.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The info rail snippet type 10. */
class InfoRailType10Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction
}
