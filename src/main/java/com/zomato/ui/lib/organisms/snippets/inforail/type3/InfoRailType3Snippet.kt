/*
 * A bare LinearLayout shell. Its Interaction declares no callbacks, so hosts can implement it only
 * as a marker type.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The info rail snippet type 3. */
class InfoRailType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction
}
