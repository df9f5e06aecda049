package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.atomiclib.utils.setTextData

/** The v2 image-text snippet type 53: its title; it runs no timer or media, so attach and detach have nothing to start or stop. */
class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataBinder<V2ImageTextSnippetDataType53>, SwitcherRenderer {

    private val titleView = ZTextView(context).also { addView(it) }

    override fun setData(t: V2ImageTextSnippetDataType53?) {
        titleView.setTextData(ZTextData.create(26, t?.title))
    }

    override fun onAttachToWindow() = Unit

    override fun onDetachFromWindow() = Unit
}
