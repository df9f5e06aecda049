package com.zomato.library.mediakit.reviews.writereview

import androidx.lifecycle.Observer
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The saved draft as read at start: the page hears it was restored with its tags. */
class InitObservers1(private val fragment: WriteReviewFragment) : Observer<ReviewDraftState.Draft?> {
    override fun onChanged(value: ReviewDraftState.Draft?) {
        val tags = ArrayList<ReviewTagItemData>()
        value?.reviewTags?.values?.forEach { tags.addAll(it) }
        if (value != null) fragment.viewModel?.listener?.onDraftRestored(tags)
    }
}

/** The tags restored with the draft. */
class InitObservers2(private val fragment: WriteReviewFragment) : Observer<ArrayList<ReviewTagItemData>> {
    override fun onChanged(value: ArrayList<ReviewTagItemData>) {
        fragment.viewModel?.listener?.onTagsLoaded(value)
    }
}

/** The rating the page opens with (0 when none). */
class InitObservers3(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.viewModel?.listener?.onRatingChanged(value)
    }
}

/** Unsaved changes: only then does the dismiss button (discard) work. */
class InitObservers7(private val fragment: WriteReviewFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding?.dismissButton?.isEnabled = value
    }
}
