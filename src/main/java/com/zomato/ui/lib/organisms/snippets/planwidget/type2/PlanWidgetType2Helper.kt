package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The plan widget type 2; a tap on its button is tracked and hands the button's action to [interaction]. */
class PlanWidgetType2Helper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPlanWidgetType2ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    var snippetData: PlanWidgetSnippetDataType2? = null
        private set

    fun setData(data: PlanWidgetSnippetDataType2?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    companion object {
        /** A tap on [snippet]'s button: tracked, then its action handed to the interaction. */
        @JvmStatic
        fun handleClick(snippet: PlanWidgetType2Helper) {
            io.perfmark.AppHolder.atomicProvider?.trackClick(snippet.snippetData?.buttonData)
            snippet.interaction?.onPlanWidgetType2ButtonClicked(snippet.snippetData?.buttonData?.clickAction)
        }
    }
}
