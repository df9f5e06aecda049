package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** One-time-password field; a tap puts the cursor at the end and goes on to [onClickListener]. */
class ZOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var onClickListener: OnClickListener? = null
        @JvmName("setOtpClickListener") set
}
