package com.zomato.ui.android.overlay

import android.content.Context
import android.util.AttributeSet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The overlay as screens declare it, typed by the overlay data they feed it. */
open class NitroOverlay<T : NitroOverlayData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNitroOverlay(context, attrs, defStyleAttr) {

    @Suppress("UNCHECKED_CAST")
    override fun getData(): T? = super.getData() as T?
}
