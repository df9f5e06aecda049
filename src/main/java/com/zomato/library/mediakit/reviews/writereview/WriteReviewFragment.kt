/*
 * Runs the write-review screen. On inflation it merges the fragment arguments with the passed
 * bundle and builds a WriteReviewPresenter with a photo gallery helper. It then wires click,
 * rating and text listeners on the bound views and subscribes helper observer objects to the
 * presenter's LiveData streams under the view lifecycle. Input from the edit text, rating bar and
 * tag views goes to the presenter, while tag taps and tag closes are tracked only when
 * MediaKit.communicator is set. Back press first closes an open tag popup, then either closes the
 * page or tells the presenter's listener whether the draft changed.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.J
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.app.DialogClickHandler
import com.library.zomato.ordering.searchv14.view.CallbackRouter
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.PhotoModel
import com.zomato.cartkit.basecart.ViewClickDispatcher
import com.zomato.chatsdk.activities.fragments.base.DispatchingClickListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.chatsdk.viewmodels.TaggedObserver
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.ObserverDispatcher
import com.zomato.library.mediakit.databinding.WriteReviewBinding
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.photos.photos.PhotoGalleryHelper
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Renderer
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewInteraction
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewTagView
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.SnippetWithRequiredTypeProvider
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextType10Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import java.lang.ref.WeakReference

/**
 * Acts both as the review screen and as the listener for its tag views and for the type-10 toast
 * snippets set up in setupSnippetView.
 */
