package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.TagData

/** A tag whose content can change with an animation (a dish's highlight tag): new content fades in. */
open class ZAnimatedTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tagView = ZImageTagView(context).also { addView(it) }

    /** The tag's image. */
    val image: ImageView?
        get() = tagView.image

    fun setTagData(data: TagData?) {
        tagView.setTagData(data)
        tagView.alpha = 0f
        tagView.animate().alpha(1f).setDuration(FADE_MS).start()
    }

    private companion object {
        const val FADE_MS = 300L
    }
}
