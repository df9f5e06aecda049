/*
 * Routes callbacks from several unrelated listener, continuation, supplier, click and
 * activity-result interfaces through one class, casting the stored target to whatever type the
 * called method and caseId need. The target and caseId are set once at construction and are the
 * only state. Methods that switch on caseId send every unmatched id to their else branch.
 * onProgress, b, both then overloads and invoke ignore caseId and assume a single target type. A
 * target whose runtime type does not match the branch taken fails with ClassCastException at the
 * cast, so the creator must pair each caseId with the right target.
 */
package com.google.android.exoplayer2

import android.app.Activity
import android.speech.RecognizerIntent
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.constants.CalvizoInteractionSources
import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.calvizo.commonWidgetizedUiKit.ui.model.CommonWidgetizedRepository
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.exoplayer2.PlayerStandIn as Player
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.daldelia.quickdelivery.base.cart.CartDependencies
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.TipsCartBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartInitModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.data.TipsCartModel
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository.TipsRespository
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel.TipsCartVMImpl
import com.daldelia.quickdelivery.ui.base.payments.views.BasePaymentFragment
import com.daldelia.quickdelivery.ui.screens.cart.CartViewModel
import com.daldelia.quickdelivery.ui.screens.cart.views.CartSnippetInteraction
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingFragment
import com.daldelia.quickdelivery.ui.screens.gifting.GiftingViewModel
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsFragment
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsRepository
import com.daldelia.quickdelivery.ui.screens.orderdetails.OrderDetailsViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpRepository
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.repositories.CalvizoLandingPageRepository
import com.daldelia.quickdelivery.ui.screens.print.viewmodels.CalvizoPrintLandingPageViewModel
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.screens.searchListing.views.SearchListingFragment
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.rv.data.EDVTabData
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailViewModel
import com.zomato.android.zcommons.genericForm.BaseGenericFormViewModel
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.permissions.StoragePermissionHelper
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ChatFormFragment
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatTracker as ChatCoreTracker
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger as CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalActionResponse
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.gamification.trivia.generic.TriviaGenericViewModel
import com.zomato.gamification.trivia.models.TriviaQuizQuestionCountResponseData
import com.zomato.gamification.trivia.models.TriviaResultsResponse
import com.zomato.gamification.trivia.quiz.TriviaQuizViewModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

import java.util.ArrayList

/**
 * caseId only matters for apply_2 (16, 17, 18, 27, 28, else), get (6, 8, 9, 10, 11, else), onClick
 * (15, 20, 21, 22, else) and onActivityResult (7, 13, 14, 19, 24, 25, else). An id meant for one
 * of these, passed to another, lands in that method's else branch and casts target to the else
 * type.
 */
