/*
 * Declares the view of v2 image-text snippet type 34 with an empty callback type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 34. */
class ImageTextV2Type34Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Has no methods to implement.
     */
    interface Interaction
}
