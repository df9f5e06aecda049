/*
 * Binds one search auto-suggest row. The click listener is attached once in init and reads
 * suggestionData only when tapped, so setData must store the item before any click can report it.
 * setData highlights the query prefix inside the keyword and sets the icon. Any exception raised
 * while building or applying the text is logged through ProviderHolder's provider instead of being
 * thrown.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import io.perfmark.ProviderHolder

class MenuSearchAutoSuggestVH(
        itemView: View,
        val listener: MenuSearchListener? = null
) : RecyclerView.ViewHolder(itemView), DataBindable<Any> {

    /**
     * Set only by setData. It stays null until the first non-null bind, so a click before then
     * passes null to the listener.
     */
    var suggestionData: MenuSearchAutoSuggestData? = null
    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    private val iconView: ZIconFontTextView = itemView.findViewById(R.id.icon)

    init {
        val root = itemView.findViewById<LinearLayout>(R.id.root)
        val padding16 = R.dimen.sushi_spacing_extra.dimenToPx(AtomicInitHolder.context)
        val padding12 = R.dimen.sushi_spacing_macro.dimenToPx(AtomicInitHolder.context)
        // The lambda reads suggestionData when the click happens. Rebinding the holder to another
        // item changes what gets reported without attaching a new listener.
        root.setOnClickListener { listener?.onTextClicked(root, suggestionData) }
        setRoundedCorners(AtomicInitHolder.context.resources.getDimensionPixelSize(R.dimen.size_20), 0, root)
        root.setPadding(padding16, padding12, padding16, padding12)
    }

    override fun setData(data: Any?) {
        // A null argument returns at once, so the previous suggestion, title and icon stay on
        // screen.
        val item = data as MenuSearchAutoSuggestData? ?: return
        // The item is stored before the try block. Clicks report this item even if the title or
        // icon update below fails.
        suggestionData = item
        try {
            // The spans cover the first query.length characters. For example, keyword "paneer
            // tikka" with query "pan" makes the first 3 characters bold. An empty or null query
            // adds no spans. A query longer than the keyword makes setSpan throw, and the catch
            // below runs.
            val sb = SpannableStringBuilder(item.keyword)
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                item.query?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sb.setSpan(
                ForegroundColorSpan(itemView.resources.getColor(R.color.sushi_black)),
                0,
                item.query?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This runs only after both spans succeed. On an exception, the title and icon keep
            // their earlier content.
            titleView.setText(sb)
            iconView.setIconFontData(item.icon)
        } catch (e: Exception) {
            // The event gets a fixed tag plus the exception message, or an empty string when the
            // message is null. With no provider set, nothing is logged.
            val vars = arrayListOf("ZSearchAutoSuggestViewHolder", e.message.orEmpty())
            ProviderHolder.provider?.logEvent("SPAN_EXCEPTION", vars)
            ProviderHolder.provider?.logException(e)
        }
    }

    interface MenuSearchListener {
        fun onTextClicked(v: View, clickedObject: MenuSearchAutoSuggestData?)
    }
}
