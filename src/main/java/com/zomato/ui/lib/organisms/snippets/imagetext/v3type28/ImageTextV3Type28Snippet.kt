/*
 * Declares a LinearLayout snippet with no state or behaviour of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v3 image-text snippet type 28. */
class ImageTextV3Type28Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * It declares no methods, so implementers have nothing to override.
     */
    interface Interaction
}
