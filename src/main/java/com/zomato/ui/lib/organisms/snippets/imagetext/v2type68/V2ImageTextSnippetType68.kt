package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener
import java.io.Serializable

/** The server's data of the image-text snippet v2 type 68 (a video card): its title, its action and the list it sits in. */
class V2ImageTextSnippetType68Data(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("parent_id") @Expose val parentId: String? = null,
) : BaseTrackingData(), UniversalRvData, Serializable

/** The image-text snippet v2 type 68: a video card; a tap hands its data to [interaction], its sound toggle to [listener]. */
class V2ImageTextSnippetType68 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)
        fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean)
    }

    /** The same as [interaction]. */
    val listener: Interaction?
        get() = interaction

    var data: V2ImageTextSnippetType68Data? = null
        private set

    /** The tracking entries of the shown data. */
    val trackingData: V2ImageTextSnippetType68Data?
        get() = data

    /** The sound toggle: its glyph shows whether the video is muted. */
    val soundView = ZIconFontTextView(context).also { addView(it) }

    fun setSoundState(isMuted: Boolean) {
        soundView.isSelected = isMuted
    }

    fun setData(data: V2ImageTextSnippetType68Data?) {
        this.data = data
        data?.let { setOnClickListener(ImageTextClickListener(2, this, it)) }
        soundView.setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher(this, 14))
    }
}
