package com.library.zomato.ordering.nitro.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.library.zomato.ordering.data.MiniCartConfig
import com.library.zomato.ordering.menucart.utils.MiniCartRvHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The floating menu button of the menu page: open (active) while its menu shows, closed otherwise. */
class MenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var isActive: Boolean = false

    /** The mini cart the button opens: the helper that keeps its rows, and its list's adapter; null until the menu sets them up. */
    var miniCartRvHelper: MiniCartRvHelper? = null
    var adapter: UniversalAdapter? = null

    fun closeMenu() {
        isActive = false
    }

    /** How the mini cart looks (its checkout button's add and remove animations); none until the menu sets it. */
    var miniCartConfig: MiniCartConfig? = null

    /** The button's add and remove animations, once the button shows them; none by default. */
    class Binding(var addAnimation: ZLottieAnimationView? = null, var removeAnimation: ZLottieAnimationView? = null)

    val binding = Binding()

    /** The cart has no dishes to list: the button closes its mini cart, as asked from [source]. */
    fun updateState(source: String? = null) = collapse(source)

    /** Whether the button's menu is open: the same as [isActive]. */
    val isExpanded: Boolean
        get() = isActive

    /** Closes the button's menu, as asked from [source] (e.g. "ar_menu" for the smart menu). */
    fun collapse(source: String? = null) = closeMenu()

    /** The button's state as the menu sets it, and the dish count it shows with it. */
    var buttonState: Int = 0
        private set
    var itemCount: Int = 0
        private set

    fun setButtonState(state: Int, count: Int) {
        buttonState = state
        itemCount = count
    }

    fun setNextMessage(message: String?) {
        text = message
    }
}
