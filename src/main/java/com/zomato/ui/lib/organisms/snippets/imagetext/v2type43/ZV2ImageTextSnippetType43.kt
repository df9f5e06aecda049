/*
 * Declares the view of v2 image-text snippet type 43 with an empty callback type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 43. */
class ZV2ImageTextSnippetType43 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Has no methods to implement.
     */
    interface Interaction
}
