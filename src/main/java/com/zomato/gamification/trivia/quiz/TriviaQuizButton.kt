package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** An answer button of the quiz; a tap hands its data to [listener]. */
class TriviaQuizButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    interface Listener {
        fun onQuizButtonClicked(view: View, data: ButtonData?)
    }

    var data: ButtonData? = null
    var listener: Listener? = null
}
