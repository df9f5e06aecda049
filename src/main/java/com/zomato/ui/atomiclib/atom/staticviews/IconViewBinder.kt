/*
 * Groups static helpers that forward to AtomicViewUtils.setTextData and setIconData, so callers
 * under several names reach one text path and one icon path. The longer overloads only add a
 * max-lines cap or an icon pixel size after that shared bind runs.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.view.View
import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Binds text and icon-font data to plain text views (used where a layout has no ZTextView). */
object IconViewBinder {

    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(view, data)

    @JvmStatic
    fun setTextData(view: TextView?, data: TextData?) = AtomicViewUtils.setTextData(view, data)

    /**
     * The positional form with a defaults mask: 0 and false stand for the defaults. [maxLines] above 0 caps the
     * lines; [isExplicitlyClickable] makes links tappable.
     */
    @JvmStatic
    fun setTextData(view: TextView?, data: ZTextData?, visibilityIfEmpty: Int, maxLines: Int, isExplicitlyClickable: Boolean,
                    @Suppress("UNUSED_PARAMETER") isMarkdown: Boolean, @Suppress("UNUSED_PARAMETER") keepIcons: Boolean,
                    @Suppress("UNUSED_PARAMETER") defaultsMask: Int) {
        // A visibilityIfEmpty of 0 means no override: the data's own value is used, or GONE when
        // that is null.
        AtomicViewUtils.setTextData(view, data, if (visibilityIfEmpty == 0) data?.visibilityIfEmpty ?: View.GONE else visibilityIfEmpty, isExplicitlyClickable)
        // This runs after binding, so it wins over any line limit the bind set; 0 or less keeps
        // the bound value.
        if (maxLines > 0) view?.maxLines = maxLines
    }

    /**
     * These four aliases all resolve to the same AtomicViewUtils.setTextData call, picked by the
     * data type.
     */
    @JvmStatic fun bindText(view: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(view, data)
    @JvmStatic fun bindText(view: TextView?, data: TextData?) = AtomicViewUtils.setTextData(view, data)
    @JvmStatic fun bindTextData(view: TextView?, data: TextData?) = AtomicViewUtils.setTextData(view, data)
    @JvmStatic fun bindTextData(view: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(view, data)

    @JvmStatic fun bindIcon(view: TextView?, data: IconData?) = AtomicViewUtils.setIconData(view, data)

    /** The icon in [colorResId] (when the data has no colour) at [iconSize] px. */
    @JvmStatic
    fun bindIcon(view: TextView?, data: IconData?, colorResId: Int?, iconSize: Int) {
        AtomicViewUtils.setIconData(view, data, colorResId ?: 0)
        // The pixel size applies only when the data has no size of its own, so a server size wins.
        // For example, iconSize 48 with data.size null sets 48px.
        if (iconSize > 0 && data?.size == null) view?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
    }

    @JvmStatic fun bindIconData(view: TextView?, data: IconData?) = AtomicViewUtils.setIconData(view, data)

    @JvmStatic
    @JvmOverloads
    fun setIconData(view: TextView?, data: IconData?, colorResId: Int = 0, @Suppress("UNUSED_PARAMETER") bgColor: Int? = null,
                    @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0, iconSize: Int = 0) {
        // bgColor and defaultsMask do not affect the result. Colour and size follow the same rules
        // as bindIcon.
        AtomicViewUtils.setIconData(view, data, colorResId)
        if (iconSize > 0 && data?.size == null) view?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
    }
}
