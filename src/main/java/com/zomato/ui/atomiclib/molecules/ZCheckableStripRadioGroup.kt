package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.molecules.inputfields.CheckableRadioGroup

/**
 * The customisation sheet's group of choose-one strips.
 */
class ZCheckableStripRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CheckableRadioGroup(context, attrs, defStyleAttr)
