/*
 * Sets up a horizontal row once at construction, then fills it from a TextSnippetType4Data on each
 * setData call. Padding and gravity come from the data's layout config, and only when that config
 * is present.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [TextSnippetType4Data]: its title at the start, its subtitle at the end, padded and aligned by its layout config. */
class TextSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // A width of 0 with weight 1 gives the title all the space the subtitle's wrapped width
        // leaves over, which pushes the subtitle to the end.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(subtitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: TextSnippetType4Data?) {
        AtomicViewUtils.setTextData(titleView, data?.title)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitle)
        // With no layout config, padding and gravity keep whatever an earlier call set on this
        // view.
        data?.layoutConfigData?.let {
            AtomicViewUtils.setLayoutConfigPadding(this, it)
            // A gravity of 0 (Gravity.NO_GRAVITY) counts as unset. For example, gravity 0 becomes
            // START|CENTER_VERTICAL, while Gravity.END is kept as it is.
            gravity = it.gravity.takeIf { g -> g != 0 } ?: (Gravity.START or Gravity.CENTER_VERTICAL)
        }
    }
}
