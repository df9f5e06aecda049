package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/** An image with a title over a gradient; a tap runs its [clickAction]. */
class ImageTitleWithGradientData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
) : Serializable

/** The server's data of the restaurant card v2 type 7: its items at the bottom. */
class V2RestaurantCardDataType7(
    @SerializedName("bottom_items") @Expose val bottomItems: List<ImageTitleWithGradientData>? = null,
) : UniversalRvData, Serializable

/** The restaurant card v2 type 7; a tap on its bottom item runs the first item's action through [interaction]. */
class V2RestaurantCardType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?)
    }

    fun setData(data: V2RestaurantCardDataType7) {
        setOnClickListener(SwitchClickListener(14, this, data))
    }
}
