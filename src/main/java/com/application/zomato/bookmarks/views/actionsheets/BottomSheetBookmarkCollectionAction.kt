/*
 * Shows a bottom sheet for choosing or creating a bookmark collection, driven by an init model
 * read from the fragment arguments. onViewCreated binds the views, builds a view model from that
 * model, starts the fetch, and pipes each observable field of the view model into a view or a
 * one-shot action. Input from list snippets, the note and the private toggle comes back through
 * the listener interfaces implemented here; these update the view model's shared paramBuilder
 * params and refresh the footer button. The footer button, list action clicks and actionItemEvent
 * all go through handleActionItem, while onActionButtonClicked and a few events report to the host
 * through BookmarkCollectionActionListener.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.BottomSheetBookmarkCollectionInitModel
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveToCollectionActionData
import com.application.zomato.bookmarks.repo.BookmarkCollectionDataSource
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.NoteViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.PrivateSnippetViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.SelectionSnippetViewHolder
import com.application.zomato.bookmarks.views.snippets.vr.BookmarkCollectionActionSnippetVR
import com.application.zomato.bookmarks.views.snippets.vr.BookmarkCollectionSelectionSnippetVR
import com.application.zomato.bookmarks.views.snippets.vr.BookmarkCollectionTextInputSnippetVR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.GenericSpacingDecorationProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.lifecycle.whenObserved
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.ButtonSnippetVR
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.ButtonSnippetViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/**
 * The sheet is its own interaction target for every renderer and view holder it creates, so all
 * snippet callbacks land in the overrides below.
 */
