/*
 * Stacks a full-size image and a call button pinned to the bottom end corner in one frame, with
 * setCallButtonShown switching the button on or off.
 */
package com.zomato.restaurantkit.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R

/** A page of the restaurant's menu as an image, with a button to call the restaurant over it. */
class ZMenuImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: ImageView = ImageView(context).also {
        // Added first, so it draws beneath the call button.
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Property initializers run in order, so this is added after the image and sits on top of it.
     */
    val callButton: TextView = TextView(context).apply { setText(R.string.call) }.also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setCallButtonShown(shown: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        callButton.visibility = if (shown) View.VISIBLE else View.GONE
    }
}
