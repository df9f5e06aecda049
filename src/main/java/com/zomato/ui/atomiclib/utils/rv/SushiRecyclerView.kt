package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The kit's RecyclerView. It keeps its XML attributes (to read its orientation again) and lets a horizontal list
 * give a touch on its empty space to the parent ([RecyclerViewTouchListener]).
 */
open class SushiRecyclerView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
) : RecyclerView(ctx, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(RecyclerViewTouchListener(this))
    }
}
