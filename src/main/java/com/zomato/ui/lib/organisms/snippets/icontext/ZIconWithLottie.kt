package com.zomato.ui.lib.organisms.snippets.icontext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ToggleButtonConfig
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

/**
 * An icon that can play a short animation over itself (a bookmark that pops when tapped): it shows
 * its config's icon, selected while on and dimmed while off, and plays the config's animation when
 * turned on with an animation.
 */
open class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView = ZIconFontTextView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
    private val lottieView = LottieAnimationView(context).also {
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var config: ToggleButtonConfig? = null

    /** Whether the icon shows its on state. */
    var isToggledOn: Boolean = false
        private set

    fun setData(config: ToggleButtonConfig?) {
        this.config = config
        showState()
    }

    /** Shows the icon on ([isOn]) or off; turning on with [animate] plays the animation over it. */
    fun setToggleStateAndAnimate(isOn: Boolean, animate: Boolean) {
        isToggledOn = isOn
        showState()
        val url = config?.animationData?.url
        if (isOn && animate && !url.isNullOrEmpty()) {
            lottieView.visibility = View.VISIBLE
            SnippetHelper.loadAnimation(lottieView, url)
        } else {
            lottieView.visibility = View.GONE
        }
    }

    fun setSelectedState(isSelected: Boolean, animate: Boolean) = setToggleStateAndAnimate(isSelected, animate)

    private fun showState() {
        AtomicViewUtils.setIconData(iconView, config?.buttonStateON?.icon)
        iconView.isSelected = isToggledOn
        iconView.alpha = if (isToggledOn) 1f else OFF_ALPHA
    }

    private companion object {
        const val OFF_ALPHA = 0.5f
    }
}
