package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.SnippetClickListener

/** The ticket snippet (type 2): pages of tickets; its back arrow ([previousView]) shows the page before. */
class ZTicketSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var viewPager: ViewPager? = ViewPager(context).also { addView(it) }

    val previousView: View = View(context).also {
        addView(it)
        it.setOnClickListener(SnippetClickListener(this, 17))
    }
}
