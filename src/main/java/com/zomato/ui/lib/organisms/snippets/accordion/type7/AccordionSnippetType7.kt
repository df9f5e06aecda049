/*
 * A view that holds an accordion's data, its interaction, its expand icon and its expanded
 * container; updateExpandedState shows or hides the container, and setEnabledState sets the view's
 * enabled flag.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type7

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** The accordion snippet type 7: a header whose icon opens and closes the [expandedContainer]. */
class AccordionSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: Data? = null
    var interaction: Interaction? = null
    var expandIcon: View? = null
    var expandedContainer: View? = null

    class Data(var expanded: Boolean = false)

    interface Interaction {
        fun handleAccordionSnippetType7Tap(data: Data?)
    }

    /**
     * GONE rather than INVISIBLE, so a closed container takes no room; a null container is
     * skipped.
     */
    fun updateExpandedState(expanded: Boolean) {
        expandedContainer?.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
    }
}
