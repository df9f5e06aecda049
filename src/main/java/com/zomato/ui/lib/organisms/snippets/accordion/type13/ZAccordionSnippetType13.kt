package com.zomato.ui.lib.organisms.snippets.accordion.type13

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An accordion with a header and its content; a tap on the header opens or closes it, and its
 * [arrowView] turns with [animator]. A null [Data.isExpanded] counts as expanded.
 */
class ZAccordionSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null
    ) : Serializable

    var data: Data? = null
    var animator: ValueAnimator? = null
    var arrowView: View? = null
    var header: View? = null
    var contentView: View? = null

    /** Shows the content only while the accordion is expanded. */
    fun refreshState() {
        contentView?.visibility = if (data?.isExpanded != false) View.VISIBLE else View.GONE
    }
}
