package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A checkable option row of a customisation section; a tap on the row works its [compoundButton] (a radio or check box). */
class ZCheckableStripV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What a strip shows: its title and subtitle, the dietary tag image, its price, a second line, the offer. */
    data class ZCheckableStripV2Data(
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val image: ImageData? = null,
        val price: TextData? = null,
        val subtitle2: TextData? = null,
        val offer: TextData? = null,
    ) : Serializable

    var compoundButton: CompoundButton? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            value?.let { addView(it, 0) }
        }
}
