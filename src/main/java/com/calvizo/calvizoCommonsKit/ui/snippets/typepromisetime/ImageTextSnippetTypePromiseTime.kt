package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import java.io.Serializable

/**
 * The delivery promise time ("in 10 minutes") with a second subtitle whose right icon explains
 * it; a tap on that icon hands [currentData] to [interaction].
 */
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: PromiseTimeInteraction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    class ImageTextSnippetDataTypePromiseTime : Serializable

    interface PromiseTimeInteraction {
        fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?)

        /** The promise time itself was tapped. */
        fun onTypePromiseTimeClicked(promiseTime: String?)
    }

    /** The snippet's own views. */
    class Binding(val subtitle2: TextView)

    val binding = Binding(TextView(context).also { addView(it) })

    var currentData: ImageTextSnippetDataTypePromiseTime? = null

    /** The promise shown, e.g. "in 10 minutes". */
    var promiseTime: String? = null
}
