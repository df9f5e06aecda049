package androidx.core.view

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingHelper

/**
 * The app's colour update listener that R8 moved into this package: applies an ARGB animator's
 * colour to [target], by [kind]: 1 = the assisted-buying pill's icon (target an
 * [AssistedBuyingHelper]), the only kind created.
 */
class ColorAnimatorUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val color = animation.animatedValue as Int
        when (kind) {
            1 -> when (val icon = (target as AssistedBuyingHelper).iconView) {
                is TextView -> icon.setTextColor(color)
                is ImageView -> icon.setColorFilter(color)
            }
        }
    }
}
