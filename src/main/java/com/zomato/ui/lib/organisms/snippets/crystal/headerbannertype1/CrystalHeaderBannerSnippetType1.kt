/*
 * Holds a header banner's data and callback: Data carries the banner's click action, its button
 * and a right icon, and Interaction has one method per tappable part, each given that part's
 * action. snippetData and listener are read-only aliases of data and interaction, so setting
 * either var changes both.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The order-tracking page's header banner with a button; taps go to [interaction]. */
class CrystalHeaderBannerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each method takes a nullable action, so implementations must handle parts that came without
     * one.
     */
    interface Interaction {
        fun onCrystalHeaderBannerSnippetType1Clicked(clickAction: ActionItemData?)
        fun onCrystalHeaderBannerSnippetType1ButtonClicked(clickAction: ActionItemData?)
        fun onCrystalHeaderBannerRightIconClicked(clickAction: ActionItemData?)
    }

    class Data(
        @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
        @SerializedName("button") @Expose val buttonData: ButtonData? = null,
        @SerializedName("right_icon") @Expose val iconData: IconData? = null
    ) : Serializable

    var data: Data? = null
    val snippetData: Data? get() = data
    var interaction: Interaction? = null

    /** The same [interaction], under the name the banner's own tap handler uses. */
    val listener: Interaction?
        get() = interaction
}
