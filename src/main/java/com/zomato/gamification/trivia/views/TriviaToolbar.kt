package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.gamification.trivia.models.TriviaToolbarData
import com.zomato.ui.atomiclib.data.IconData

/** The trivia pages' toolbar; a tap on a left icon goes to [interaction] with that icon. */
class TriviaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onLeftButtonClicked(view: View, data: IconData?)

        fun onRightIconClicked(view: View, data: IconData?)
    }

    var interaction: Interaction? = null
    var toolbarData: TriviaToolbarData? = null
}