class WriteReviewFragment : LazyStubFragment(), WriteReviewInteraction,
    V2ImageTextType10Listener {

    /**
     * Assigned from viewBinding in onViewInflated and null before that, so the methods that read
     * it skip their work while it is unset.
     */
    var binding: WriteReviewBinding? = null

    /**
     * Created in onViewInflated from the merged arguments; event handlers return early or do
     * nothing while it is null.
     */
    var viewModel: WriteReviewPresenter? = null
    /**
     * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
     * that runs onViewInflated.
     */
    var handler: Handler? = null
    var adapter: UniversalAdapter? = null
    var isLoading = false

    val windowRect = Rect()

    override fun getLayoutResourceId(): Int = R.layout.fragment_write_review

    override fun getLayoutBinding(inflatedView: View): ViewBinding = WriteReviewBinding.bind(inflatedView)

    override fun onTextChanged(text: String) {}

    /**
     * Only tracks the tap. isSuggested picks the label "Suggested" or "Add new", a missing draft
     * state gives page id 0, and a null experience type is sent as an empty string.
     */
    override fun onTagSelected(question: String, tagName: String, searchText: String, type: String, tagId: Int, isSuggested: Boolean) {
        val presenter = viewModel ?: return
        val typeStr = if (isSuggested) "Suggested" else "Add new"
        val pageId = presenter.draftState?.pageId ?: 0

        if (MediaKit.communicator != null) {
            ReviewPageTrackerImpl.trackEvent(
                "ReviewPageTagTapped",
                pageId.toString(),
                question,
                tagName,
                typeStr,
                searchText,
                presenter.experienceType ?: ""
            )
        }
    }

    /**
     * Returns true only when it actually hid the popup, which lets handleBackPress treat that back
     * press as used up. A null popup compares unequal to VISIBLE, so the result is false.
     */
    fun dismissTagPopup(): Boolean {
        val binding = binding ?: return false
        val et = binding.editText
        val popup = binding.tagPopup

        if (popup?.visibility == View.VISIBLE) {
            popup.visibility = View.GONE
            // Resets the edit text's selected index to -1 and clears the popup content padding, so
            // both match the closed popup.
            et?.selectedIndex = -1
            this.binding?.tagPopupContent?.setPadding(0, 0, 0, 0)
            return true
        }
        return false
    }

    /**
     * Builds a three-button alert whose title and message come from string resources. Only the
     * positive label depends on state: a draft rating of 4.0 shows update_draft_review, while no
     * draft or a rating of 0 shows save_draft.
     */
    fun createDiscardAlertData(context: Context): AlertData {
        val alertData = AlertData()
        alertData.title = (
            TextData(
                ResourceUtils.getString(R.string.post_the_progress),
                null,
                TextSizeData("medium", "500")
            )
        )
        alertData.message = (
            TextData(
                ResourceUtils.getString(R.string.draft_save_confirmation_msg),
                null,
                TextSizeData("regular", "300")
            )
        )

        val positive = ButtonData().apply {
            text = context.getString(if (hasRating()) R.string.update_draft_review else R.string.save_draft)
            size = "medium"
            bgColor = ColorData("blue", "500")
        }
        alertData.positiveAction = positive

        val negative = ButtonData().apply {
            text = context.getString(R.string.discard_and_exit)
            size = "medium"
            bgColor = ColorData("theme", "500")
        }
        alertData.negativeAction = negative

        val neutral = ButtonData().apply {
            text = context.getString(R.string.continue_writing)
            size = "medium"
            bgColor = ColorData("blue", "500")
        }
        alertData.neutralAction = neutral

        return alertData
    }

    /**
     * Gathers each tag view's selected tags, keyed by that view's type. Children that are not
     * WriteReviewTagView, or whose type is empty, are skipped. When two views share a type, the
     * later child overwrites the earlier one. A missing binding or container gives an empty map.
     */
    fun collectSelectedTags(): HashMap<String, ArrayList<ReviewTagItemData>> {
        val hashMap = HashMap<String, ArrayList<ReviewTagItemData>>()
        val container = binding?.tagContainer ?: return hashMap
        val count = container.childCount
        for (i in 0 until count) {
            val view = binding?.tagContainer?.getChildAt(i)
            if (view is WriteReviewTagView) {
                val type = view.type
                val tags = view.selectedTags
                if (!TextUtils.isEmpty(type)) {
                    hashMap[type] = tags
                }
            }
        }
        return hashMap
    }

    /**
     * Does nothing for a null item or a detached fragment. "dismiss_page" finishes the activity.
     * AlertData payloads open a custom dialog, and every other action goes to
     * CrystalActionHandler.
     */
    fun handleActionItem(it: ActionItemData?) {
        if (it == null) return
        val activity = activity ?: return

        if (it.actionType == "dismiss_page") {
            activity.finish()
            return
        }

        val actionData = it.actionData
        if (actionData is AlertData) {
            // Inflates the popup layout without a parent. The dialog view binds the AlertData and
            // sends clicks through DialogClickHandler, which holds this fragment and the dialog.
            val layout = LayoutInflater.from(activity).inflate(R.layout.write_review_popup, null, false)
            val builder = android.app.AlertDialog.Builder(activity)
            builder.setView(layout)
            val d = builder.create()

            d.window?.let { window -> J.setWindowBackground(0, window) }

            val clickHandler = DialogClickHandler(this, d)
            val view = WriteReviewView(layout, clickHandler)
            // Cancelable only when isBlocking is exactly false, so a null isBlocking gives a
            // dialog that cannot be cancelled.
            d.setCancelable(actionData.isBlocking == false)
            view.bind(actionData)
            d.show()

            // Resizes the window after show(), starting from a copy of its current attributes.
            // Width is 80% of the device width, for example 1080 px gives 864 px, and the other
            // attributes stay as copied.
            val lp = android.view.WindowManager.LayoutParams()
            lp.copyFrom(d.window?.attributes)
            val width = (ViewUtils.getDeviceWidth() * POPUP_WIDTH_RATIO).toInt()
            lp.width = width
            d.window?.attributes = lp
        } else {
            CrystalActionHandler.performAction(it, null, null, null, null, activity, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    override fun onViewInflated(view: View, arguments: Bundle?) {
        binding = viewBinding as WriteReviewBinding

        val interaction = ReviewFragmentCallback(this)
        // Copies the fragment's own arguments first and the passed bundle second, so on a
        // duplicate key the passed bundle's value wins.
        val reviewArgs = Bundle().apply {
            if (getArguments() != null) {
                getArguments()?.let { putAll(it) }
            }
            if (arguments != null) {
                putAll(arguments)
            }
        }

        val contextRef = WeakReference(getContext())
        val galleryHelper = PhotoGalleryHelper(contextRef, PhotoModel.getInstance(getContext(), null))

        viewModel = WriteReviewPresenter(reviewArgs, interaction, galleryHelper)

        // Permissions check
        val activity = this.takeIf { it.isAdded }?.activity
        // Hides the gallery container only when the fragment is attached, its activity is neither
        // finishing nor destroyed, and storage permission reports DENIED. Otherwise the container
        // keeps its layout default.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
            StoragePermissionUtils.getStoragePermissionStatus(activity) == StoragePermissionStatus.DENIED
        ) {
            binding?.photoRow?.setGalleryContainerVisibility(View.GONE)
        }

        handler = Handler()

        binding?.editText?.setUnderlineColorInFocus(ResourceUtils.getColor(R.color.sushi_teal_500))
        binding?.editText?.setUnderlineColorNormal(ResourceUtils.getColor(R.color.sushi_teal_400))

        // Hands the tag popup to the presenter as its recycler view before any listener or
        // observer is attached.
        viewModel?.setRecyclerView(binding?.tagPopup)
        binding?.backButton?.setOnClickListener(SnippetClickListener(this, 26))
        // When the presenter is null, a null refresh listener is passed.
        binding?.noContentView?.setOnRefreshClickListener(viewModel?.let { SnippetClickListener(it, 27) })
        binding?.noContentView?.setNoContentViewType(1)

        binding?.photoToastSnippet?.let { setupSnippetView(it) }
        binding?.reviewToastSnippet?.let { setupSnippetView(it) }

        binding?.photoRow?.let { row ->
            viewModel?.let { row.setInteraction(it) }
        }
        // A ColorDrawable with color 0 is fully transparent, so the default field background
        // disappears and only the underline colors set above remain.
        binding?.editText?.background = ColorDrawable(0)

        binding?.ratingBar?.setOnRatingChangeListener(RatingChangeListener(this))
        binding?.ratingPromptButton?.setOnClickListener(ViewClickDispatcher(this, 28))

        val rendererInteraction = ReviewRendererCallback(this)
        // The adapter is built with the V2 renderer as its only renderer, and renderer callbacks
        // reach the fragment through ReviewRendererCallback.
        adapter = UniversalAdapter(arrayListOf(WriteReviewV2Renderer(rendererInteraction)))

        binding?.dismissButton?.setOnClickListener(DispatchingClickListener(this, 23))

        // LiveData Binding Blocks
        viewModel?.viewElementsData1?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements1(this)) }
        // Each stream is observed with viewLifecycleOwner, and a stream that is null on the
        // presenter is skipped by the ?.let.
        viewModel?.viewElementsData2?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements2(this)) }
        viewModel?.viewElementsData3?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements3(this)) }
        viewModel?.viewElementsData4?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements4(this)) }
        viewModel?.viewElementsData5?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements5(this)) }
        viewModel?.viewElementsData6?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements6(this)) }
        viewModel?.viewElementsData7?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements7(this)) }
        viewModel?.viewElementsData8?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements8(this)) }
        viewModel?.viewElementsData9?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements9(this)) }
        viewModel?.viewElementsData10?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements10(this)) }
        viewModel?.viewElementsData11?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements11(this)) }
        viewModel?.viewElementsData12?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements12(this)) }
        viewModel?.viewElementsData13?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements13(this)) }
        viewModel?.viewElementsData14?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements14(this)) }
        viewModel?.viewElementsData15?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements15(this)) }
        viewModel?.viewElementsData16?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements16(this)) }
        // submitStateData is the same stream that updateSubmitState writes to, so every recount of
        // tags reaches ObserveViewElements17.
        viewModel?.submitStateData?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements17(this)) }
        viewModel?.viewElementsData18?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements18(this)) }
        // ratingLiveData is also read directly in handleBackPress to decide whether the back
        // events are tracked.
        viewModel?.ratingLiveData?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements19(this)) }
        viewModel?.viewElementsData20?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements20(this)) }
        viewModel?.viewElementsData21?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements21(this)) }
        viewModel?.viewElementsData22?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements22(this)) }
        viewModel?.viewElementsData23?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements23(this)) }
        viewModel?.viewElementsData24?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements24(this)) }
        viewModel?.viewElementsData25?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements25(this)) }
        viewModel?.viewElementsData26?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements26(this)) }
        viewModel?.viewElementsData27?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements27(this)) }
        viewModel?.viewElementsData28?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserveViewElements28(this)) }

        // Both text listeners come from the presenter. If the presenter is null, null listeners
        // are set.
        binding?.editText?.setOnQueryChangeListener(viewModel?.queryListener)
        binding?.editText?.setOnCharacterCountChangeListener(viewModel?.characterCountListener)

        // This observer is tied to viewLifecycleOwner like the rest.
        viewModel?.initData1?.let { LiveDataMediator.observe(it, viewLifecycleOwner, InitObservers1(this)) }
        viewModel?.initData2?.let { LiveDataMediator.observe(it, viewLifecycleOwner, InitObservers2(this)) }
        viewModel?.initData3?.let { LiveDataMediator.observe(it, viewLifecycleOwner, InitObservers3(this)) }
        viewModel?.initData4?.let { LiveDataMediator.observe(it, viewLifecycleOwner, TaggedObserver(this, 8)) }
        viewModel?.initData5?.let { LiveDataMediator.observe(it, viewLifecycleOwner, ObserverDispatcher(this, 4)) }
        viewModel?.initData6?.let { LiveDataMediator.observe(it, viewLifecycleOwner, CallbackRouter(this, 14)) }
        viewModel?.initData7?.let { LiveDataMediator.observe(it, viewLifecycleOwner, InitObservers7(this)) }
    }

    override fun onTagViewAttached(view: WriteReviewTagView) {}

    /**
     * Tracks only the page id (0 without draft state) and the experience type. The tag arguments
     * are not part of the event.
     */
    override fun onTagClosed(tagId: Int, question: String, type: String, tagText: String) {
        val presenter = viewModel ?: return
        val pageId = presenter.draftState?.pageId ?: 0
        if (MediaKit.communicator != null) {
            ReviewPageTrackerImpl.trackEvent(
                "ReviewPageTagXTapped",
                pageId.toString(),
                null,
                null,
                null,
                presenter.experienceType ?: ""
            )
        }
    }

    /**
     * The order matters. It tracks the close tap when a rating exists, then stops if a tag popup
     * was open. Otherwise it tracks the back tap, then either closes the page or reports unsaved
     * changes to the presenter's listener.
     */
    fun handleBackPress() {
        val presenter = viewModel
        if (presenter != null) {
            val pageId = presenter.draftState?.pageId ?: 0
            val ratingVal = presenter.ratingLiveData.value
            if (ratingVal != null && MediaKit.communicator != null) {
                ReviewPageTrackerImpl.trackEvent(
                    "WriteReviewPageXTapped",
                    pageId.toString(),
                    ratingVal.toString(),
                    null,
                    null,
                    presenter.experienceType ?: ""
                )
            }
        }

        // An open popup only gets closed here, and the exit flow below waits for the next back
        // press.
        if (dismissTagPopup()) return

        val editText = binding?.editText
        val currentPresenter = viewModel ?: return
        val text = editText?.text
        val textLen = editText?.text?.length ?: 0
        val selectedTags = collectSelectedTags()

        // Joins the text of every selected tag, each followed by a comma. Tags "Tasty" and "Cozy"
        // give "Tasty,Cozy,", in HashMap iteration order.
        val tagsStr = StringBuilder()
        for (tagList in selectedTags.values) {
            for (tagItem in tagList) {
                tagsStr.append(tagItem.text).append(",")
            }
        }

        val ratingVal = currentPresenter.ratingLiveData.value
        if (ratingVal != null) {
            val pageId = currentPresenter.draftState?.pageId ?: 0
            ReviewPageTrackerImpl.trackEvent(
                "ReviewPageBackButtonTapped",
                pageId.toString(),
                ratingVal.toString(),
                textLen.toString(),
                currentPresenter.getSelectedTags().size.toString(),
                tagsStr.toString()
            )
        }

        // The presenter decides from the current text and selected tags. When it allows exit, only
        // onClose runs.
        val canExit = currentPresenter.canExitWithoutSaving(text, selectedTags)
        val listener = currentPresenter.listener
        if (canExit) {
            listener?.onClose()
        } else {
            if (listener != null) {
                // Whether the current draft differs from the saved one
                var hasChanges = false
                val state = currentPresenter.draftState
                val currentDraft = state?.currentDraft
                if (currentDraft != null) {
                    val reviewTags = currentDraft.reviewTags
                    val draftText = currentDraft.text
                    val savedDraft = state.savedDraft
                    // With no saved draft, a change is reported when there is text, a tag or a
                    // selected photo.
                    if (savedDraft == null) {
                        val selectedPhotos = currentDraft.selectedPhotos
                        if (!TextUtils.isEmpty(draftText) || !ReviewDraftState.isTagMapEmpty(reviewTags) ||
                            (selectedPhotos != null && !selectedPhotos.isEmpty())
                        ) {
                            hasChanges = true
                        }
                    } else if (draftText != savedDraft.text ||
                        ReviewDraftState.haveTagsChanged(savedDraft.reviewTags, currentDraft.reviewTags) ||
                        ReviewDraftState.havePhotosChanged(currentDraft.selectedPhotos, savedDraft.selectedPhotos)
                    ) {
                        hasChanges = true
                    }
                }
                // The listener gets the changed-or-not result through onLoadingChanged. With no
                // current draft, that result stays false.
                listener.onLoadingChanged(hasChanges)
            }
            // In the non-exit branch this runs whether or not a change was found.
            listener?.onSubmitStateChanged(true)
        }
    }

    /**
     * Reads the current draft's rating, where a missing draft or rating counts as 0. Any positive
     * value, such as 0.5, returns true.
     */
    fun hasRating(): Boolean {
        val presenter = viewModel ?: return false
        val rating = if (presenter.draftState?.currentDraft != null) {
            presenter.draftState?.currentDraft?.rating ?: 0f
        } else 0f
        return rating > 0.0f
    }

    /**
     * Totals the selected tags across all tag views. Tag counts are valid when the container has
     * no children at all or when the total reaches presenter.minTagCount. With minimum 3 and views
     * holding 2 and 1, the total is 3 and the counts are valid.
     */
    override fun updateSubmitState() {
        val container = binding?.tagContainer ?: return
        val count = container.childCount
        var selectedCount = 0
        for (i in 0 until count) {
            val view = binding?.tagContainer?.getChildAt(i)
            if (view is WriteReviewTagView) {
                selectedCount += view.selectedTags.size
            }
        }
        val presenter = viewModel ?: return
        // count covers every child of the container, so it is zero only when the container is
        // empty, not merely when it holds no tag views.
        presenter.isTagCountValid = count == 0 || selectedCount >= presenter.minTagCount
        // refreshState runs before computeSubmitEnabled, so the submit flag is computed after the
        // presenter state is refreshed.
        presenter.refreshState()
        presenter.submitStateData.value = presenter.computeSubmitEnabled()
    }

    /**
     * Applies micro spacing in the toast's background color. When bgColor does not resolve to a
     * color, the snippet is left unchanged.
     */
    fun setToastSpacing(snippet: ZV2ImageTextSnippetType10, data: ReviewToastSectionItemData) {
        val context = context ?: return
        val colorInt = AtomicViewUtils.resolveColor(context, data.bgColor)
        if (colorInt != null) {
            AtomicViewUtils.setSpacing(
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro),
                colorInt,
                snippet
            )
        }
    }

    /**
     * Makes the fragment the snippet's listener and shows its image CENTER_INSIDE. Only the bottom
     * padding is replaced, set to the page-side spacing.
     */
    fun setupSnippetView(view: ZV2ImageTextSnippetType10) {
        view.setInteraction(this)
        view.findViewById<ZRoundedImageView>(R.id.image).scaleType = android.widget.ImageView.ScaleType.CENTER_INSIDE
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {}

    /**
     * Runs the right button's click action only when the fragment is attached and its activity is
     * neither finishing nor destroyed. A missing action does nothing.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        val action = data?.rightButton2Data?.clickAction ?: return
        val activity = this.takeIf { it.isAdded }?.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            CrystalActionHandler.performAction(action, null, null, null, null, activity, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {}

    /**
     * Clears SnippetWithRequiredTypeProvider on every destroy, before the superclass teardown
     * runs.
     */
    override fun onDestroy() {
        SnippetWithRequiredTypeProvider.clear()
        super.onDestroy()
    }

    /**
     * Only needs a non-null activity, with no attached or finishing check.
     */
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        val action = data?.clickAction ?: return
        activity?.let {
            CrystalActionHandler.performAction(action, null, null, null, null, it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    /**
     * Runs the bottom button's click action under the same non-null activity check as the card
     * action above.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        val action = data?.button?.clickAction ?: return
        activity?.let {
            CrystalActionHandler.performAction(action, null, null, null, null, it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }

    /**
     * Callbacks the presenter's listener receives. In this class, handleBackPress uses onClose,
     * onLoadingChanged and onSubmitStateChanged.
     */
    interface ReviewFragmentListener {
        fun onClose()
        fun onBackPressedConfirmed()
        fun onTagsLoaded(tags: ArrayList<*>?)
        fun onPhotosSelected(photos: ArrayList<Photo>?)
        fun onRatingChanged(rating: Int)
        fun onTagsChanged()
        fun onLoadingChanged(isLoading: Boolean)
        fun onErrorShown(message: String)
        fun onSubmitStateChanged(enabled: Boolean)
        fun onRetry()
        fun onSectionsLoaded(param1: String, param2: String, sections: List<ReviewSectionItem>?)
        fun onDraftRestored(tags: ArrayList<*>)
    }

    companion object {
        @JvmField
        val USER_TAG_CELL_HEIGHT = ResourceUtils.getDimensionPixelSize(R.dimen.user_tag_cell_height)
        const val MIN_TAG_COUNT = 3
        /**
         * Fraction of the device width used for the action-item dialog in handleActionItem.
         */
        const val POPUP_WIDTH_RATIO = 0.8
        const val REQUEST_CODE = 6968
        const val DINING_TYPE = "dining"
        const val DELIVERY_TYPE = "delivery"

        // Passes the current review text, its tag spans and the selected tags to the view model
        @JvmStatic
        fun syncReviewText(fragment: WriteReviewFragment) {
            val editText = fragment.binding?.editText
            val editable = editText?.editableText
            val tagMap = editText?.tagMap
            // Nothing is sent when the edit text, its editable or its tag map is missing.
            // Otherwise the selected tags are collected fresh on each call.
            if (editable != null && tagMap != null) {
                fragment.viewModel?.onReviewTextChanged(editable, tagMap, fragment.collectSelectedTags())
            }
        }
    }
}
