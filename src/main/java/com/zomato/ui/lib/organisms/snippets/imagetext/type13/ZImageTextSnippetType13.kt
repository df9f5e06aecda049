/*
 * Declares the type 13 snippet as a LinearLayout built from a context and optional XML attributes.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The image-text snippet type 13. */
class ZImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Has no methods.
     */
    interface Interaction
}
