/*
 * Declares a LinearLayout dish row whose SuborderDishSnippetData carries only an optional
 * ButtonData. Its Listener, passed at construction or set later, declares no methods, so this
 * class makes no calls on it.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dish of a dine-in sub-order, with a button. */
class SuborderDishSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This data class has no Gson annotations; its one field defaults to null.
     */
    class SuborderDishSnippetData(val button: ButtonData? = null) : UniversalRvData, Serializable

    interface Listener

    var data: SuborderDishSnippetData? = null
}
