package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher
import java.io.Serializable

/** The server's data of the image-text snippet v3 type 27: a title, a right button and the animation its tap plays. */
class V3ImageTextSnippetDataType27(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("right_button_progress_lottie") @Expose val rightButtonProgressLottie: AnimationData? = null,
) : UniversalRvData, Serializable {
    /** Whether the button's progress animation has been started. */
    var progressLottieCheck: Boolean = false
}

/** The image-text snippet v3 type 27: a tap on its right button is tracked and swaps its progress bar for the button's animation. */
class ZV3ImageTextSnippetType27 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val rightButtonView = ZButton(context).also { addView(it) }
    val urlWloadingProgress: View = ProgressBar(context).also { addView(it) }
    val mLottieAnimationView = LottieAnimationView(context).also { it.visibility = View.GONE; addView(it) }

    var data: V3ImageTextSnippetDataType27? = null
        private set

    fun setData(data: V3ImageTextSnippetDataType27?) {
        this.data = data
        rightButtonView.text = data?.rightButton?.text
        rightButtonView.setOnClickListener(SnippetClickDispatcher(this, 23))
    }
}
