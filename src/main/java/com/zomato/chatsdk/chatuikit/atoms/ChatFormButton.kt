package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A chat form's button; a tap hands its data to [interaction]. */
class ChatFormButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    interface Interaction {
        fun onFormButtonClicked(buttonData: ButtonData?)

        fun onButtonClick(buttonData: ButtonData?) = onFormButtonClicked(buttonData)
    }

    /** The same listener and data under the names the commons click listener reads. */
    val listener: Interaction?
        get() = interaction
    val data: ButtonData?
        get() = buttonData

    var interaction: Interaction? = null
    var buttonData: ButtonData? = null
}
