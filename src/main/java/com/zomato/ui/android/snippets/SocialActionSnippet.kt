/*
 * A like row whose liked state lives in isLiked, which only toggleLike changes, and is mirrored on
 * the like icon. requiresNetwork is a plain flag callers read and set. The icon is created and
 * added as the row's first child when the row is built.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A review's like/comment row; [toggleLike] sets the liked state and its icon. */
class SocialActionSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var requiresNetwork: Boolean = true
    var isLiked: Boolean = false
        private set
    val likeIcon: TextView = TextView(context).also { addView(it) }

    fun toggleLike(liked: Boolean, animate: Boolean) {
        isLiked = liked
        // Selected state on the icon follows isLiked, so state-based drawables and colours on it
        // change with the liked state.
        likeIcon.isSelected = liked
    }
}
