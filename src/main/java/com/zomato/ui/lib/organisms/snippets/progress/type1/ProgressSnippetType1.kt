package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The progress snippet type 1: a bar showing the progress; a tap on its right button goes to [listener]. */
class ProgressSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)
    }

    var listener: Interaction? = null

    var snippetData: ProgressSnippetDataType1? = null
        private set

    /** The bar that shows [ProgressSnippetDataType1.progress]. */
    val progressBar: ProgressBar? = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).also {
        it.max = 100
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: ProgressSnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        progressBar?.progress = data?.progress ?: 0
    }
}
