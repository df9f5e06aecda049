package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.ReviewEditorBridge
import com.library.zomato.commonskit.NetworkKit
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.photos.photos.PhotoGalleryHelper
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.UserTagRepository
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.uploadManager.helpers.PostWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import okhttp3.FormBody

/**
 * The write-review page's state: the rating, text, tags and photos of the draft being written
 * (restaurant "res_id" of [arguments], draft "key"), the saved draft it continues, and what each
 * view of the page shows. Page events go to [listener].
 */
class WriteReviewPresenter(
    arguments: Bundle,
    val listener: ReviewFragmentCallback?,
    private val galleryHelper: PhotoGalleryHelper,
) : ZGalleryPhotoRow.Interaction {

    private val resId = arguments.getInt(KEY_RES_ID)
    private val key: String? = arguments.getString(KEY_DRAFT_KEY)

    val experienceType: String? = arguments.getString(KEY_EXPERIENCE_TYPE)
    val minTagCount: Int = arguments.getInt(KEY_MIN_TAG_COUNT, WriteReviewFragment.MIN_TAG_COUNT)
    val draftState: ReviewDraftState? = ReviewDraftState(resId, ReviewDraftState.Draft())
    val draftStore: DraftStore? = MediaKit.communicator?.let { DraftStore() }

    /** True when the tag views hold enough tags (or there are none); set by the page. */
    var isTagCountValid = true

    val ratingLiveData = MutableLiveData<Int>()
    val submitStateData = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val tagCount = MutableLiveData<Int>()

    /** The users an "@" tag can name, as last found for the typed word. */
    val tagUsers = MutableLiveData<List<UserTagRepository.TagUser>>()
    val repo: UserTagRepository by lazy { UserTagRepository(RetrofitHelper.createService(UserTagRepository.UserTagService::class.java, "Zomato"), object : UserTagRepository.Listener {
        override fun onStart() {
            loading.value = true
        }

        override fun onUsersLoaded(users: List<UserTagRepository.TagUser>) {
            loading.value = false
            tagUsers.value = users
        }

        override fun onFailure() {
            loading.value = false
        }
    }) }

    @get:JvmName("selectedTagList")
    val selectedTags = ArrayList<ReviewTagItemData>()

    fun getSelectedTags(): ArrayList<ReviewTagItemData> = selectedTags

    /** The tag suggestions shown under the text box while an "@" tag is typed. */
    val adapter = UniversalAdapter()
    private var tagPopup: RecyclerView? = null

    // What the views of the page show (observed by the fragment).
    val viewElementsData1 = MutableLiveData(View.GONE) // no-content view visibility
    val viewElementsData2 = MutableLiveData<Int>() // no-content view type
    val viewElementsData3 = MutableLiveData<String?>() // no-content title
    val viewElementsData4 = MutableLiveData<String?>() // no-content message
    val viewElementsData5 = MutableLiveData<V2ImageTextSnippetDataType10?>() // photo toast
    val viewElementsData6 = MutableLiveData<V2ImageTextSnippetDataType10?>() // review toast
    val viewElementsData7 = MutableLiveData<ReviewToastSectionItemData?>() // photo toast section
    val viewElementsData8 = MutableLiveData<ReviewToastSectionItemData?>() // review toast section
    val viewElementsData9 = MutableLiveData<String?>() // text box hint
    val viewElementsData10 = MutableLiveData<String?>() // text restored from the saved draft
    val viewElementsData11 = MutableLiveData(View.VISIBLE) // rating bar visibility
    val viewElementsData12 = MutableLiveData(View.VISIBLE) // rating prompt visibility
    val viewElementsData13 = MutableLiveData(View.VISIBLE) // tag container visibility
    val viewElementsData14 = MutableLiveData<List<String>>() // tag types, one tag view each
    val viewElementsData15 = MutableLiveData(View.GONE) // tag popup visibility
    val viewElementsData16 = MutableLiveData(View.VISIBLE) // selected-photo row visibility
    val viewElementsData18 = MutableLiveData<ZGalleryPhotoRowData>() // selected photos
    val viewElementsData20 = MutableLiveData<List<UniversalRvData>>() // page sections
    val viewElementsData21 get() = loading
    val viewElementsData22 = MutableLiveData(View.VISIBLE) // dismiss button visibility
    val viewElementsData23 = MutableLiveData(View.VISIBLE) // back button visibility
    val viewElementsData24 = MutableLiveData(View.GONE) // gallery row visibility
    val viewElementsData25 = MutableLiveData<String?>() // error message to show
    val viewElementsData26 get() = tagCount
    val viewElementsData27 = MutableLiveData<Boolean>() // text box focus
    val viewElementsData28 = MutableLiveData<Int>() // characters typed

    /** The saved draft as read at start (null when none was saved). */
    val initData1 = MutableLiveData<ReviewDraftState.Draft?>()
    /** The tags restored with the draft. */
    val initData2 = MutableLiveData<ArrayList<ReviewTagItemData>>()
    /** The rating the page opens with. */
    val initData3 = MutableLiveData<Int>()
    /** An action for the page to run (close, alert). */
    val initData4 = MutableLiveData<ActionItemData>()
    /** The device photos offered in the gallery row. */
    val initData5 = MutableLiveData<ArrayList<Photo>?>()
    /** A photo removed from the selection, with its index in the row. */
    val initData6 = MutableLiveData<Pair<Photo, Int>>()
    /** Whether the page has changes not yet saved. */
    val initData7 = MutableLiveData<Boolean>()

    val characterCountListener = NitroTagEditText.OnCharacterCountChangeListener { count ->
        viewElementsData28.value = count
    }

    /** An empty query closes the suggestions; the typed word stays in the text. */
    val queryListener = NitroTagEditText.OnTagQueryChangeListener { query ->
        if (query.isNullOrEmpty()) adapter.clear()
        updateViews()
    }

    init {
        draftStore?.reload(0, selectedTags)
        initData3.value = draftState?.currentDraft?.rating?.toInt() ?: 0
        initData5.value = galleryHelper.loadDevicePhotos()
        viewElementsData24.value = if (initData5.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        refreshState()
        submitStateData.value = computeSubmitEnabled()
    }

    /** Shows the suggestions in [recyclerView] (the tag popup). */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        tagPopup = recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
        recyclerView?.adapter = adapter
    }

    /** The popup shows while it has suggestions. */
    fun updateViews() {
        viewElementsData15.value = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    fun onRatingChanged(rating: Int): Boolean {
        ratingLiveData.value = rating
        draftState?.currentDraft?.rating = rating.toFloat()
        listener?.onRatingChanged(rating)
        refreshState()
        submitStateData.value = computeSubmitEnabled()
        return true
    }

    fun onReviewTextChanged(
        editable: Editable,
        tagMap: HashMap<String, Int>,
        tags: HashMap<String, ArrayList<ReviewTagItemData>>,
    ) {
        val draft = draftState?.currentDraft ?: return
        draft.text = editable.toString()
        draft.reviewTags = tags
        selectedTags.clear()
        tags.values.forEach { selectedTags.addAll(it) }
        refreshState()
        initData7.value = hasChanges()
    }

    /** Brings the tag count and the draft's photos up to date. */
    fun refreshState() {
        tagCount.value = selectedTags.size
        draftState?.currentDraft?.selectedPhotos = viewElementsData18.value?.items
    }

    /** Submit needs a rating and enough tags. */
    fun computeSubmitEnabled(): Boolean = (ratingLiveData.value ?: 0) > 0 && isTagCountValid

    /** Nothing to lose: no rating, no text and no tag. */
    fun canExitWithoutSaving(text: Editable?, tags: HashMap<String, ArrayList<ReviewTagItemData>>): Boolean =
        (ratingLiveData.value ?: 0) == 0 && text.isNullOrBlank() && ReviewDraftState.isTagMapEmpty(tags)

    private fun hasChanges(): Boolean {
        val current = draftState?.currentDraft ?: return false
        val saved = draftState.savedDraft ?: return !current.text.isNullOrEmpty() || !ReviewDraftState.isTagMapEmpty(current.reviewTags)
        return current.text != saved.text || current.rating != saved.rating ||
            ReviewDraftState.haveTagsChanged(saved.reviewTags, current.reviewTags)
    }

    /**
     * Posts the review, its rating and text, to the server (restaurant/rate.json) while the page shows its loader:
     * once the server has taken it the page closes, else it shows the server's message.
     */
    fun postReview() {
        val body = FormBody.Builder().add("res_id", resId.toString()).add("rating", (ratingLiveData.value ?: 0).toString())
            .add("review_text", draftState?.currentDraft?.text.orEmpty()).build()
        loading.value = true
        Thread {
            val result = PostWrapper.postAndParseResponse(NetworkKit.getBaseUrl() + "restaurant/rate.json", body, "rate")
            Handler(Looper.getMainLooper()).post {
                loading.value = false
                if (result?.getOrNull(0) == "success") listener?.onClose() else listener?.onErrorShown(result?.getOrNull(1) as? String ?: "")
            }
        }.start()
    }

    override fun onPhotoRowClicked() {
        listener?.showPhotoSelection(true)
    }

    override fun onSeeAllClicked() {
        listener?.showPhotoSelection(true)
    }

    /** The user's saved drafts, read through the host app. */
    inner class DraftStore {
        /** Reads the saved draft again and restores it, keeping [tags] (of which there are [count]). */
        fun reload(count: Int, tags: ArrayList<ReviewTagItemData>) {
            val saved = (MediaKit.communicator as? ReviewEditorBridge)?.getDraft(resId, key)
            val state = draftState ?: return
            state.savedDraft = saved?.let { ReviewDraftState.Draft(it.rating, it.reviewText) }
            state.currentDraft = ReviewDraftState.Draft(saved?.rating, saved?.reviewText).apply {
                if (count > 0) reviewTags = hashMapOf(TAGS_TYPE to ArrayList(tags))
            }
            initData1.value = state.savedDraft
            initData2.value = tags
            viewElementsData10.value = saved?.reviewText
            saved?.rating?.let { ratingLiveData.value = it.toInt() }
        }
    }

    companion object {
        const val KEY_RES_ID = "res_id"
        const val KEY_DRAFT_KEY = "key"
        const val KEY_EXPERIENCE_TYPE = "experience_type"
        const val KEY_MIN_TAG_COUNT = "min_tag_count"
        private const val TAGS_TYPE = "tags"
    }
}
