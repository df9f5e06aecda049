package com.zomato.ui.lib.organisms.snippets.rescards.v2type17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener
import java.io.Serializable

/** The restaurant card v2 type 17; a tap on its top-right circular icon goes to [interaction] when it is a [ResCard17Listener]. */
class ZV2RestaurantCardType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Any? = null,
) : FrameLayout(context, attrs) {

    /** The card's data: the restaurant's id and the circular icon at the card's top right. */
    class Data(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    ) : UniversalRvData, Serializable

    interface ResCard17Listener {
        fun onV2Res17TopRightCircularIconClicked(id: String?, view: View, icon: IconData?)
    }

    var currentData: Data? = null
        private set

    /** The top-right icon, shown when the data has one. */
    val topRightIconView = View(context).also { addView(it) }

    fun setData(data: Data?) {
        currentData = data
        topRightIconView.visibility = if (data?.topRightIcon == null) GONE else VISIBLE
        topRightIconView.setOnClickListener(SnippetClickListener(this, 2))
    }
}
