package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/**
 * The write-review presenter's listener: turns its events into what [fragment]'s page shows.
 * The fragment is held weakly, as the presenter may outlive its view. The page's post button sends the review.
 */
class ReviewFragmentCallback(fragment: WriteReviewFragment) : WriteReviewFragment.ReviewFragmentListener {

    private val fragmentRef = WeakReference(fragment)

    init {
        fragment.binding?.postButton?.setOnClickListener { fragmentRef.get()?.viewModel?.postReview() }
    }

    /** Whether the draft differs from the saved one, as last reported by the page. */
    var hasUnsavedChanges = false
        private set

    override fun onClose() {
        fragmentRef.get()?.handleActionItem(ActionItemData(actionType = ACTION_DISMISS_PAGE))
    }

    override fun onBackPressedConfirmed() {
        onClose()
    }

    override fun onTagsLoaded(tags: ArrayList<*>?) {
        fragmentRef.get()?.updateSubmitState()
    }

    override fun onPhotosSelected(photos: ArrayList<Photo>?) {
        val presenter = fragmentRef.get()?.viewModel ?: return
        presenter.viewElementsData18.value = ZGalleryPhotoRowData(photos ?: ArrayList())
        presenter.refreshState()
    }

    override fun onRatingChanged(rating: Int) {
        // A rating hides the prompt to rate.
        fragmentRef.get()?.viewModel?.viewElementsData12?.value = if (rating > 0) View.GONE else View.VISIBLE
    }

    override fun onTagsChanged() {
        fragmentRef.get()?.updateSubmitState()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        hasUnsavedChanges = isLoading
    }

    override fun onErrorShown(message: String) {
        fragmentRef.get()?.viewModel?.viewElementsData25?.value = message
    }

    /** On a back press with something to lose: asks whether to save, discard or go on writing. */
    override fun onSubmitStateChanged(enabled: Boolean) {
        val fragment = fragmentRef.get() ?: return
        val context = fragment.context ?: return
        if (!enabled) return
        val alertData = fragment.createDiscardAlertData(context)
        alertData.negativeAction?.clickAction = ActionItemData(actionType = ACTION_DISMISS_PAGE)
        fragment.handleActionItem(ActionItemData(actionType = ACTION_ALERT, actionData = alertData))
    }

    override fun onRetry() {
        fragmentRef.get()?.viewModel?.viewElementsData1?.value = View.GONE
    }

    override fun onSectionsLoaded(param1: String, param2: String, sections: List<ReviewSectionItem>?) {
        fragmentRef.get()?.viewModel?.viewElementsData20?.value = sections.orEmpty().filterIsInstance<UniversalRvData>()
    }

    override fun onDraftRestored(tags: ArrayList<*>) {
        fragmentRef.get()?.viewModel?.tagCount?.value = tags.size
    }

    /** Shows or hides the device photos to pick from. */
    fun showPhotoSelection(show: Boolean) {
        val presenter = fragmentRef.get()?.viewModel ?: return
        presenter.viewElementsData24.value =
            if (show && !presenter.initData5.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        const val ACTION_DISMISS_PAGE = "dismiss_page"
        const val ACTION_ALERT = "alert"
    }
}
