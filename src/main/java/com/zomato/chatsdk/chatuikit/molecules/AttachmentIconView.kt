package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.Serializable

/** An attachment option of the chat's input (camera, gallery, document); a tap hands its type to [listener]. */
class AttachmentIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    class IconData(val iconType: String? = null) : Serializable

    interface Listener {
        fun onIconClicked(iconType: String)
    }

    var iconData: IconData? = null
    var listener: Listener? = null
}
