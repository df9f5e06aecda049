package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A list row showing a v2 image-text snippet type 41 ([mData]); a tap on its button goes to the button listener. */
class ImageTextType41Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The snippet's data: its button. */
    class Data(val button: ButtonData? = null) : Serializable

    interface ButtonClickListener {
        fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)
    }

    var mData: Data? = null
}
