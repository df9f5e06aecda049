/*
 * Each class is an androidx Observer that holds the fragment and acts when a new value arrives.
 * Views are reached through fragment.binding with safe calls, so while the binding is null an
 * observer does nothing, and the next value is applied normally. Most observers set a single view
 * property. A few also call back into the fragment (setToastSpacing, onTagViewAttached,
 * updateSubmitState, WriteReviewFragment.syncReviewText) or read the presenter's minTagCount. The
 * loading observer is the only one that assigns a fragment field directly.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewTagView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

// The write-review page's view bindings: each observer shows one presenter value on one view.

class ObserveViewElements1(private val fragment: WriteReviewFragment) : Observer<Int> {
    /**
     * The value goes straight to visibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE; the same holds for every other Int visibility observer here.
     */
    override fun onChanged(value: Int) {
        fragment.binding?.noContentView?.visibility = value
    }
}

class ObserveViewElements2(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.noContentView?.setNoContentViewType(value)
    }
}

class ObserveViewElements3(private val fragment: WriteReviewFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding?.noContentView?.setTitle(value)
    }
}

class ObserveViewElements4(private val fragment: WriteReviewFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding?.noContentView?.setMessage(value)
    }
}

/** The photo toast: hidden when there is none. */
class ObserveViewElements5(private val fragment: WriteReviewFragment) : Observer<V2ImageTextSnippetDataType10?> {
    override fun onChanged(value: V2ImageTextSnippetDataType10?) {
        // setData runs first, even with null, and visibility follows from the same value: null
        // gives GONE and any data gives VISIBLE.
        fragment.binding?.photoToastSnippet?.apply {
            setData(value)
            visibility = if (value == null) View.GONE else View.VISIBLE
        }
    }
}

/** The review toast: hidden when there is none. */
class ObserveViewElements6(private val fragment: WriteReviewFragment) : Observer<V2ImageTextSnippetDataType10?> {
    override fun onChanged(value: V2ImageTextSnippetDataType10?) {
        // Same order as the photo toast: set the data first, then show or hide the snippet by
        // whether the value is null.
        fragment.binding?.reviewToastSnippet?.apply {
            setData(value)
            visibility = if (value == null) View.GONE else View.VISIBLE
        }
    }
}

class ObserveViewElements7(private val fragment: WriteReviewFragment) : Observer<ReviewToastSectionItemData?> {
    override fun onChanged(value: ReviewToastSectionItemData?) {
        // A null section leaves the snippet's spacing as it was; nothing is reset.
        val snippet = fragment.binding?.photoToastSnippet ?: return
        if (value != null) fragment.setToastSpacing(snippet, value)
    }
}

class ObserveViewElements8(private val fragment: WriteReviewFragment) : Observer<ReviewToastSectionItemData?> {
    override fun onChanged(value: ReviewToastSectionItemData?) {
        val snippet = fragment.binding?.reviewToastSnippet ?: return
        if (value != null) fragment.setToastSpacing(snippet, value)
    }
}

class ObserveViewElements9(private val fragment: WriteReviewFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null value removes the hint.
        fragment.binding?.editText?.hint = value
    }
}

/** Text restored from the saved draft, with the cursor at its end. */
class ObserveViewElements10(private val fragment: WriteReviewFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        val editText = fragment.binding?.editText ?: return
        // setText would move the cursor and notify text watchers again, so text the box already
        // holds is left alone. A null value leaves the box unchanged rather than clearing it.
        if (value == null || value == editText.text?.toString()) return
        editText.setText(value)
        // Places the cursor after the last character, so "hello" gives selection 5.
        editText.setSelection(value.length)
    }
}

class ObserveViewElements11(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.ratingBar?.visibility = value
    }
}

class ObserveViewElements12(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.ratingPromptButton?.visibility = value
    }
}

class ObserveViewElements13(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.tagContainer?.visibility = value
    }
}

