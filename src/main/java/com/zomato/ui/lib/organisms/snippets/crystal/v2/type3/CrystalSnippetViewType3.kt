package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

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
import java.io.Serializable

/** The server's data of the order-tracking snippet v2 type 3: its title and its bottom button. */
class CrystalSnippetDataType3(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData = ButtonData(),
) : UniversalRvData, Serializable

/** The order-tracking snippet v2 type 3; a tap on its bottom button is tracked and goes to [interaction]. */
class CrystalSnippetViewType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onBottomButtonClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType3)
    }

    val bottomButtonView = ZButton(context).also { addView(it) }

    fun setData(data: CrystalSnippetDataType3) {
        bottomButtonView.text = data.bottomButton.text
        bottomButtonView.setOnClickListener(SwitchClickListener(0, data, this))
    }
}
