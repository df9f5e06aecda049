/*
 * Holds an accordion's state and views: Data carries the title, the expanded container's text and
 * the expanded flag, and setExpandedState turns that flag into the expanded container's
 * visibility, fading it in when asked. Taps are reported through Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An accordion whose container opens into [Data.expandedContainerData]; its [toggleIcon] turns
 * (over [animationDuration] ms) as it opens or closes, and [interaction] hears the taps.
 */
class AccordionType10Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The item-click callback has an empty default body, so an implementer has to supply only the
     * toggle and container callbacks.
     */
    interface Interaction {
        fun onZAccordionSnippetType10Toggled(data: Data?)
        fun onZAccordionSnippetType10ContainerClicked(data: Data?)

        fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) {}
    }

    class Data(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("expanded_container") @Expose val expandedContainerData: TextData? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null
    ) : Serializable

    var data: Data? = null
    var interaction: Interaction? = null
    var toggleIcon: View? = null
    var expandedContainer: View? = null
    var rotationAnimator: ViewPropertyAnimator? = null
    val animationDuration: Long = 200L

    /** Shows the expanded container while the data says expanded; [animate] fades it in. */
    fun setExpandedState(animate: Boolean) {
        // With no expanded container view, the call does nothing.
        val container = expandedContainer ?: return
        // Only an explicit true counts as expanded; false, a null flag or null data hides the
        // container.
        val expanded = data?.isExpanded == true
        container.visibility = if (expanded) View.VISIBLE else View.GONE
        // Only opening with animate fades: alpha restarts at 0 and rises to 1 over 200 ms. Closing
        // hides the container at once.
        if (expanded && animate) {
            container.alpha = 0f
            container.animate().alpha(1f).setDuration(animationDuration).start()
        }
    }
}