/** One tag view per tag type, in order; the submit state is then recomputed. */
class ObserveViewElements14(private val fragment: WriteReviewFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        val container = fragment.binding?.tagContainer ?: return
        // Clearing first makes a new list replace the old tag views instead of adding to them; for
        // example, ["dish", "trait"] gives exactly two views in that order.
        container.removeAllViews()
        for (type in value) {
            val tagView = WriteReviewTagView(container.context).also { it.type = type }
            container.addView(tagView)
            // Called after addView, so the tag view is already inside the container when the
            // fragment wires it up.
            fragment.onTagViewAttached(tagView)
        }
        // Runs once after the loop, and also when the list is empty, since removing every tag view
        // can change whether a review may be sent.
        fragment.updateSubmitState()
    }
}

class ObserveViewElements15(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.tagPopup?.visibility = value
    }
}

class ObserveViewElements16(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.photoRow?.visibility = value
    }
}

/** The submit state: the post button works only while a review can be sent. */
class ObserveViewElements17(private val fragment: WriteReviewFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding?.postButton?.isEnabled = value
    }
}

class ObserveViewElements18(private val fragment: WriteReviewFragment) : Observer<ZGalleryPhotoRowData> {
    override fun onChanged(value: ZGalleryPhotoRowData) {
        // The whole data set is handed over, and ZGalleryPhotoRow.setData redraws every thumbnail.
        fragment.binding?.photoRow?.setData(value)
    }
}

/** A new rating can change whether the review may be sent. */
class ObserveViewElements19(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // The rating value itself is not used; the change only triggers the recomputation.
        fragment.updateSubmitState()
    }
}

class ObserveViewElements20(private val fragment: WriteReviewFragment) : Observer<List<UniversalRvData>> {
    override fun onChanged(value: List<UniversalRvData>) {
        // When the fragment has no adapter, the sections are dropped.
        fragment.adapter?.setItems(value)
    }
}

/** Loading shows the loader in the no-content view. */
class ObserveViewElements21(private val fragment: WriteReviewFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Stored before the binding check, so the fragment's flag follows loading even when there
        // are no views.
        fragment.isLoading = value
        val noContentView = fragment.binding?.noContentView ?: return
        if (value) {
            noContentView.visibility = View.VISIBLE
            noContentView.showLoading()
        } else {
            // Hides the no-content view when loading ends, overriding any visibility set earlier
            // by the visibility observer.
            noContentView.visibility = View.GONE
        }
    }
}

class ObserveViewElements22(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.dismissButton?.visibility = value
    }
}

class ObserveViewElements23(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.backButton?.visibility = value
    }
}

class ObserveViewElements24(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.binding?.galleryPhotoRow?.visibility = value
    }
}

class ObserveViewElements25(private val fragment: WriteReviewFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A detached fragment has no context, so no toast is shown. Null or empty messages are
        // skipped as well, for example the "" that postReview passes on when the server sends no
        // message.
        val context = fragment.context ?: return
        if (!value.isNullOrEmpty()) Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}

/** The tag container is marked once it holds the minimum number of tags. */
class ObserveViewElements26(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // With no presenter nothing changes. With minTagCount 3, counts 0 to 2 leave the container
        // unmarked and 3 or more mark it.
        val minTagCount = fragment.viewModel?.minTagCount ?: return
        fragment.binding?.tagContainer?.isActivated = value >= minTagCount
    }
}

class ObserveViewElements27(private val fragment: WriteReviewFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val editText = fragment.binding?.editText ?: return
        // True moves focus into the text box; ReviewRendererCallback sends true when a section is
        // tapped.
        if (value) editText.requestFocus() else editText.clearFocus()
    }
}

/** Each change of the text length hands the text and its tags to the presenter. */
class ObserveViewElements28(private val fragment: WriteReviewFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // The count itself is ignored; the fragment's companion function reads the current text
        // and tags from the fragment.
        WriteReviewFragment.syncReviewText(fragment)
    }
}
