/*
 * Binds one type 8 card: setData stores the data as snippetData, hides the view when it is null
 * and sets a SnippetClickListener built from this view, so a tap is handled through the view's own
 * public snippetData and interaction rather than through values copied at bind time.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** The restaurant card v2 type 8; a tap hands its action to [interaction]. */
class ZV2RestaurantCardType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ResCardType8Clicked(clickAction: ActionItemData?)
        fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    var snippetData: V2RestaurantCardDataType8? = null
        private set

    /** The same as [snippetData]. */
    val currentData: V2RestaurantCardDataType8?
        get() = snippetData

    fun setData(data: V2RestaurantCardDataType8?) {
        snippetData = data
        // GONE, not INVISIBLE, so a card bound to null leaves no gap.
        visibility = if (data == null) GONE else VISIBLE
        setOnClickListener(SnippetClickListener(this, 4))
    }
}
