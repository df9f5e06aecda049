/*
 * Stacks a tag view above a checkable strip and restyles both from one config per setConfigData
 * call. The tag and the background are reset on every call, while padding changes only when the
 * config carries layout data.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A customisation option with tags: its first visible tag ([tagView]) over the option's strip
 * ([checkableStrip]), on the option's gradient when it has one. A tap on the tag picks the option.
 */
class ZCheckableStripWithTags @JvmOverloads constructor(
    context: Context,
    reverseLayout: Boolean = false,
) : LinearLayout(context) {

    class CheckableConfigData(
        val gradientColorData: GradientColorData? = null,
        val visibleTags: List<TagData>? = null,
        val layoutConfigData: LayoutConfigData? = null,
    )

    val tagView: ZTag? = ZTag(context).apply { visibility = View.GONE }
    val checkableStrip: ZCustomisationCheckableStrip? = ZCustomisationCheckableStrip(context, reverseLayout)

    init {
        orientation = VERTICAL
        addView(tagView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(checkableStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The tag forwards its tap, so the strip's click handling runs for both.
        tagView?.setOnClickListener { checkableStrip?.performClick() }
    }

    fun setConfigData(config: CheckableConfigData?) {
        // Only the first tag is shown; a null or empty list gives null, which hides the tag below.
        val tag = config?.visibleTags?.firstOrNull()
        tagView?.setTagData(tag)
        tagView?.visibility = if (tag == null) View.GONE else View.VISIBLE
        // A missing gradient sets the background to null, clearing one left from an earlier
        // config.
        background = config?.gradientColorData?.getLinearGradientColorDrawable(context)
        config?.layoutConfigData?.let {
            // A field of 0 is passed as null rather than as a resource id.
            AtomicViewUtils.setPaddingDimens(this, it.paddingStart.takeIf { id -> id != 0 }, it.paddingTop.takeIf { id -> id != 0 },
                it.paddingEnd.takeIf { id -> id != 0 }, it.paddingBottom.takeIf { id -> id != 0 })
        }
    }
}
