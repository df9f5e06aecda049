package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel

/**
 * A text field of the address form: its input, an [errorView] under it, a [disabledView] laid
 * over it while it cannot be edited, and a [clickOverlayView] that takes taps for fields picked
 * rather than typed. Taps are reported through the field's [fieldViewModel].
 */
class LocationTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var fieldViewModel: AddressFieldViewModel? = null
    val viewModel: AddressFieldViewModel? get() = fieldViewModel

    val input = EditText(context)
    val errorView: TextView? = TextView(context).apply { visibility = View.GONE }
    val disabledView = View(context).apply { visibility = View.GONE }
    val clickOverlayView: View? = View(context).apply { visibility = View.GONE }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(errorView)
        })
        addView(disabledView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(clickOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setError(message: String?) {
        errorView?.text = message
        errorView?.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
