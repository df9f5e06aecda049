/*
 * Binds base restaurant card data and makes the whole card one tap target.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.vtype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** The restaurant card (type 2); a tap on the card tells the parent view's [interaction]. */
class V2RestaurantCardType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: V2RestaurantCardType2Interaction? = null,
) : FrameLayout(context, attrs) {

    interface V2RestaurantCardType2Interaction {
        fun onParentViewClicked()
    }

    var currentData: ZResCardBaseData? = null
        private set

    fun setData(data: ZResCardBaseData?) {
        currentData = data
        // A new ImageTextClickListener replaces the old one on every bind; the interaction is
        // handed over as it stands when setData runs, together with this view.
        setOnClickListener(ImageTextClickListener(9, interaction, this))
    }
}
