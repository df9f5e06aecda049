/*
 * Declares an order-tracking image snippet view with its Gson-mapped data, one image, and the
 * listener contract for image taps; the view keeps the data and listener in plain mutable
 * properties.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/** An order-tracking image snippet; a tap on the image hands its action to [listener]. */
class CrystalSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?)
    }

    /**
     * Gson fills imageData from the "image" key, leaving it null when absent.
     */
    class Data(
        @SerializedName("image") @Expose val imageData: ImageData? = null
    ) : Serializable

    var snippetData: Data? = null
    var listener: Listener? = null
}
