/*
 * A full-width header that inflates its own layout and, given a BenefitsHeaderDataWrapper, paints
 * a background colour, a title and a prefix and suffix icon from the wrapper's header data. The
 * three child views are found once in init and reused on every setData call, so setData only
 * restyles existing views and never rebuilds them.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class BenefitsHeaderView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<BenefitsHeaderDataWrapper> {

    /**
     * Holds the last value passed to setData, including null, because it is assigned before the
     * null check.
     */
    var dataWrapper: BenefitsHeaderDataWrapper? = null

    val prefixIconView: ZIconFontTextView
    val suffixIconView: ZIconFontTextView
    val titleView: ZTextView

    init {
        View.inflate(context, R.layout.layout_benefits_header, this)
        // Full parent width with wrapped height, so the header fills a list row even when it is
        // created in code without params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        prefixIconView = findViewById(R.id.prefixIcon)
        suffixIconView = findViewById(R.id.suffixIcon)
        titleView = findViewById(R.id.title)
    }

    override fun setData(data: BenefitsHeaderDataWrapper?) {
        dataWrapper = data
        // On null nothing is cleared, so the views keep the background, text and icons left by the
        // previous call.
        if (data == null) {
            return
        }
        // Falls back to the light blue resource whenever getColorFromData yields null for the
        // wrapper's bgColor.
        setBackgroundColor(
            AtomicViewUtils.getColorFromData(context, dataWrapper?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_050)
        )

        val titleData = ZTextData.create(
            type = 45,
            textData = data.headerData?.titleData,
            defaultColorRes = R.color.sushi_grey_900
        )
        AtomicViewUtils.setTextData(titleView, titleData)

        AtomicViewUtils.setIconData(prefixIconView, data.headerData?.prefixIcon)
        AtomicViewUtils.setIconData(suffixIconView, data.headerData?.suffixIcon)
    }
}
