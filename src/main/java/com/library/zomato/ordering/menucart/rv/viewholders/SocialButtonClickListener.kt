/*
 * On click, swaps the header's share button for a progress indicator and reports the holder
 * position and button data.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.ClickCallback

class SocialButtonClickListener(private val viewHolder: CustomisationHeaderViewHolder,
                                private val socialButtonData: SocialButtonData
) : ClickCallback {
    override fun onClick() {
        with(viewHolder) {
            // The progress indicator is shown before the callback runs; this listener never brings
            // the button back.
            shareProgress.visibility = View.VISIBLE
            shareButton.visibility = View.GONE
            interaction.onSocialButtonClicked(adapterPosition, socialButtonData)
        }
    }
}
