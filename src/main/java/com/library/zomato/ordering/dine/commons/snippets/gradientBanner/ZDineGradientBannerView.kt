/*
 * Pairs a FrameLayout banner view with its Gson-mapped data class: the JSON keys "title" and
 * "button" fill ZDineGradientBannerData, which the view keeps in currentData. The host hears a tap
 * through Interaction, which can be given at construction or assigned afterwards.
 */
package com.library.zomato.ordering.dine.commons.snippets.gradientBanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A dine-in banner on a gradient with a button; the button's tap goes to [interaction]. */
class ZDineGradientBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * Only the button's action is passed, not the banner's data, so a host that needs the
         * title must read currentData itself.
         */
        fun onButtonClicked(clickAction: ActionItemData?)
    }

    /**
     * This is null until data is assigned, and it is the view's only record of what it shows.
     */
    var currentData: ZDineGradientBannerData? = null
}

/**
 * Both fields default to null, so a missing key leaves them null.
 */
class ZDineGradientBannerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null
) : UniversalRvData, Serializable
