package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.ar.core.ArCoreApk
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.smartmenu.helpers.ArMetricsHelper
import com.zomato.android.zcommons.bottomsheets.BottomSheetInteraction
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetHost
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.utils.ScreenCallbacks
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.performance.monitoring.PerformanceMonitored
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.ui.android.tabs.customtablayout.TabLayoutHelper
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionItemClickListener
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.AlertPopupUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.util.ArrayList

@PerformanceMonitored(reportJank = true)
open class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantActivityInteraction,
    TabLayoutHelper.TabListener,
    BottomSheetInteraction,
    GenericBottomSheetHost,
    ResMenuViewModelImpl.Interaction,
    NavigationActionSheet.Listener,
    MenuTabFragment.Listener,
    TabSnippetInteraction,
    GenericFormBottomSheet.Listener,
    PlanWidgetType4Snippet.Interaction,
    ScreenCallbacks,
    ActionItemClickListener {
    var viewModel2: ResMenuViewModel? = null
    var appBarListener: AppBarLayout.OnOffsetChangedListener? = null
    var adapter: UniversalAdapter? = null
    var binding: ResMenuCartBinding? = null
    var videoView2: MediaSnippetType1VideoView? = null
    var arPermissionRequested: Boolean = false
    /**
     * Stays null until the user confirms the ARCore install popup.
     */
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    var carouselIndex: Int = 0
    var appBarOffset: Float = 0f
    val interaction: RestaurantActivityInteractionImpl =
        RestaurantActivityInteractionImpl()

    /**
     * Starting at IDLE means playHeaderVideo does nothing until the state has been set to
     * EXPANDED.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE

    val lazyDelegate: Lazy<*>
    var appBarExpanded: Boolean = false
    val expandedHeight: Int
    val collapsedHeight: Int
    val fragmentCallback: Lazy<*>

    override fun getMenuTabLayout(): ZTabsLayout? = findViewById(R.id.menuTabLayout)

    override fun inflateContentView() {
        // attachToRoot is false, so rootLayout only supplies layout params. The view is attached
        // by setContentView below.
        binding = DataBindingUtil.inflate<ResMenuCartBinding>(
            layoutInflater,
            R.layout.activity_res_menu_cart,
            findViewById<ViewGroup>(R.id.rootLayout),
            false,
            null
        )

        setContentView(binding?.root)
    }

    fun playHeaderVideo() {
        // Playback starts only if the header media is a video, the video view is visible, the app
        // bar is expanded and the player is not already playing. A null player fails the last
        // check, so nothing happens.
        if (viewModel2?.pageHeader?.value?.topVideoData?.media?.type == "video" &&
            videoView2?.visibility == View.VISIBLE &&
            appBarState == AppBarStateChangeListener.State.EXPANDED &&
            videoView2?.videoVM?.playable?.isPlaying()?.not() == true
        ) {
            // Resetting the icon rotation and starting the tooltip happen only on the path that
            // starts playback.
            binding?.headerIcon?.animate()?.rotation(0f)?.start()
            startTooltipAnimation()
            videoView2?.videoVM?.playVideo()
        }
    }

    override fun onSheetDismissed() {}

    override fun showTabItems(tabId: String?, pageTitle: String, items: List<*>) {
        // Tab items are passed straight to the shared interaction object and are not handled here.
        interaction.showTabItems(tabId, pageTitle, items)
    }

    fun setOffsetChangeListener(offsetChangeListener: AppBarLayout.OnOffsetChangedListener) {
        // The listener is stored even when binding is null, and in that case it is never
        // registered on the app bar.
        appBarListener = offsetChangeListener
        binding?.appBarLayout?.addOnOffsetChangedListener(offsetChangeListener)
    }

    /**
     * Returns true when ARCore is installed and camera access is granted.
     * Otherwise shows the ARCore install popup or the camera access bottom sheet and returns false.
     */
    fun checkArAvailability() : Boolean {
        val availability = ArCoreApk.getInstance().checkAvailability(this)
        // A transient result means ARCore is still working out availability, so the check is run
        // again after 200 ms. This call still goes on with the transient value, and whatever the
        // delayed call returns is dropped.
        if (availability.isTransient) {
            Handler().postDelayed(
                {
                    checkArAvailability()
                },
                200
            )
        }
        val arMetrics = ArMetricsHelper
        // The install popup is skipped if either ARCore reports itself installed or an earlier
        // requestInstall from this popup returned INSTALLED.
        if (availability != ArCoreApk.Availability.SUPPORTED_INSTALLED && arInstallStatus != ArCoreApk.InstallStatus.INSTALLED) {
            val alertData = AlertData()
            alertData.title = TextData(
                text = ResourceUtils.getString(R.string.arcore_popup_action_ar),
                fontSizeData = TextSizeData("semibold", "700")
            )
            alertData.message = TextData(
                text = ResourceUtils.getString(R.string.arcore_popup_message_ar),
                fontSizeData = TextSizeData("medium", "400")
            )
            val positiveAction = ButtonData()
            positiveAction.text = ResourceUtils.getString(R.string.arcore_popup_action_ar)
            alertData.positiveAction = positiveAction
            alertData.shouldShowCrossButton = false
            alertData.image = viewModel?.getRepoState()?.menuConfig?.arConfig?.popupImages?.arCoreInstallImage
            arMetrics.trackEvent(
                MenuARMetrics.EventName.EVENT_DOWNLOAD_IMPRESSION,
                viewModel?.getRepoState()?.resId,
            )
            AlertPopupUtils.showAlert(alertData, this) {
                // The install status is saved so that a later call can pass the check above even
                // while checkAvailability still reports not installed.
                arInstallStatus = ArCoreApk.getInstance().requestInstall(this, true)
            }
            // Returning false leaves the AR flow to the caller, which has to call again once the
            // install is done.
            return false
        }
        if (!CameraPermissionHelper.hasCameraPermission(this)) {
            // The flag is set before the sheet is shown, so it records that camera access was
            // asked for, not that it was granted.
            arPermissionRequested = true
            arMetrics.trackEvent(
                MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_IMPRESSION,
                viewModel?.getRepoState()?.resId,
            )
            // Intro sheet items come from the menu config when present. The locally built list
            // below is used only when those items are null.
            var snippets : ArrayList<SnippetResponseData>? = (viewModel?.getRepoState()?.menuConfig?.arConfig?.introSheetConfig?.items)
            if (snippets == null) {
                snippets = ArrayList<SnippetResponseData>()
                snippets.add(
                    SnippetResponseData().apply {
                        type = "image_text_snippet_type_13"
                        snippetData = ImageTextSnippetDataType13(imageData = ImageData("").apply {
                            aspectRatio = 1.64f
                            // Only the items fall back. The lottie URL is still read from the
                            // config and can be null here.
                            animationData = AnimationData(
                                viewModel?.getRepoState()?.menuConfig?.arConfig?.introSheetConfig?.topLottieUrl
                            )
                        })
                    }
                )
                snippets.add(
                    SnippetResponseData().apply {
                        type = "section_header_type_4"
                        snippetData =
                            SnippetHeaderType4DataV2(
                                titleData = TextData(
                                    text = "  " + ResourceUtils.getString(
                                        R.string.ar
                                    ),
                                    colorData = ColorData("black"),
                                    fontSizeData = TextSizeData("bold", "700"),
                                    leftIcon = IconData(
                                        code = "ea7e",
                                        color = ColorData("black"),
                                        size = "700"
                                    ),
                                    textAlignment = "center"
                                ),
                                dividerVisibility = false,
                                layoutConfigData = LayoutConfigData(
                                    bottomSpacing = R.dimen.dimen_12,
                                )
                            )
                    }
                )
                snippets.add(
                    SnippetResponseData().apply {
                        type = "section_header_type_4"
                        snippetData =
                            SnippetHeaderType4DataV2(
                                titleData = TextData(
                                    text = ResourceUtils.getString(
                                        R.string.ar_bottom_sheet_text_1
                                    ),
                                    colorData = ColorData("black"),
                                    fontSizeData = TextSizeData("semibold", "600"),
                                    textAlignment = "center",
                                ),
                                dividerVisibility = false,
                                layoutConfigData = LayoutConfigData(
                                    bottomSpacing = R.dimen.dimen_12,
                                )
                            )
                    }
                )
                snippets.add(
                    SnippetResponseData().apply {
                        type = "section_header_type_4"
                        snippetData =
                            SnippetHeaderType4DataV2(
                                titleData = TextData(
                                    text = ResourceUtils.getString(
                                        R.string.ar_bottom_sheet_text_2
                                    ),
                                    colorData = ColorData("black"),
                                    fontSizeData = TextSizeData("medium", "300"),
                                    textAlignment = "center",
                                ),
                                dividerVisibility = false,
                                layoutConfigData = LayoutConfigData(
                                    bottomSpacing = R.dimen.dimen_12,
                                )
                            )
                    }
                )
            }
            // The button falls back on its own, separately from the snippets. A configured button
            // can appear over the default snippets, and the reverse.
            var bottomButton = viewModel?.getRepoState()?.menuConfig?.arConfig?.introSheetConfig?.bottomButton
            if (bottomButton == null){
                bottomButton = ButtonData()
                bottomButton.text = ResourceUtils.getString(
                    R.string.ar_camera_access_button
                )
                // Asks for the camera permission and sends the result back to this screen
                bottomButton.clickAction = ActionItemData(
                    actionType = "send_back_result",
                    actionData = ActionItemData(
                        actionType = "android.permission.CAMERA"
                    )
                )
            }
            // The sheet has a close button, so it can be dismissed without granting the
            // permission. This call returns false either way.
            showGenericBottomSheet(
                GenericBottomSheetData(
                    snippets = snippets,
                    bottomButton = bottomButton,
                    showCloseButton = true,
                )
            )
            return false
        }

        // Reached only when ARCore counts as installed and the camera permission is already held.
        return true
    }

    fun setStatusBarStyle(
        activity: Activity,
        statusBar: CurrentStatusBar
    ) {
        // The comparison is by identity. Any value other than LIGHT, including any other enum
        // value, gets the dark status bar.
        if (statusBar === CurrentStatusBar.LIGHT) {
            StatusBarUtils.applyLightStatusBar(activity)
        } else {
            StatusBarUtils.applyDarkStatusBar(activity)
        }
    }

    override fun onActionClick(data: ActionItemData) {
        handleClickAction(data)
    }

    /**
     * Always returns null, so callers must handle the absence of a snippet view model.
     */
    override fun getSnippetViewModel(): SnippetRestaurantViewModel? {
        return null
    }

    open fun onNothingChanged() {

    }

    override fun onTabReselected(pos: Int) {

    }

    override fun getReviewContainer(): View? = findViewById<FrameLayout>(R.id.frame_menu_res_review_container)
}
