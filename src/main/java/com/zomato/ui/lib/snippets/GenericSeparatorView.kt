package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A separator drawn from server data: its line colour, its background and its type ("thick" is a section gap). */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ZSeparator(context, attrs, defStyleAttr) {

    fun setData(data: SnippetConfigSeparatorType?) {
        setSeparatorType(if (data?.type == "thick") TYPE_THICK else TYPE_FULL)
        AtomicViewUtils.viewColor(context, data?.colorData)?.let { setSeparatorColor(it) }
        setBackgroundColor(AtomicViewUtils.bgViewColor(context, data?.bgColor) ?: 0)
    }
}
