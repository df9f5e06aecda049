package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The delivery-instructions snippet (v2); [Interaction] is who hears its actions, none of which is called yet. */
class InstructionsSnippetV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction
}
