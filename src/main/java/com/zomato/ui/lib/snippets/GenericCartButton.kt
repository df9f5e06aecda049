package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A cart's bottom button (payment method and pay action); its compiling callers use only its data, so it draws nothing yet. */
class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears the actions the button's controls (e.g. its check box) ask for. */
    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    interface Interaction {
        /** A control of the button asks for [clickAction]. */
        fun onAction(clickAction: ActionItemData?)
        fun onStickyFooterItemClicked(clickAction: ActionItemData?, nativeActionData: ActionItemData?)
    }

    /** What the button shows; the server can ask for the payment section to be hidden. */
    class GenericCartButtonData(
        var shouldHidePaymentSection: Boolean? = null,
    ) : Serializable
}
