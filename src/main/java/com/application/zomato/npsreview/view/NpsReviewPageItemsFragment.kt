package com.application.zomato.npsreview.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding

/** One page of the order feedback (NPS) form: its questions in a scrolling column. */
class NpsReviewPageItemsFragment : Fragment() {

    lateinit var binding: NpsReviewPageItemsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NpsReviewPageItemsFragmentBinding(null, inflater.inflate(R.layout.nps_review_page_items_fragment, container, false))
        return binding.root
    }

    companion object {
        /** Scrolls [scrollView] so that [target] (a question inside it) is in view. */
        @JvmStatic
        fun scrollToView(scrollView: NestedScrollView, target: View) {
            val rect = Rect()
            target.getDrawingRect(rect)
            scrollView.offsetDescendantRectToMyCoords(target, rect)
            scrollView.smoothScrollTo(0, rect.top)
        }
    }
}
