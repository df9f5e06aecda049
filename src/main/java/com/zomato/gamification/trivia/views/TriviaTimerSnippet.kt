package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** The countdown shown before a quiz; a tap goes to [interaction] with the data it shows. */
class TriviaTimerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class Data(val endTime: Long? = null) : Serializable

    interface Interaction {
        fun onTriviaTimerSnippetType1Clicked(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
}
