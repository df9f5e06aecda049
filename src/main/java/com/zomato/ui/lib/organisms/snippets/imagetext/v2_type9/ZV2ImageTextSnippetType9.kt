package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer

/** The v2 image-text snippet type 9: shows while it has data; it runs no timer or media, so attach and detach have nothing to start or stop. */
class ZV2ImageTextSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DataBinder<UniversalRvData>, SwitcherRenderer {

    var currentData: UniversalRvData? = null
        private set

    override fun setData(t: UniversalRvData?) {
        currentData = t
        visibility = if (t == null) GONE else VISIBLE
    }

    override fun onAttachToWindow() = Unit

    override fun onDetachFromWindow() = Unit
}