class MultiCaseCallback(val target: Any?, val caseId: Int) :
    com.google.android.exoplayer2.util.i_2.a_2,
    com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener,
    com.google.android.exoplayer2.source.w.a_2,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.SuccessContinuation<com.google.firebase.remoteconfig.internal.e_2, ConfigFetchHandler.a_2>,
    androidx.core.util.Supplier<Any?>,
    androidx.activity.result.ActivityResultCallback<Any?>,
    ClickHandler,
    androidx.arch.core.util.a_2<Any?, Any?> {

    /**
     * Reads field e from the target and forwards the call to it, passing a percentage in place of
     * newBytes. Nothing is forwarded when that field is null.
     */
    override fun onProgress(contentLength: Long, bytesRead: Long, newBytes: Long) {
        val internalListener = (target as com.google.android.exoplayer2.offline.j_2).e
        if (internalListener != null) {
            // Both -1 and 0 avoid a division by zero and report the percentage as unknown rather
            // than as a real value.
            val progress = if (contentLength == -1L || contentLength == 0L) {
                // -1 because the percentage can't be determined for an unknown or empty length.
                -1f
            } else {
                // Multiplying by the float 100f before dividing keeps the fraction. For 1 byte of
                // 3 this gives 33.333 instead of the 33 that Long arithmetic would give. For 500
                // of 2000 it gives 25.0.
                bytesRead * 100f / contentLength
            }
            (internalListener as com.google.android.exoplayer2.offline.Downloader.ProgressListener).onProgress(
                contentLength, bytesRead, progress
            )
        }
    }

    /**
     * Each branch returns the value of its let block, so the result type differs per caseId. p0 is
     * cast per branch as well.
     */
    override fun apply_2(p0: Any?): Any? {
        when(caseId){
            16->{
                // The menu item is stored and applied before loading is cleared. The list read
                // from items then has zero to two spacer footers appended, and that list is the
                // result.
                return ((target as MenuCustomisationViewModel)).let {
                    val menuItem = p0 as ZMenuItem
                    it.setMenuItem(menuItem)
                    it.updateItemData(menuItem)
                    it.setLoading(false)
                    val footers = it.items
                    // A non-empty list gets a base-spacing footer. An empty list gets none from
                    // this check.
                    if(footers.size >= 1) {
                        footers.add(FooterData(ColorData("indigo", "050"), ResourceUtils.getDimenInPx(R.dimen.sushi_spacing_base)))
                    }
                    // This check is independent of the one above. A non-empty list with a snackbar
                    // config ends with two footers, and an empty one with a snackbar config ends
                    // with one.
                    if (it.customisationRepo.menuItem.customisationConfig?.bottomButtonSnackbar != null) {
                        footers.add(FooterData(ColorData("indigo", "050"), ResourceUtils.getDimenInPx(R.dimen.size_100)))
                    }
                    footers
                }
            }
            17->{
                // Builds one tab entry per non-null group, ignoring p0. index counts positions
                // after nulls are filtered out, and that same index is used to look up
                // selectedItems and compare with the current group.
                return (target as EDVFragmentViewModel).let {
                    val data = ArrayList<EDVTabData>()
                    val tabIndexComingFromCombo = it.tabIndexComingFromCombo
                    val repo = it.repo
                    repo?.menuItem?.groups?.let { groups ->
                        groups.filterNotNull().forEachIndexed { index, zMenuGroup ->
                            val isThereAnyItemSelectedBySearch = repo != null && repo.selectedItems[index] != null
                            val zComboSelectionDetails = it.currentGroupIndex.value
                            // A null current group index counts as not opened.
                            val isCurrentlyOpenedCombo = zComboSelectionDetails?.equals(index) ?: false
                            val tilte = zMenuGroup.comboSelectionDetails.title
                            // A search selection takes priority over the opened state for the
                            // title. A tab that is both selected and opened shows selectedTitle.
                            val name = when {
                                isThereAnyItemSelectedBySearch -> tilte.selectedTitle
                                isCurrentlyOpenedCombo -> tilte.activeTitle
                                else -> tilte.defaultTitle
                            }
                            val subtitle = when {
                                isThereAnyItemSelectedBySearch -> {
                                    // A missing selected item or name becomes a non-null string
                                    // through nonNullString.
                                    CommonsHelper.nonNullString(repo.selectedItems?.getOrNull(index)?.name)
                                }
                                else -> {
                                    tilte.defaultSubtitle
                                }
                            }
                            // Only tabs with a search selection get the check icon. All others get
                            // an empty string.
                            val icon = when {
                                isThereAnyItemSelectedBySearch -> {
                                    ResourceUtils.getString(R.string.icon_font_check)
                                }
                                else -> {
                                    ""
                                }
                            }

                            val color = it.comboDetails?.groupNavigationDetails?.checkedColor

                            // The opened tab is never clickable. With current group 1,
                            // tabIndexComingFromCombo 2 and no selections, tabs 0 and 1 are not
                            // clickable and tab 2 is.
                            val isClickable = !isCurrentlyOpenedCombo && (isThereAnyItemSelectedBySearch || index == tabIndexComingFromCombo)

                            // The inner it here is the navigation details, not the view model.
                            // Unlike the title, the opened state wins over selection for this
                            // styling. The value is null when comboDetails or its navigation
                            // details are null.
                            val active = it.comboDetails?.groupNavigationDetails?.let {
                                when {
                                    isCurrentlyOpenedCombo -> it.active
                                    isThereAnyItemSelectedBySearch -> it.selected
                                    else -> it.default
                                }
                            }

                            data.add(EDVTabData(index, name, subtitle, icon, color, active, isClickable, isCurrentlyOpenedCombo))
                        }
                    }
                    // When repo, menuItem or groups is null, the event carries an empty list.
                    com.zomato.commons.common.CommonEventData(data)
                }
            }
            18->{
                return ((target as SearchViewModel)).let {
                    // The search response is applied first. Filter info then falls back from the
                    // response's, to the prefetched model's, to the current one, and both setters
                    // receive that same choice.
                    val prefetchedResultModel = p0 as PrefetchedResultModel
                    it.updateSearchResponse(prefetchedResultModel.searchResponse, true)
                    val currentDataFilterInfo = prefetchedResultModel.searchResponse?.filterInfo
                    it.setFilterInfo(currentDataFilterInfo ?: prefetchedResultModel.filterInfo ?: it.getCurrentFilterInfo())
                    it.updateFilterInfo(prefetchedResultModel.searchResponse?.filterInfo ?: prefetchedResultModel.filterInfo ?: it.getCurrentFilterInfo())
                    // An empty result list is turned into null, so the branch yields
                    // Resource.error() rather than a successful empty list.
                    val listData = it.buildResultsData(prefetchedResultModel.results, prefetchedResultModel.searchResponse).takeIf { list -> list.isNotEmpty() }
                    listData?.let { list -> Resource.success(list) } ?: Resource.error()
                }
            }
            27->{
                return ((target as CrystalFragmentV3VMImpl)).let {
                    // A null response passes null items to updateItems and is returned as null.
                    val response = p0 as CrystalActionResponse?
                    it.updateItems(response?.items)
                    response
                }
            }
            28->{
                return (target as TriviaGenericViewModel).let {
                    val resource = p0 as Resource<*>
                    // Only a SUCCESS status is curated. Any other status yields null, and a
                    // successful but null response passes null results to curate.
                    if (resource.status == Resource.Status.SUCCESS) {
                        val response = resource.data as TriviaResultsResponse?
                        val data = response?.results
                        it.dataCurator.curate(data)
                    } else {
                        null
                    }
                }
            }
            else->{
                // Covers every id not listed above. The matching stored answer, if there is one,
                // is marked with the response's correctness, and the response is returned
                // unchanged.
                return (target as TriviaQuizViewModel).let {
                    val response = (p0 as Resource<*>).data as TriviaQuizQuestionCountResponseData?
                    response?.getQuestionID()?.let { questionId ->
                        it.answers[questionId]?.setCorrect(response.isCorrect())
                    }
                    response
                }
            }
        }
    }

    /**
     * Builds a new instance from the target on each call.
     */
    override fun b(): com.google.android.exoplayer2.source.w {
        return com.google.android.exoplayer2.source.a_2((target as com.google.android.exoplayer2.extractor.ExtractorsFactory))
    }

    /**
     * Ignores its argument and returns an already completed task whose result is the target
     * itself.
     */
    override fun then(p0: com.google.firebase.remoteconfig.internal.e_2?): Task<ConfigFetchHandler.a_2> {
        return com.google.android.gms.tasks.Tasks.forResult((target as ConfigFetchHandler.a_2))
    }

    /**
     * Always returns null; the outcome goes to the completion source. A task that neither succeeded
     * nor failed with an exception sets a CancellationException on it.
     */
    override fun then(task: Task<Any?>): Any? {
        val completionSource = target as TaskCompletionSource<Any?>
        // Success is tested before reading result, because Task.getResult throws on a failed or
        // cancelled task. Checking the exception next separates failure from cancellation.
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else if (task.exception != null) {
            completionSource.setException(task.exception!!)
        } else {
            completionSource.setException(java.util.concurrent.CancellationException())
        }
        return null
    }

    /**
     * Acts as a factory: each call builds a fresh view model, with new repository instances where
     * a branch constructs them.
     */
    override fun get(): Any? {
        when(caseId){
            6->{
                return ((target as TipsCartBottomSheet)).let {
                    val repository = TipsRespository()
                    val initModel = it.initModel
                    val model = TipsCartModel(initModel)
                    // A missing argument, or one that is not a TipsCartInitModel, leaves tipAmount
                    // null.
                    val extraData = it.arguments?.getSerializable("extra_data")
                    val tipAmount = (extraData as? TipsCartInitModel)?.tipAmount?.toInt()
                    TipsCartVMImpl(
                        model,
                        repository,
                        tipAmount,
                        it.paymentsHelperViewModel
                    )
                }
            }
            8->{
                return ((target as CartSnippetInteraction)).let {
                    CartViewModel(
                        CartDependencies.cartRepository,
                        CartDependencies.paymentRepository,
                        it
                    )
                }
            }
            9->{
                return ((target as GiftingFragment)).let {
                    GiftingViewModel(
                        CommonWidgetizedRepository(),
                        it.snippetInteractionProvider, it
                    )
                }
            }
            10->{
                return ((target as OrderDetailsFragment)).let {
                    OrderDetailsViewModel(OrderDetailsRepository(), CalvizoSnippetInteractionProvider(
                        CalvizoInteractionSources.FEED), it)
                }
            }
            11->{
                return ((target as PDPBottomSheetFragment)).let {
                    // One repository instance fills both repository parameters of the view model.
                    val pdpRepository = PdpRepository()
                    PdpViewModel(pdpRepository, pdpRepository, it.initData, it.snippetInteraction)
                }
            }
            else->{
                ((target as CalvizoPrintLandingPageFragment)).apply {
                    // The local is read through the fragment's repositoryLazy delegate when it is
                    // passed on the next line.
                    val repository: CalvizoLandingPageRepository by repositoryLazy
                    return CalvizoPrintLandingPageViewModel(repository,
                        CalvizoSnippetInteractionProvider(CalvizoInteractionSources.PRINT_LANDING)
                    )
                }
            }
        }
    }

    /**
     * Runs on each call regardless of caseId, casting both the argument and the target.
     */
    override fun invoke(o: Any?) {
        (o as Player.a_2).h((target as y).F)
    }

    /**
     * The clicked view p0 is not used, and only caseId selects the action.
     */
    override fun onClick(p0: View?) {
        when(caseId) {
            15 -> (target as LeaderBoardFragment).handleBackClick()
            20 -> (target as TvShowDetailViewModel).actionListener.onAction()
            21 -> (target as BaseGenericFormViewModel).onSubmitClicked()
            22 -> (target as BaseGenericBottomSheetVMImpl).onButtonClicked()
            else -> (target as SelectMediaActivity).let {
                StoragePermissionHelper.requestStoragePermission(
                    it,
                    it.storagePermissionLauncher,
                    false,
                    R.string.permission_storage_rationale,
                    it.mediaType
                )
            }
        }
    }

    /**
     * p0 is an ActivityResult for every branch except 19, where it is cast to Boolean.
     */
    override fun onActivityResult(p0: Any?) {
        when (caseId) {
            7 -> (target as BasePaymentFragment).onPaymentResult(p0 as ActivityResult)
            13 -> (target as SearchListingFragment).apply {
                val result = p0 as ActivityResult

                // A non-OK result does nothing. An OK result without a usable first recognized
                // phrase shows the error toast instead of setting search text.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0)?.also {
                        searchViewModel.setSearchedText(it, SearchType.VOICE_TO_SEARCH)
                    } ?: run {
                        Toast.makeText(
                            context,
                            ResourceUtils.getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            14 -> (target as ChatInitHelper).apply {
                val resultCode = (p0 as ActivityResult).resultCode
                when (resultCode) {
                    // Codes 1 through 5 turn loading on and log an exception whose message
                    // contains the code. Any other code, including RESULT_OK (-1) and
                    // RESULT_CANCELED (0), calls finish.
                    1, 2, 3, 4, 5 -> {
                        loadingHandler?.setLoading(true)
                        val errorMessage = java.lang.String.format("User exited from ChatSDK with code : %s", *arrayOf<Any>(resultCode))
                        CrashLogger.log(java.lang.Exception(errorMessage))
                    }
                    else -> finish()
                }
            }
            19 -> (target as GenericBottomSheetV2).let {
                val callback = it.permissionCallback
                // A null callback means neither outcome is reported.
                if (p0 as Boolean) {
                    callback?.onPermissionGranted()
                } else {
                    callback?.onPermissionDenied()
                }
            }
            24 -> (target as NewTicketActivity).let {
                it.mediaHelper.handleActivityResult(it, p0 as ActivityResult)
            }
            25 -> (target as ChatFormFragment).mediaHelper.handleResult(p0 as ActivityResult)
            else -> (target as ImagePreviewBaseFragment).let {
                val result = p0 as ActivityResult

                if (result.resultCode == Activity.RESULT_OK) {
                    var imagePaths = result.data?.getStringArrayListExtra("image_paths")
                    // A missing extra becomes an empty list. The tracking event then fires and
                    // onImagesSelected is still called with no paths.
                    if (imagePaths == null) {
                        imagePaths = ArrayList()
                    }

                    // Check if imagePaths is empty and send event
                    if (imagePaths.size == 0) {
                        ChatCoreTracker.trackEvent("PICTURE_NOT_TAKEN")
                    }

                    it.onImagesSelected(
                        imagePaths,
                        it.pendingRequest
                    )
                }
                // Cleared after every result, OK or not, so a pending request is handed on at most
                // once and is dropped on cancel.
                it.pendingRequest = null
            }
        }
    }
}
