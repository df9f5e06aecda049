package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * A list's heading row ([TitleRvData]): the title and, when the data has a button, a "see all" label
 * whose tap goes to [listener]. The label hides while the list below is expanded, animated by [transition].
 */
class TitleVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: SnippetInteractionListener? = null,
) : FrameLayout(context, attrs) {

    val root: ViewGroup = LayoutInflater.from(context).inflate(R.layout.item_title_rv, this, false) as ViewGroup
    val titleTV: TextView = root.findViewById(R.id.title)
    val seeAllTV: TextView = root.findViewById(R.id.button)
    val transition: Transition = AutoTransition()

    var titleRvData: TitleRvData? = null

    init {
        addView(root)
        seeAllTV.setOnClickListener(ViewClickRouter(this, 0))
    }

    fun setData(data: TitleRvData?) {
        titleRvData = data
        AtomicViewUtils.setTextData(titleTV, data?.title)
        val buttonText = data?.button?.text
        seeAllTV.visibility = if (buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        seeAllTV.text = buttonText
    }

    fun handleTitleClick(data: TitleRvData) {
        listener?.titleButtonClicked(data)
    }
}
