package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The bar shown above the keyboard while a snippet is edited: two buttons (cancel and save by default), each
 * telling [keyboardViewInteraction] which was tapped and with what button data.
 */
class KeyboardFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onButton1Click(buttonData: ButtonData?)
        fun onButton2Click(buttonData: ButtonData?)

        fun onButtonClicked(buttonData: ButtonData?) = onButton1Click(buttonData)

        fun onButton2Clicked(buttonData: ButtonData?) = onButton2Click(buttonData)
    }

    var keyboardViewInteraction: Interaction? = null
    val listener: Interaction? get() = keyboardViewInteraction

    /** The same two buttons as [Interaction], named for an edit: button 1 cancels it, button 2 saves it. */
    interface KeyboardViewInteraction {
        fun onCancelClicked(data: ButtonData?)
        fun onSaveClicked(data: ButtonData?)
    }

    /** Sets [interaction] as this footer's [Interaction]: button 1 cancels, button 2 saves. */
    fun setKeyboardViewInteraction(interaction: KeyboardViewInteraction) {
        keyboardViewInteraction = object : Interaction {
            override fun onButton1Click(buttonData: ButtonData?) = interaction.onCancelClicked(buttonData)

            override fun onButton2Click(buttonData: ButtonData?) = interaction.onSaveClicked(buttonData)
        }
    }

    val button1: ZButton = ZButton(context)
    val button2: ZButton = ZButton(context)

    private var data: Pair<ButtonData?, ButtonData?>? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(button1, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button1.setOnClickListener { keyboardViewInteraction?.onButton1Click(data?.first) }
        button2.setOnClickListener { keyboardViewInteraction?.onButton2Click(data?.second) }
    }

    /** The first and the second button. */
    fun setData(data: Pair<ButtonData?, ButtonData?>?) {
        this.data = data
        button1.setButtonData(data?.first)
        button2.setButtonData(data?.second)
    }
}
