package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener
import java.io.Serializable

/** The server's data of the multi-line text snippet (type 6): a title and a middle container that expands. */
class MultiLineTextSnippetDataType6(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("mid_container") @Expose val midContainer: MidContainer? = null,
) : UniversalRvData, Serializable {

    /** The middle container: its lines, shown when [isExpanded] is 1, and the icon at its end that toggles it. */
    class MidContainer(
        @SerializedName("lines") @Expose val lines: List<TextData>? = null,
        @SerializedName("end_icon") @Expose val endIcon: IconData? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Int? = null,
    ) : Serializable
}

/** The multi-line text snippet (type 6): a tap on its end icon expands or collapses its lines. */
class MultiLineTextSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val titleView = ZTextView(context).also { addView(it) }
    val endIconView = ZIconFontTextView(context).also { addView(it) }
    val linesView = LinearLayout(context).also { it.orientation = VERTICAL; addView(it) }

    init {
        orientation = VERTICAL
    }

    /** Shows [data]: its lines only while the middle container is expanded; [rebind] is a rebind after a toggle. */
    fun setData(data: MultiLineTextSnippetDataType6?, @Suppress("UNUSED_PARAMETER") rebind: Boolean) {
        titleView.text = data?.title?.text
        endIconView.text = data?.midContainer?.endIcon?.code
        linesView.removeAllViews()
        data?.midContainer?.lines?.forEach { line -> linesView.addView(ZTextView(context).also { it.text = line.text }) }
        linesView.visibility = if (data?.midContainer?.isExpanded == 1) View.VISIBLE else View.GONE
        data?.let { endIconView.setOnClickListener(SwitchClickListener(12, it, this)) }
    }

    fun bindData(data: MultiLineTextSnippetDataType6?, rebind: Boolean) = setData(data, rebind)
}
