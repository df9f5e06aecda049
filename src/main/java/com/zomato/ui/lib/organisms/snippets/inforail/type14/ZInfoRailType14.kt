package com.zomato.ui.lib.organisms.snippets.inforail.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The info rail type 14; a tap on its bottom container hands its [data] to the listener. */
class ZInfoRailType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class Data(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable

    var data: Data? = null

    /** The same as [data]. */
    val railData: Data?
        get() = data

    interface InfoRailType14Listener {
        fun onZInfoRailType14BottomContainerClicked(data: Data?)
        fun onZInfoRailType14Clicked(data: Data?)
    }
}
