package com.zomato.ui.atomiclib.atom.staticviews

import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Binds text data to the kit's display-only texts. */
object StaticTextViewUtils {

    /** Shows [data] on [view]; without text the view is hidden. */
    @JvmStatic
    fun setTextData(view: StaticTextView?, data: ZTextData?) = AtomicViewUtils.setTextData(view, data)
}

/** Shows [data] on this text view; without text the view is hidden. */
fun TextView.setTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)
