package com.application.zomato.bookmarks.views.actionsheets

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.UserCollectionResponse
import com.application.zomato.bookmarks.repo.BookmarkCollectionDataSource
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The collection sheet's state: the page's title, rows and footer button (enabled once there is a
 * choice to send), the loader, and the events that the sheet acts on (toast, close, the action a
 * save finished).
 */
class BookmarkCollectionActionViewModel(
    val curator: BottomSheetBookmarkCollectionCurator,
    val repository: BookmarkCollectionDataSource,
    val lifecycleOwner: LifecycleOwner,
) : ViewModel() {
    val paramBuilder = BookmarkSaveCollectionParamBuilder()
    val overlayState = MutableLiveData<NitroOverlayData>()
    val titleData = MutableLiveData<String?>()
    val snippetItems = MutableLiveData<List<UniversalRvData>>()
    val footerButtonData = MutableLiveData<ButtonData?>()
    val noteSnippetData = MutableLiveData<BookmarkCollectionTextInputSnippetData?>()
    val privateSnippetData = MutableLiveData<BookmarkCollectionPrivateSnippetData?>()
    val loaderVisibility = MutableLiveData<Boolean>()
    val dismissEvent = MutableLiveData<Unit>()
    val actionItemEvent = MutableLiveData<ActionItemData?>()
    val actionClickedEvent = MutableLiveData<ActionItemData?>()
    val actionDismissedEvent = MutableLiveData<ActionItemData?>()
    val toastEvent = MutableLiveData<String?>()
    val hideKeyboardEvent = MutableLiveData<Unit>()

    /** The save or create sent last: the sheet's one observer of their shared result hands each answer to it. */
    var sentActionData: ActionItemData? = null

    /** The page is on its way: the overlay shows progress. */
    fun prepareForFetch() {
        overlayState.value = overlay(NitroOverlayData.OVERLAY_TYPE_PROGRESS)
    }

    fun onDataFetched(resource: Resource<NextPageBookmarkCollectionData>) {
        when (resource.status) {
            Resource.Status.LOADING -> overlayState.value = overlay(NitroOverlayData.OVERLAY_TYPE_PROGRESS)
            Resource.Status.SUCCESS -> resource.data?.let { showPage(it) }
            else -> {
                // A refusal ("No such restaurant") or failure names itself in the sheet's title, above its no-content view.
                overlayState.value = overlay(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW)
                titleData.value = resource.message
                toastEvent.value = resource.message
            }
        }
    }

    private fun showPage(page: NextPageBookmarkCollectionData) {
        overlayState.value = overlay(NitroOverlayData.OVERLAY_TYPE_NONE)
        titleData.value = page.pageTitle?.text
        val rows = curator.curate(page)
        // The collections already picked are in the form from the start, so a save keeps them.
        paramBuilder.params.clear()
        rows.filterIsInstance<BookmarkCollectionSelectionSnippetData>().forEach {
            BookmarkSaveCollectionParamBuilder.addSelection(paramBuilder.params, it)
        }
        snippetItems.value = rows
        footerButtonData.value = page.footerSection?.buttonData
        updateFooterButton()
    }

    /** The footer button is enabled only while the form holds a choice. */
    fun updateFooterButton() {
        footerButtonData.value = footerButtonData.value?.apply { setActionDisabled(if (paramBuilder.hasChoices()) 0 else 1) }
    }

    /** Creates a collection from the typed name (with the action's postback) and saves to it. */
    fun createCollection(data: ActionItemData) {
        hideKeyboardEvent.value = Unit
        sentActionData = data
        val postBack = (data.actionData as? CreateCollectionActionData)?.postBackParams
        repository.createCollection(paramBuilder.buildFormBody(postBack))
    }

    /** A finished save or create: its message shows, the host learns the action and the sheet closes; a failure keeps it open. */
    fun handleSaveResult(resource: Resource<UserCollectionResponse>, data: ActionItemData) {
        loaderVisibility.value = resource.status == Resource.Status.LOADING
        when (resource.status) {
            Resource.Status.LOADING -> Unit
            Resource.Status.SUCCESS -> {
                toastEvent.value = resource.data?.message
                actionClickedEvent.value = data
                dismissEvent.value = Unit
            }
            else -> toastEvent.value = resource.message
        }
    }

    private fun overlay(type: Int) = NitroOverlayData().apply { overlayType = type }

    class BookmarkCollectionActionViewModelFactory(
        private val curator: BottomSheetBookmarkCollectionCurator,
        private val source: BookmarkCollectionDataSource,
        private val owner: LifecycleOwner,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BookmarkCollectionActionViewModel(curator, source, owner) as T
    }
}
