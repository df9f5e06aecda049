/*
 * Holds a counter snippet's state: data carries a changeable count and the submit button's data,
 * and listener receives that button data.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A counter with a submit button; the button's tap goes to [listener]. */
class ZCounterSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A fun interface, so a Kotlin lambda can serve as the listener.
     */
    fun interface Listener {
        fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    }

    /**
     * count is a var so the number can change in place, while the submit button data stays fixed.
     */
    class Data(
        @SerializedName("count") @Expose var count: Int = 0,
        @SerializedName("submit_button") @Expose val btnSubmitData: ButtonData? = null
    ) : Serializable

    var data: Data? = null
    var listener: Listener? = null
}
