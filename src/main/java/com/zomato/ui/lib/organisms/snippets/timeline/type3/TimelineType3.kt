package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.inforail.type3.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** The timeline snippet (type 3): a header and one row per stage; taps go to [interaction]. */
class TimelineType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onTimelineType3InstructionEdit(item: TimelineData?, data: TimelineDataType3?)
        fun onTimelineType3RightIconClicked(item: TimelineData?, data: TimelineDataType3?)
        fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?)
    }

    /** The same as [interaction]. */
    val listener: Interaction?
        get() = interaction

    var currentData: TimelineDataType3? = null
        private set

    /** The same as [currentData]. */
    val dataType3: TimelineDataType3?
        get() = currentData

    /** Shows [data]: a tap on a stage's row edits its instruction; the header is the first child. */
    fun setData(data: TimelineDataType3?) {
        currentData = data
        removeAllViews()
        orientation = VERTICAL
        addView(com.zomato.ui.atomiclib.atom.ZTextView(context).also { it.text = data?.header?.text; it.setOnClickListener(SnippetClickListener(this, 20)) })
        data?.items?.forEach { item ->
            addView(com.zomato.ui.atomiclib.atom.ZTextView(context).also { it.text = item.title?.text; it.setOnClickListener(ClickDispatcher(13, this, item)) })
        }
    }
}
