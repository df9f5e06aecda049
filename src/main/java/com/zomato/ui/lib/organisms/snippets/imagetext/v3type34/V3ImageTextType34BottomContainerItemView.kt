/*
 * Shows one bottom-container item and hides itself when there is no item. setData stores the data
 * and switches visibility between GONE and VISIBLE.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One item of the type 34 bottom container; a tap on its right icon goes to [listener]. */
class V3ImageTextType34BottomContainerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        /**
         * The parent snippet id travels with the item, so the receiver knows which snippet the tap
         * came from.
         */
        fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
            data: V3ImageTextType34BottomContainerItemData?,
            parentSnippetId: String?,
        )
    }

    var itemData: V3ImageTextType34BottomContainerItemData? = null

    fun setData(data: V3ImageTextType34BottomContainerItemData?) {
        itemData = data
        // GONE, not INVISIBLE, so a null item takes up no space.
        visibility = if (data == null) GONE else VISIBLE
    }
}
