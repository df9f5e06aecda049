/*
 * Holds the views of a payment-success screen: title, description, done button and Lottie success
 * animation. All of them are looked up once in init from itemView, and PaySuccessInteraction
 * carries the onDoneClicked callback.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class PaySuccessViewHolder(
    val itemView: View,
    val paySuccessInteraction: PaySuccessInteraction
) {
    val title: ZTextView
    val description: ZTextView
    val doneButton: ZButton
    val successImage: ZLottieAnimationView

    interface PaySuccessInteraction {
        fun onDoneClicked()
    }

    init {
        title = itemView.findViewById(R.id.title)
        description = itemView.findViewById(R.id.description)
        doneButton = itemView.findViewById(R.id.done)
        successImage = itemView.findViewById(R.id.success_image)
        // The done button's listener receives this holder and the number 1, and
        // SwitchClickListener decides what a tap does.
        doneButton.setOnClickListener(SwitchClickListener(this, 1))
    }
}
