/*
 * A LinearLayout that can be built from code or from XML; its Interaction interface declares no
 * callbacks and serves only as a listener type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 27. */
class ImageTextV2Type27Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction
}
