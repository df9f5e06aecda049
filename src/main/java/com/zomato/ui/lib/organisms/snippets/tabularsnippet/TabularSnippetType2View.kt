package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A tile of a table: a title over a subtitle, centred in a box ([borderContainer]) that takes the tile's border. */
class TabularSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val titleTextView: ZTextView? = ZTextView(context)
    val subtitleTextView: ZTextView? = ZTextView(context)
    val borderContainer: LinearLayout? = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(titleTextView)
        addView(subtitleTextView)
    }

    init {
        addView(borderContainer)
    }
}
