package com.library.zomato.ordering.fab

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The menu's floating "Browse menu" button; its popup lists the menu's sections ([FabListData]),
 * each of which scrolls the menu to that section.
 */
class MenuFab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** One section of the menu as the popup lists it: its name and how many dishes it holds. */
    open class FabListData(
        val id: String? = null,
        val name: String? = null,
        val count: Int = 0
    ) : Serializable, UniversalRvData

    /** A group of sections that the popup shows collapsed until tapped. */
    class FabListDataV2(
        id: String? = null,
        name: String? = null,
        count: Int = 0,
        val firstItemMenuID: String? = null,
        var isCollapsed: Boolean = true
    ) : FabListData(id, name, count)

    val uiHandler = Handler(Looper.getMainLooper())

    /** The popup's list, its adapter and layout manager; null until [setData] gives it sections. */
    var adapter: UniversalAdapter? = null
        private set
    var layoutManager: LinearLayoutManager? = null
        private set
    var fabPopup: FabPopup? = null
        private set

    /** The screen's setup of the button: the menu list it scrolls. */
    class FabConfig(val recyclerView: RecyclerView?)

    var fabConfig: FabConfig? = null


    private val buttonView = TextView(context).apply { setText(R.string.menu_fab_title) }

    init {
        addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        // The button opens the section list, and closes it when it is open.
        buttonView.setOnClickListener {
            val popup = fabPopup ?: return@setOnClickListener
            if (popup.isShowing) popup.closeThen(Runnable { }) else popup.show()
        }
    }

    /** Lists [items] in the button's popup; a tapped section reaches [listener] once the popup has closed. */
    fun setData(items: List<FabListData>, listener: MenuFabHost.FabListener?) {
        fabPopup?.let { removeView(it.recyclerView) }
        val manager = LinearLayoutManager(context)
        val fabAdapter = UniversalAdapter(listOf(MenuFabListRenderer(MenuFabListener(this, listener))))
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = fabAdapter
            visibility = GONE
        }
        addView(list, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        fabAdapter.setItems(items)
        adapter = fabAdapter
        layoutManager = manager
        fabPopup = FabPopup(list)
    }

    /** Whether the section list shows over the button. */
    /** Stops the button's running animation where it is. */
    fun cancelAnimation() = animate().cancel()

    fun isExpanded(): Boolean = fabPopup?.isShowing == true

    /** Closes the section list. */
    fun collapse() {
        fabPopup?.closeThen(Runnable { })
    }

    /**
     * The menu button as a screen holds it: the button ([fabView]) with its hint and label, the
     * title block over the open menu ([textContainer]) and the close control. [clickListener] takes
     * the taps on the button and the close control while the menu is open; [onToggle] opens or
     * closes the menu itself.
     */
    class MenuFabContainer(
        val fabView: View,
        val hintView: View?,
        val textContainer: View,
        val titleView: ZTextView,
        val subtitleView: ZTextView,
        val closeView: View,
        val labelView: TextView,
        val clickListener: View.OnClickListener,
        private val onToggle: (Boolean) -> Unit,
    ) {
        /** What the server sends for the button: its tooltip and the title block of its open menu. */
        class ButtonData(val tooltipConfig: ToolTipConfigData? = null, val fabListConfigData: FabListConfigData? = null) : Serializable

        /** The title and subtitle shown over the open menu. */
        class FabListConfigData(val title: TextData? = null, val subtitle1Data: TextData? = null) : Serializable

        var menuOpen: Boolean = false
        var buttonData: ButtonData? = null

        /** Shows the button's hint, faded in when [config] asks for animation. */
        fun showTooltip(config: ToolTipConfigData?) {
            val hint = hintView ?: return
            hint.visibility = VISIBLE
            if (config?.isAnimationRequired == true) {
                hint.alpha = 0f
                hint.animate().alpha(1f).start()
            }
        }

        fun showToolTip(config: ToolTipConfigData) = showTooltip(config)

        fun showTabToolTip(config: ToolTipConfigData?) = showTooltip(config)

        /** The button shows it opens the menu ([collapsed]) or closes it. */
        fun updateState(collapsed: Boolean) {
            fabView.isSelected = !collapsed
        }

        /** Opens ([open]) or closes the menu; [anchor] is the view it was opened from, if any. */
        fun onMenuToggle(open: Boolean, anchor: View?) {
            menuOpen = open
            onToggle(open)
        }
    }

    /** The open section list over the button. */
    class FabPopup(val recyclerView: RecyclerView) {
        val isShowing: Boolean get() = recyclerView.visibility == VISIBLE

        fun show() {
            recyclerView.visibility = VISIBLE
        }

        /** Closes the list, then runs [action]. */
        fun closeThen(action: Runnable) {
            recyclerView.visibility = GONE
            action.run()
        }
    }
}
