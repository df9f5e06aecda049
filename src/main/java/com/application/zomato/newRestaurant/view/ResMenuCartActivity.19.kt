package com.application.zomato.newRestaurant.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.ResOrderData
import com.library.zomato.ordering.data.ResOrderListData
import com.library.zomato.ordering.data.TopCarouselConfig
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.MultiMenuCartInitModel
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newcart.viewmodel.O2CartViewModel
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.android.zcommons.bottomsheets.BottomSheetInteraction
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetInteraction
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.CommonsInteraction
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayoutHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.interfaces.AtomicDataInteraction
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(),
    RestaurantPageInteraction,
    CustomTabLayoutHelper.TabInteraction,
    BottomSheetInteraction,
    GenericBottomSheetInteraction,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Interaction,
    MenuTabFragment.Interaction,
    TabSnippetInteraction,
    GenericFormBottomSheet.Interaction,
    PlanWidgetType4ViewHolder.PlanWidgetType4Interaction,
    CommonsInteraction,
    AtomicDataInteraction {
    var videoView: MediaSnippetType1VideoView? = null
    var viewModel: ResMenuViewModel? = null
    var binding: ResMenuCartBinding? = null
    var navigationActions: NavigationActions? = null
    var fabVisible = false
    var cartViewModel: O2CartViewModel? = null
    var arPending: Boolean = false
    val defaultHeaderColor: Int
    val secondaryHeaderColor: Int
    val tertiaryHeaderColor: Int

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            extras: Bundle,
            resId: Int,
            flow: ResMenuInitModel.Flow,
            intentFlags: Int?,
        ): Intent {
            val intent: Intent
            // Dining and review flows return early with their own activity, so none of the menu or
            // cart extras below are added for them.
            if (flow == ResMenuInitModel.Flow.DINING) {
                intent = Intent(context, RestaurantActivity::class.java)
                intent.putExtra(
                    "res_menu_init_model",
                    ResInitModel(
                        resId,
                        ResInitModel.Flow.DINING,
                        extras.getString(
                            ZUtil.KEY_QUERY_PARAMS,
                            extras.getString(
                                ZUtil.KEY_FALLBACK_QUERY_PARAMS,
                                "",
                            ),
                        ),
                    ),
                )
                return intent
            } else if (flow == ResMenuInitModel.Flow.REVIEW) {
                intent = Intent(context, ReviewActivity::class.java)
                // Review passes the whole caller bundle under the fragment's key but an empty
                // query string in the init model.
                intent.putExtra(ObpBaseFragment.bundleKey, extras)
                intent.putExtra(
                    "res_menu_init_model",
                    ResInitModel(
                        resId,
                        ResInitModel.Flow.REVIEW,
                        "",
                    ),
                )
                return intent
            }
            var intent2: Intent
            if (flow == ResMenuInitModel.Flow.MENU) {
                // Tracing starts before the intent exists, so the measured span includes building
                // and launching it.
                PerfTracker.startTrace("MENU_STARTED")
                JumboPerfTrace.startTrace("MENU_STARTED")
            }
            val initMode: Int = extras.getInt("init_mode")
            val dataString: String? =
                extras.getString(ZUtil.KEY_QUERY_PARAMS, extras.getString(ZUtil.KEY_FALLBACK_QUERY_PARAMS, ""))
            val apiParams: MutableMap<String?, Any?> = try {
                // Only KEY_QUERY_PARAMS is parsed, not the fallback key. A parse failure gives an
                // empty map, which makes the flow non-intercity.
                NetworkUtils.getQueryParamsMap(extras.getString(ZUtil.KEY_QUERY_PARAMS))
            } catch (e: Exception) {
                HashMap<String?, Any?>()
            }
            // Intercity only when flow_type equals "intercity", ignoring case; any other value or
            // a missing key is false.
            val isIntercity: Boolean =
                !apiParams.isEmpty() && apiParams.containsKey("flow_type") &&
                    apiParams["flow_type"]?.toString().equals("intercity", ignoreCase = true)
            if (initMode == 1) {
                // init_mode 1 opens a cart screen; O2CartActivity needs both the MRO preference
                // and an intercity flow.
                val cartClass = if (isMroFlowEnabled(isIntercity)) O2CartActivity::class.java else CartActivity::class.java
                intent2 = Intent(
                    context,
                    cartClass,
                )
            } else if (isIntercity) {
                intent2 = Intent(context, LegendsResMenuCartActivity::class.java)
            } else {
                intent2 = Intent(context, ResMenuCartActivity::class.java)
            }
            intent2.putExtra("init_flow", flow)
            val initModel = MenuCartActivity.getMenuCartInitModel(initMode, extras)
            // With the MRO flow the cart is opened with one init model per restaurant id.
            val initModelValue: MultiMenuCartInitModel? =
                if (initMode == 1 && isMroFlowEnabled(isIntercity)) {
                    val initModelMap: Map<Int?, MenuCartInitModel> =
                        mapOf(Pair(initModel.resId, initModel))
                    MultiMenuCartInitModel(initModelMap)
                } else {
                    null
                }
            // This repeats the condition above, so res_id_list and res_order_list are only sent
            // together with the multi init model.
            if (initMode == 1 && isMroFlowEnabled(isIntercity)) {
                intent2.putIntegerArrayListExtra(
                    "res_id_list",
                    arrayListOf(initModel.resId),
                )
                val orderArrayList = arrayListOf<ResOrderData>()
                // With the multi-cart aerobar flag the saved cart is looked up for this resId;
                // otherwise the single saved O2 cart is used whichever restaurant it belongs to.
                val orderData =
                    if (AeroBarFeatureFlags.isMultiCartAeroBarEnabled()) {
                        ZUtilKT.getSavedCartForRes(resId, SavedCartIdentifier.O2_CART)
                    } else {
                        ZUtilKT.getSavedCart(SavedCartIdentifier.O2_CART)
                    }
                val order: Order? = orderData?.order
                // The entry is added even when no saved cart exists, carrying a null order.
                orderArrayList.add(ResOrderData(resId, order))
                intent2.putExtra("res_order_list", ResOrderListData(orderArrayList))
            }
            val initModel1 = initModelValue
            if (null != initModel1) {
                intent2.putExtra("init_model", initModel1)
            } else {
                intent2.putExtra("init_model", initModel)
            }
            intent2.putExtra("res_menu_init_model", createInitModel(extras, resId, flow))
            if (flow != ResMenuInitModel.Flow.DINING) {
                // This value is read from the bundle, not from the resId argument, and is 0 when
                // the bundle has none.
                intent2.putExtra("res_id", extras.getInt("res_id", 0))
            }
            // This runs last, so any bundle key matching one set above (for example res_id or
            // init_model) replaces it.
            intent2.putExtras(extras)
            if (intentFlags != null) {
                // setFlags replaces every flag on the intent rather than adding to them.
                intent2.setFlags(intentFlags.toInt())
            }
            return intent2
        }

        fun createInitModel(
            extras: Bundle,
            resId: Int,
            flow: ResMenuInitModel.Flow,
        ): ResMenuInitModel {
            return ResMenuInitModel(
                resId,
                flow,
                extras.getString(
                    ZUtil.KEY_QUERY_PARAMS,
                    extras.getString(
                        ZUtil.KEY_FALLBACK_QUERY_PARAMS,
                        "",
                    ),
                ),
            )
        }

        fun isMroFlowEnabled(isInterCity: Boolean?): Boolean {
            // A null isInterCity counts as false, so the preference alone never enables MRO.
            return BasePreferencesManager.getBoolean("MRO_FLOW_ENABLED", false) && isInterCity == true
        }
    }

    var topCarouselConfig: TopCarouselConfig? = null
    var appBarState =
        AppBarStateChangeListener.State.IDLE
    var appBarExpanded = false

    fun updateHeaderColors(updateHeader: Boolean) {
        var color = getHeaderColor(com.application.zomato.R.color.sushi_indigo_050)
        // The icon colour from navigation actions wins; without one it is white on a light header
        // and black otherwise.
        var buttonColor: Int =
            AtomicViewUtils.getColorFromData(this, navigationActions?.iconColor)
                ?: ResourceUtils.getColor(if (isHeaderLight()) com.application.zomato.R.color.sushi_white else com.application.zomato.R.color.sushi_black)

        if (appBarState == AppBarStateChangeListener.State.EXPANDED) {
            val headerText = viewModel?.navigationHeader?.value?.expandedTitle?.text
            if (!getToolbarSectionHelper().shouldHideExpandedTitle(
                    headerText,
                    hasDynamicVisibility(),
                    !fabVisible
                )
            ) {
                binding?.toolbarTitle?.visibility = View.GONE
                binding?.toolbarTitle?.alpha = 0f
            }

            val fragment = getMenuFragment3()
            // While add-ons are visible, expanding resets the lazy loader and reloads the menu.
            if (fragment?.viewModel != null && fragment.viewModel?.isAddOnsVisible() == true) {
                fragment.lazyHelper.value.reset(null)
                fragment.viewModel?.refreshMenu()
            }

            setAppBarLightMode(true)
            // The header image shows only when one is configured and the FAB is hidden.
            binding?.headerImageView?.visibility =
                if ((navigationActions?.headerImage != null) && !fabVisible) View.VISIBLE else View.GONE
        } else {
            val onScrollText = viewModel?.navigationHeader?.value?.collapsedTitle?.text
            // The icon colour from navigation actions is discarded in this branch.
            buttonColor = defaultHeaderColor
            // Outside the collapsed state the page header background decides the text colour.
            val defaultColor = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                buttonColor
            } else {
                AtomicViewUtils.getColorFromData(
                    this,
                    viewModel?.pageHeader?.value?.bgColor ?: viewModel?.pageHeader?.value?.bgGradient?.colors?.first()
                ) ?: buttonColor
            }

            if (!ViewUtils.isColorDark(defaultColor)) {
                buttonColor = ResourceUtils.getColor(com.application.zomato.R.color.sushi_black)
            }

            color = getHeaderColor(com.application.zomato.R.color.sushi_white)
            setAppBarLightMode(false)
            binding?.headerImageView?.visibility = View.GONE
            if (!getToolbarSectionHelper().shouldShowCollapsedTitle(
                    onScrollText,
                    hasDynamicVisibility(),
                    !fabVisible
                )
            ) {
                binding?.toolbarTitle?.visibility = View.VISIBLE
                binding?.toolbarTitle?.alpha = 1f
            }
        }

        binding?.contentBinding?.root?.visibility = if (!canShowPromoButton()) View.VISIBLE else View.GONE

        // The subtitle switcher sets its own text colour, so the title is left untouched while it
        // is shown.
        if (viewModel?.pageHeader?.value?.shouldShowSubtitleSwitcher != true) {
            binding?.toolbarTitle?.setTextColor(buttonColor)
        }

        // When updateHeader is false the dividers and status bar keep their current colours.
        if (updateHeader) {
            binding?.topDivider?.setBackgroundColor(color)
            binding?.bottomDivider?.setBackgroundColor(color)
            updateStatusBarColor(false, color)
        }

        if (navigationActions?.shouldToggleRoundedBorder == true) {
            // With rounded-border toggling the buttons are styled from the app bar state and the
            // computed buttonColor is not applied.
            updateButtonsForAppBarState()
        } else {
            setActionButtonsColor(buttonColor)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>, data: Any?): T? {
        return when {
            // The shared cart view model is returned for O2CartViewModel or any supertype of it,
            // and may be null before it is set.
            clazz.isAssignableFrom(O2CartViewModel::class.java) -> cartViewModel as T?
            else -> super.get(clazz, data)
        }
    }

}
