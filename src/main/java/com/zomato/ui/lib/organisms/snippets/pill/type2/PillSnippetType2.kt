package com.zomato.ui.lib.organisms.snippets.pill.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** The pill snippet type 2: a row of pills, one selectable at a time, and an input field some pills ask for; a choice goes to [listener]. */
class PillSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag)
    }

    var listener: Interaction? = null

    var snippetData: PillSnippetType2Data? = null
        private set

    /** The pills, one child view per tag, in the tags' order. */
    val flexbox: FlexboxLayout = FlexboxLayout(context).also {
        it.flexWrap = FlexWrap.WRAP
        addView(it)
    }

    /** Where the user types, for the pills that ask for it. */
    val inputField: ZTextInputField = ZTextInputField(context).also {
        it.visibility = GONE
        addView(it)
    }

    init {
        orientation = VERTICAL
    }

    fun setData(data: PillSnippetType2Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        flexbox.removeAllViews()
        data?.tags?.forEach { tag ->
            val pill = TextView(context)
            flexbox.addView(pill)
            updateTag(pill, tag)
        }
    }

    /** Shows [tag] in its pill view: its text, and selected or not. */
    fun updateTag(view: View, tag: PillSnippetType2Tag) {
        (view as? TextView)?.text = tag.title?.text
        view.isSelected = tag.isSelected == true
    }
}