class BottomSheetBookmarkCollectionAction :
    BaseBottomSheetProviderFragment(),
    ButtonSnippetViewModel.Interaction,
    BookmarkCollectionViewHolder.ActionListener,
    SelectionSnippetViewHolder.ActionListener,
    NoteViewHolder.ActionListener,
    PrivateSnippetViewHolder.ActionListener {
    /**
     * Set in onViewCreated from the arguments and read by sheetHeight; stays null when the
     * arguments hold no model.
     */
    var initModel: BottomSheetBookmarkCollectionInitModel? = null
    /**
     * Null when no init model was supplied. Every callback below returns early in that case.
     */
    var viewModel: BookmarkCollectionActionViewModel? = null
    /**
     * Assigned by the host. While it is null, clicks and dismissals are not reported anywhere.
     */
    var listener: BookmarkCollectionActionListener? = null
    /**
     * These view references stay null until onViewCreated looks them up, and any lookup that fails
     * leaves its field null.
     */
    var closeButton: ZIconFontTextView? = null
    var loaderContainer: FrameLayout? = null
    var noteContainer: View? = null
    var noteViewHolder: NoteViewHolder? = null
    var privateSnippetContainer: View? = null
    var privateSnippetViewHolder: PrivateSnippetViewHolder? = null
    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var primaryButton: ZButton? = null
    var titleView: ZTextView? = null

    /**
     * Built with the fragment, before any view exists. Each renderer gets this sheet as its
     * callback target.
     */
    val adapter = UniversalAdapter(
        arrayListOf(
            BookmarkCollectionSelectionSnippetVR(this),
            BookmarkCollectionTextInputSnippetVR(this),
            ButtonSnippetVR(this),
            BookmarkCollectionActionSnippetVR(this),
        ),
    )

    /**
     * modalData size wins, then resData size, then "medium". Any string other than "small" or
     * "large" falls to 0.35. On a 2000 px screen, "large" gives 1200 and "medium" gives 700.
     */
    val sheetHeight: Int
        get() {
            val size = initModel?.modalData?.size ?: initModel?.resData?.size ?: "medium"
            val ratio = when (size) {
                "small" -> 0.25
                "large" -> 0.6
                else -> 0.35
            }
            return (ViewUtils.getScreenHeight() * ratio).toInt()
        }

    fun handleActionItem(data: ActionItemData) {
        // Does nothing while the fragment is not attached to an activity.
        val activity = activity ?: return
        // Checked before actionData, so this action type creates a collection even when its
        // actionData is null.
        if (data.actionType == CREATE_COLLECTION_AND_PERFORM_ACTION) {
            viewModel?.createCollection(data)
            return
        }
        // Actions without action data are ignored
        val actionData = data.actionData ?: return
        when (actionData) {
            is CreateCollectionActionData -> {
                viewModel?.createCollection(data)
            }

            is SaveToCollectionActionData -> {
                viewModel?.let { model ->
                    val body = model.paramBuilder.buildFormBody(actionData.postBackParams)
                    // Stored before the request so the saveResult observer in onViewCreated can
                    // pair the answer with this action.
                    model.sentActionData = data
                    model.repository.saveToCollection(body)
                }
            }

            is NextPageBookmarkCollectionData -> {
                // Performs the action and dismisses only when the activity is still alive.
                // Otherwise nothing happens and the sheet stays open.
                this.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    CrystalActionHandler.performAction(
                        data,
                        it,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                    )
                    dismiss()
                }
            }

            else -> {
                // Unlike the next-page case, there is no finishing check here, and the sheet stays
                // open.
                CrystalActionHandler.performAction(
                    data,
                    activity,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                )
            }
        }
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    /**
     * Hides the keyboard and reports the action to the host without running it through
     * handleActionItem. type, trackingData and postBack are ignored.
     */
    override fun onActionButtonClicked(
        type: String?,
        trackingData: String,
        postBack: String?,
        actionItemData: ActionItemData?,
    ) {
        view?.let { KeyboardHelper.hideKeyboard(context, it) }
        actionItemData?.let { listener?.onActionClicked(it) }
    }

    override fun onTextInputSnippetChanged(data: BookmarkCollectionTextInputSnippetData) {
        val curator = viewModel ?: return
        // A null value counts as length 0. With maxLength 30, 31 characters disables the footer
        // and 30 is accepted.
        if (data.value.orEmpty().length > data.maxLength) {
            // Reassigning the value re-emits it, so the footer observer rebinds the disabled
            // button. The params keep the last accepted text.
            curator.footerButtonData.value = curator.footerButtonData.value?.apply {
                setActionDisabled(1)
            }
        } else {
            // Only input within the limit reaches the shared params before the footer is
            // recomputed.
            BookmarkSaveCollectionParamBuilder.updateTextInput(curator.paramBuilder.params, data)
            curator.updateFooterButton()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.EditTextBottomSheet,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base result is discarded and the layout is inflated from the activity's inflater
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return LayoutInflater.from(activity).inflate(
            R.layout.bottomsheet_bookmark_collection_action,
            container,
            false,
        ).also {
            // Dim and window animation are applied only when the dialog already exists at this
            // point.
            dialog?.window?.apply {
                val layoutParams = attributes.apply {
                    dimAmount = 0.7f
                    windowAnimations = R.style.DialogAnimationCart
                }
                attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        closeButton = view.findViewById(R.id.close)
        loaderContainer = view.findViewById(R.id.loader_container)
        noteContainer = view.findViewById(R.id.note_container)
        primaryButton = view.findViewById(R.id.primaryButton)
        recyclerView = view.findViewById(R.id.rv)
        privateSnippetContainer = view.findViewById(R.id.snippet_private_container)
        titleView = view.findViewById(R.id.title)
        overlay = view.findViewById(R.id.overlay)

        // Size the sheet according to the requested modal size once laid out
        view.post {
            // This runs after the rest of onViewCreated, so sheetHeight already sees initModel. A
            // view without layout params keeps its default height.
            view.layoutParams?.let {
                it.height = sheetHeight
                view.layoutParams = it
            }
        }

        closeButton?.setOnClickListener {
            dismiss()
        }

        // A holder is created only when its container exists in the layout.
        noteViewHolder = noteContainer?.let { NoteViewHolder(it, this) }
        privateSnippetViewHolder = privateSnippetContainer?.let { PrivateSnippetViewHolder(it, this) }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                GenericSpacingDecorationProvider(adapter),
            ),
        )

        // Gives the overlay an initial item before the view model publishes its own overlay state.
        overlay?.setItem(
            NitroOverlayData().apply {
                setOverlayType(3)
                setSizeType(1)
                setProgressBarType(1)
            },
        )

        // Open the sheet fully expanded
        dialog?.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)
                ?.findViewById<View>(com.application.zomato.R.id.design_bottom_sheet)
                ?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }

        // A missing key or an object of another type yields null, which leads to dismissal below.
        val model = arguments?.getSerializable(BOTTOMSHEET_INIT_MODEL_KEY) as? BottomSheetBookmarkCollectionInitModel
        initModel = model

        if (model != null) {
            // ViewModelProvider returns an existing instance for this fragment if there is one.
            // The factory only runs on first creation, while the fetch below runs on every view
            // creation.
            val createdViewModel = ViewModelProvider(
                this,
                BookmarkCollectionActionViewModel.BookmarkCollectionActionViewModelFactory(
                    curator = BottomSheetBookmarkCollectionCurator(),
                    source = BookmarkCollectionDataSource(model),
                    owner = viewLifecycleOwner,
                ),
            ).get(BookmarkCollectionActionViewModel::class.java)
            viewModel = createdViewModel

            // prepareForFetch is called before fetchData, and the fetch result is handed to
            // onDataFetched.
            createdViewModel.prepareForFetch()
            createdViewModel.repository.fetchData()
            createdViewModel.repository.fetchResult().whenObserved(viewLifecycleOwner) {
                createdViewModel.onDataFetched(it)
            }
        } else {
            // viewModel stays null, so none of the observers below are registered.
            dismiss()
        }

        viewModel?.let { model ->
            model.overlayState.whenObserved(viewLifecycleOwner) { overlayData ->
                overlay?.setItem(overlayData)
            }

            model.titleData.whenObserved(viewLifecycleOwner) {
                titleView?.text = it
            }

            model.snippetItems.whenObserved(viewLifecycleOwner) {
                adapter.setData(it)
            }

            model.footerButtonData.whenObserved(viewLifecycleOwner) { buttonData ->
                primaryButton?.apply {
                    // A null emission leaves the previous binding and click listener in place.
                    if (buttonData != null) {
                        attachData(buttonData)
                        // The listener is replaced on each emission, so a tap always uses the
                        // latest clickAction.
                        setOnClickListener {
                            buttonData.clickAction?.let { handleActionItem(it) }
                        }
                    }
                }
            }

            model.noteSnippetData.whenObserved(viewLifecycleOwner) {
                noteViewHolder?.bind(it)
            }

            model.privateSnippetData.whenObserved(viewLifecycleOwner) {
                privateSnippetViewHolder?.bind(it)
            }

            // Only true shows the loader; false and null both hide it.
            model.loaderVisibility.whenObserved(viewLifecycleOwner) { isVisible ->
                loaderContainer?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
            }

            // One observer a view for every save and create: each answer goes to the action sent last.
            model.repository.saveResult().whenObserved(viewLifecycleOwner) { result ->
                model.sentActionData?.let { model.handleSaveResult(result, it) }
            }

            model.dismissEvent.whenObserved(viewLifecycleOwner) {
                dismiss()
            }

            // This re-enters handleActionItem, so an action from the view model can start another
            // create, save or navigation.
            model.actionItemEvent.whenObserved(viewLifecycleOwner) { actionItem ->
                actionItem?.let { handleActionItem(it) }
            }

            model.actionClickedEvent.whenObserved(viewLifecycleOwner) { actionItem ->
                actionItem?.let { listener?.onActionClicked(it) }
            }

            // The action is passed on as is, even when it is null.
            model.actionDismissedEvent.whenObserved(viewLifecycleOwner) { actionItem ->
                listener?.onActionDismissed(actionItem)
            }

            model.toastEvent.whenObserved(viewLifecycleOwner) { message ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }

            model.hideKeyboardEvent.whenObserved(viewLifecycleOwner) {
                // Uses the view passed to onViewCreated, captured by this observer.
                view.let { KeyboardHelper.hideKeyboard(context, it) }
            }
        }
    }

    /**
     * This follows the same pattern as selection: update the shared params, then recompute the
     * footer button.
     */
    override fun onPrivateSnippetClicked(data: BookmarkCollectionPrivateSnippetData) {
        val curator = viewModel ?: return
        BookmarkSaveCollectionParamBuilder.updatePrivacy(curator.paramBuilder.params, data)
        curator.updateFooterButton()
    }

    override fun onSelectionSnippetClicked(data: BookmarkCollectionSelectionSnippetData) {
        val curator = viewModel ?: return
        BookmarkSaveCollectionParamBuilder.updateSelection(curator.paramBuilder.params, data)
        curator.updateFooterButton()
    }

    /**
     * Implemented by the host to hear about clicks and dismissals. The sheet never sets this
     * itself.
     */
    interface BookmarkCollectionActionListener {
        fun onActionClicked(actionData: ActionItemData)
        fun onActionDismissed(actionData: ActionItemData?)
    }

    companion object {
        /**
         * The host must put a serializable BottomSheetBookmarkCollectionInitModel under this key,
         * or the sheet dismisses itself.
         */
        const val BOTTOMSHEET_INIT_MODEL_KEY = "init_model"
        /**
         * Compared with actionType in handleActionItem, before the type of actionData is checked.
         */
        const val CREATE_COLLECTION_AND_PERFORM_ACTION = "create_collection_and_perform_action"
    }
}
