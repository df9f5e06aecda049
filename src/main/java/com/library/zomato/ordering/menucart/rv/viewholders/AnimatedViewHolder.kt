/*
 * Finds the savings row's views once, when the holder is built. It sets click listeners on the
 * title and the content, and bind stores the data and shows its title text. savingsData stays null
 * until bind runs, so a tap before the first bind has no data on the holder.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.SavingsSnippetData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The cart's savings row: its content grows open with an animation ([animatedView]) and a Lottie
 * celebration plays over it ([animationView]); taps on its title, buttons or body go to
 * [actionListener].
 */
class AnimatedViewHolder(
    itemView: View,
    val actionListener: ActionListener?,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These are non-null properties, so the constructor throws if the inflated layout lacks any of
     * these ids.
     */
    val contentView: View = itemView.findViewById(R.id.content_view)
    val animatedView: View = itemView.findViewById(R.id.animated_view)
    val animationView: ZLottieAnimationView = itemView.findViewById(R.id.animation_view)
    private val titleView: TextView = itemView.findViewById(R.id.title)

    /**
     * Replaced at each bind. Passing null to bind clears it.
     */
    var savingsData: SavingsSnippetData? = null

    init {
        // Listeners are set once in init, not in bind. A recycled holder keeps them, and only
        // savingsData changes.
        titleView.setOnClickListener(SavingsTitleClickListener(this, 1))
        contentView.setOnClickListener(SavingsButtonClickListener(this, 1))
    }

    fun bind(data: SavingsSnippetData?) {
        savingsData = data
        // If data or its titleData is null, the title text is set to null and shows empty.
        titleView.text = data?.titleData?.text
    }

    /**
     * What the row reports to its owner. Every method except the bottom button's also carries a
     * loaderSourceId.
     */
    interface ActionListener {
        fun onBottomButtonClicked(buttonData: ButtonData?)
        fun onTitleSuffixIconClicked(clickAction: ActionItemData?, loaderSourceId: String?)
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
        fun onClickAction(clickAction: ActionItemData?, loaderSourceId: String?)
    }

    /**
     * Kept apart from ActionListener and given separately in the constructor; either may be null.
     */
    interface Interaction {
        fun onBottomButton2Clicked(buttonData: ButtonData?)
    }
}
