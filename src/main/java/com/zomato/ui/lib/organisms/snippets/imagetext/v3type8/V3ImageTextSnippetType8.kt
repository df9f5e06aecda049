package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/**
 * The image-text snippet v3 type 8: a tap on it runs its action (or, without one, its bottom button's) through
 * [interaction]; a tap on its bottom button hands the button to [listener].
 */
class V3ImageTextSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: V3ImageTextSnippetType8Listener? = null,
    var listener: Listener? = null,
) : FrameLayout(context, attrs) {

    /** The snippet's data: its title, its action and its bottom button. */
    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    ) : UniversalRvData, Serializable

    interface V3ImageTextSnippetType8Listener {
        fun onV3ImageTextSnippetType8ItemClicked(clickAction: ActionItemData?)
    }

    interface Listener {
        fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?)
    }

    var currentData: Data? = null
        private set

    /** The same as [currentData]. */
    val itemData: Data?
        get() = currentData

    val bottomButtonView = ZButton(context).also { addView(it) }

    fun setData(data: Data?) {
        currentData = data
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener(4, interaction, this))
        bottomButtonView.setOnClickListener(SwitchClickListener(9, listener, this))
    }
}
