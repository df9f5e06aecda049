/*
 * Holds the views of a popup layout, each looked up by id from itemView once when the holder is
 * built. Every view field is nullable because findViewById returns null when the layout has no
 * view with that id, so callers must null-check before binding. The size fields are also computed
 * at construction from dimension resources through itemView. The init block then gives itemView a
 * rounded white background. The communicator is kept on the holder alongside the views.
 */
package com.application.zomato.appicon

import android.support.v4.media.d_2
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class PopupViewHolder(
    val itemView: View,
    val communicator: PopupCommunicator
) {

    /*member Variables*/

    val container: LinearLayout? = itemView.findViewById(R.id.container)

    val alertImage: ZRoundedImageView? = itemView.findViewById(R.id.alert_image)

    val bgImage: ZRoundedImageView? = itemView.findViewById(R.id.bg_image)

    val fullImage: ZRoundedImageView? = itemView.findViewById(R.id.full_image)

    val fullBgImage: ZRoundedImageView? = itemView.findViewById(R.id.full_bg_image)

    val lottieAnimationView: ZLottieAnimationView? = itemView.findViewById(R.id.lottie_animation_view)

    val negativeButton: ZButton? = itemView.findViewById(R.id.negative_button)

    val popupIcon: ZIconFontTextView? = itemView.findViewById(R.id.popup_icon)

    val popupMessage: ZTextView? = itemView.findViewById(R.id.popup_message)

    val popupTitle: ZTextView? = itemView.findViewById(R.id.popup_title)

    val positiveButton: ZButton? = itemView.findViewById(R.id.positive_button)

    val separatorFirst: View? = itemView.findViewById(R.id.separator1)

    val separatorSecond: View? = itemView.findViewById(R.id.separator2)

    val popupSubtitle: ZTextView? = itemView.findViewById(R.id.popup_subtitle1)

    val popupMessageLeftImage: ZRoundedImageView? = itemView.findViewById(R.id.popup_message_left_image)

    val arrowText: StaticTextView? = itemView.findViewById(R.id.arrow_text)

    val leftImage: ZRoundedImageView? = itemView.findViewById(R.id.left_image)

    val rightImage: ZRoundedImageView? = itemView.findViewById(R.id.right_image)

    /**
     * Read once at construction. size80, dimen14 and size100 pass through toInt(), which drops any
     * fraction, so 14.7 becomes 14.
     */
    val extraSpacing = d_2.f(itemView, R.dimen.sushi_spacing_extra)

    val size80 = d_2.f(itemView, R.dimen.size_80).toInt()

    val dimen14 = d_2.f(itemView, R.dimen.dimen_14).toInt()

    val size100 = d_2.f(itemView, R.dimen.size_100).toInt()


    /**
     * Runs after the size fields above are set, because it uses extraSpacing together with the
     * sushi_white color from itemView's resources.
     */
    init {
        AtomicViewUtils.setRoundedBackground(
            extraSpacing,
            itemView.context.resources.getColor(R.color.sushi_white),
            itemView
        )

    }
}
