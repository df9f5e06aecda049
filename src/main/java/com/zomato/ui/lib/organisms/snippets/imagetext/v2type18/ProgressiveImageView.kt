package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** A story thumbnail whose ring shows how far its story has got: seen or not, or loading (after a tap or not). */
class ProgressiveImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZRoundedImageView(context, attrs, defStyleAttr) {

    enum class Status { UNCLICKED, LOADING, LOADING_CLICKED, CLICKED }

    /** The story's state: a seen story is dimmed. */
    var status: Status = Status.UNCLICKED
        set(value) {
            field = value
            alpha = if (value == Status.CLICKED) 0.6f else 1f
        }
}
