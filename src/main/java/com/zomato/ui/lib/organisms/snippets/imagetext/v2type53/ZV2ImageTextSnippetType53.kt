package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

/** The v2 image-text snippet type 53: its title. */
class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val titleView = ZTextView(context).also { addView(it) }

    fun setData(data: V2ImageTextSnippetDataType53?) {
        titleView.setTextData(ZTextData.create(26, data?.title))
    }
}
