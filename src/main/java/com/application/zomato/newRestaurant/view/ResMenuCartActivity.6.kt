package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkClient
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.ResHeaderViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuPageRefreshListener
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.Companion.EntryPoint
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.InitModel
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.library.zomato.ordering.utils.RefreshActionResolver
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.android.zcommons.rating.RatingPopupHelper
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.RefreshPageListener
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.utils.ActivityInteractionProvider
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.performance.monitoring.TrackPerformance
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantOpenGalleryData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.reviewsFeed.review.display.data.ReviewDisabledActionData
import com.zomato.ui.android.tabs.customtablayout.CustomTabAdapter
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.snippets.ActionSnippet
import com.zomato.ui.atomiclib.snippets.AtomicToastHelper
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.showCommonDialog
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/**
 * Restaurant menu and cart screen that also acts as the handler for restaurant-page, tab, bottom
 * sheet and schedule interactions. Most actions arrive through handleActionItem.
 */
@TrackPerformance(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantPageInteraction,
    CustomTabAdapter.TabListener,
    BottomSheetListener,
    GenericBottomSheetInteraction,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.ActionListener,
    MenuTabFragment.Interaction,
    TabSnippetInteraction,
    GenericFormBottomSheet.Interaction,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    ActivityInteractionProvider,
    ClickActionHandler {
    var viewModel2: ResMenuViewModel? = null
    private lateinit var adapter: UniversalAdapter
    private lateinit var adapterInteraction: RestaurantAdapterInteractionImpl
    private var infoBarAdapter: ResHeaderViewHolder? = null
    private var restaurantActivityListener: RestaurantActivityListenerImpl? = null
    private var restaurantMeta: RestaurantMetaData? = null
    /**
     * Starts as IDLE until the app bar reports another state.
     */
    private var appBarState: AppBarStateChangeListener.State =
        AppBarStateChangeListener.State.IDLE
    private var binding: ResMenuCartBinding? = null
    private var animatorSet: AnimatorSet? = null
    private var carouselIndex: Int = 0
    private var arPending: Boolean = false
    private var isAppBarCollapsed: Boolean = false

    private val collapsedHeight2: Int
    private val collapsedHeight3: Int
    private val expandedHeight: Int

    /**
     * Collapses the app bar with animation; a null binding makes this a no-op.
     */
    override fun collapseAppBar() {
        binding?.appBarLayout?.setExpanded(false, true)
    }

    /**
     * Returns null when the current layout has no view with this id.
     */
    override fun getCollapsingLayout(): View? {
        return findViewById<View>(R.id.collapsingLayout)
    }

    /**
     * Branches are tried top to bottom and the first match wins. Type checks on actionData come
     * before the actionType string checks, so data of a listed type is handled by its type even
     * when actionType is one of the strings below. Anything unmatched goes to
     * CrystalActionHandler.
     */
    override fun handleActionItem(actionItemData: ActionItemData) {
        when {
            actionItemData.actionData is GenericBottomSheetData -> {
                showGenericBottomSheet(actionItemData.actionData as? GenericBottomSheetData)
            }

            actionItemData.actionData is RestaurantOpenGalleryData -> {
                val bundle = Bundle()
                val initModel = ch()
                // res_id is added only when ch() returns a value; otherwise the key is left out of
                // the bundle.
                if (initModel != null) {
                    bundle.putInt("res_id", initModel.resId)
                }
                // The name and locality keys are set only when present, so the gallery may get a
                // bundle without them.
                if (restaurantMeta?.name != null) {
                    bundle.putString("res_name", restaurantMeta?.name)
                }
                if (restaurantMeta?.location?.locality != null) {
                    bundle.putString(
                        "res_locality_verbose",
                        restaurantMeta?.location?.locality
                    )
                }

                bundle.putString(
                    "res_thumb_image",
                    ""
                )

                // The gallery is always opened with position 0.
                bundle.putInt("position", 0)
                val intent = Intent(this, PhotosActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            actionItemData.actionData is ToastType2ActionData -> {
                val data = actionItemData.actionData as ToastType2ActionData
                AtomicToastHelper.showType2ToastAtomicSnippet(
                    this,
                    data,
                    object : ActionSnippet.ActionSnippetListener {
                        // The nested action is handled first and the toast dialog is removed
                        // afterwards.
                        override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
                            handleActionItem(actionItemData)
                            AtomicToastHelper.removeDialogAlertWithLiveData()
                        }
                    }
                )
            }

            actionItemData.actionData is ReviewDisabledActionData -> {
                val data = actionItemData.actionData as ReviewDisabledActionData
                // The disabled message is shown as a long toast and no other action follows.
                Toast.makeText(this, data.disabledString, Toast.LENGTH_LONG).show()
            }

            actionItemData.actionData is SaveBookmarkCollectionModalData -> {

                BookmarkClient.Companion.showCreateCollectionSheet(
                    supportFragmentManager = supportFragmentManager,
                    data = actionItemData.actionData as SaveBookmarkCollectionModalData,
                    actionListener = object :
                        BottomSheetBookmarkCollectionAction.BookmarkCollectionActionListener {
                        // Clicks inside the collection sheet are ignored here; only a dismissal
                        // with non-null data is handled.
                        override fun onActionClicked(actionItemData: ActionItemData) {}
                        override fun onActionDismissed(data: ActionItemData?) {
                            // This re-enters handleActionItem, so the dismissal data may trigger
                            // any of the branches above.
                            data?.let { handleActionItem(data) }
                        }
                    },
                )
            }

            actionItemData.actionData is RatingPopupData -> {
                RatingPopupHelper.show(
                    "Zomato",
                    actionItemData.actionData as RatingPopupData,
                    this
                )
            }


            actionItemData.actionData is RestaurantHeaderTimingsData -> {
                // With no listener set, the timings popup is silently skipped.
                restaurantActivityListener?.showTimingsPopup(actionItemData.actionData as RestaurantHeaderTimingsData?)
            }

            actionItemData.actionData is AlertData -> {
                val alertData = actionItemData.actionData as? AlertData
                // A button without a click action closes nothing else and triggers no action.
                showCommonDialog(alertData, this, { buttonData: ButtonData? ->
                    buttonData?.clickAction?.let { handleClickAction(it) }
                })
            }

            actionItemData.actionData is OpenNavigationActionSheetData -> {
                val data = actionItemData.actionData as OpenNavigationActionSheetData
                // Nothing is shown when the action list is null or empty.
                if (!CommonsHelper.isNullOrEmpty(data.actions)) {
                    // The sheet is not shown once the activity is finishing or destroyed, since a
                    // fragment transaction on a dying activity can fail.
                    if (!isFinishing and (!isDestroyed)) {
                        NavigationActionSheet
                            .newInstance(data).show(supportFragmentManager, "NavigationActionSheet")
                    }
                }
            }

            actionItemData.actionData is TabsActionData -> {
                // The selected tab id is read at click time, so the chosen action follows
                // whichever tab is selected now.
                val selectedTabId = viewModel2?.selectedTabId
                // Takes the first tab whose tabIds contain the selected id. If no tab matches, a
                // null click action is passed on.
                val actionData = (actionItemData.actionData as TabsActionData).tabs?.find {
                    it.tabIds?.contains(selectedTabId) == true
                }?.clickAction
                handleClickAction(actionData)
            }


            actionItemData.actionType == "open_time_slot_selector" -> {
                val entryPoint = EntryPoint.TYPE_MENU
                val scheduleSelectorData = actionItemData.actionData as? ApiCallActionData
                // A null viewModel or repoState passes a null cart map to convertSelectedItems.
                val cartMap = viewModel?.repoState?.selectedItems
                val parsedCart = MenuCartHelper.convertSelectedItems(cartMap)
                val data = InitModel(entryPoint, scheduleSelectorData, parsedCart)
                openScheduleSelector(data, object : OrderScheduleSelectorFragment.ScheduleSelectorListener {
                    override fun onSlotSelected(s: String?) {
                        // The chosen slot is kept only when initModel is a MenuCartInitModel;
                        // otherwise it is dropped.
                        initModel?.let {
                            if (it is MenuCartInitModel) {
                                MenuCartHelper.setSelectedScheduleSlot(it, s)
                            }
                        }
                    }

                    override fun onButtonClicked(actionData: ActionItemData) {
                        // Buttons inside the schedule selector go through resolveAction rather
                        // than back through this method.
                        resolveAction(actionData)
                    }
                })
            }

            actionItemData.actionType == "action_list" -> {
                // Entries that are not ActionItemData are skipped. The rest run in list order.
                val list = actionItemData.actionData as? List<*>
                list?.forEach { item ->
                    if (item is ActionItemData) {
                        handleClickAction(item)
                    }
                }
            }

            actionItemData.actionType == "refresh_pages" -> {
                // Only the first element of the list is read, so any later RefreshPagesData
                // entries are ignored. Page data that is neither menu nor ORP matches no branch
                // and nothing happens.
                when ((((actionItemData.actionData as? List<*>)?.let { ListUtils2.getItemAt(0, it) }) as? RefreshPagesData)?.refreshPageData) {
                    is MenuRefreshPageData -> {
                        // This reads the same first element again, cast to MenuRefreshPageData.
                        // The deeplink postback params are stored on initModel before resolve
                        // runs. They are only stored when initModel is a MenuCartInitModel and the
                        // params are non-null.
                        val actionData = (((actionItemData.actionData as? List<*>)?.let { ListUtils2.getItemAt(0, it) }) as? RefreshPagesData)?.refreshPageData as? MenuRefreshPageData
                        actionData?.let {
                            it.deeplinkPostbackParams?.let { deeplinkPostbackParams ->
                                (initModel as? MenuCartInitModel)?.deeplinkPostbackParams = deeplinkPostbackParams
                            }
                        }
                        RefreshActionResolver.resolve(
                            actionItemData,
                            MenuPageRefreshListener(this)
                        )
                    }

                    is ORPRefreshPageData -> {
                        // In this listener only refreshOrpPage does anything; every other refresh
                        // callback is a no-op.
                        RefreshActionResolver.resolve(
                            actionItemData,
                            object : RefreshPageListener {
                                override fun refreshCartPage(data: CartRefreshPageData?) {}

                                override fun refreshDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}

                                override fun refreshGenericFormBottomSheet(data: GenericFormBottomSheetData?) {}

                                override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {}

                                override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}

                                override fun refreshMapsPage(data: RefreshMapsPageData) {}

                                override fun refreshMenuPage(data: MenuRefreshPageData?) {}

                                override fun refreshProfile(data: RefreshProfileData?) {}

                                override fun refreshSearch(data: SearchRefreshData?) {}

                                override fun genericRefresh(data: GenericRefreshData?) {}

                                override fun refreshGenericCart(data: RefreshGenericCartData?) {}

                                override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {}

                                override fun refreshPage() {}

                                override fun refreshOrpPage(data: ORPRefreshPageData?) {
                                    // A null data passes null post body params to refresh.
                                    viewModel2?.refresh(data?.postBodyParams)
                                }

                                // Always false here.
                                override fun consumesRefresh(): Boolean {
                                    return false
                                }
                            }
                        )
                    }
                }

            }

            else -> {
                CrystalActionHandler.resolve(
                    actionItemData,
                    this,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
        }

    }

}
