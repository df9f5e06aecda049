/*
 * Shows a grid page of models and lets the user view the selected one either in an on-screen 3D
 * scene or in AR. onViewInflated reads the init model from the arguments and asks the view model
 * to load the page. It then routes four LiveData streams: items go to the adapter, the overlay to
 * nitroOverlay, actions to handleAction and selection events to selectModel. The tab buttons and
 * actions lead into open3dView or openAr, and openAr hands the ARCore availability result to
 * ArAvailabilityCallback. selectModel writes the chosen model's defaults through arViewHelper,
 * whichever helper is active, and preloads up to two neighbours on each side. Selection and AR
 * flags live in the view model, while the helpers are dropped with the view.
 */
package com.zomato.dining.smartView

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.google.ar.core.ArCoreApk
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.permissions.PermissionDialogData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.utils.OverlayDataUtils
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.arkit.data.ARModelsData
import com.zomato.arkit.gesture.ModelGestureHandler
import com.zomato.arkit.helpers.ArSessionHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.DiningSnippetBuilder
import com.zomato.dining.commons.DiningSnippetInteractionProvider
import com.zomato.dining.databinding.FragmentSmartViewBinding
import com.zomato.lifecycle.LiveDataMediator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.ar.node.PlacementMode
import io.github.sceneview.node.ModelNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartViewFragment : LazyStubFragment(), SmartViewArHelper.Callback {
    /**
     * Assigned in onViewInflated; any method touching it before then throws, since it is lateinit.
     */
    private lateinit var binding: FragmentSmartViewBinding

    /**
     * The repo reads this lazily when the view model is first created, so it must be set before
     * the first access to viewModel.
     */
    var initModel: SmartPageInitModel? = null
    var adapter: UniversalAdapter? = null
    var arHelper: SmartViewArHelper? = null
    var sceneHelper: SmartView3dHelper? = null
    /**
     * Points at whichever helper is active; open3dView sets it to sceneHelper, and selectModel
     * writes the model's defaults through it.
     */
    var arViewHelper: ArThreeDViewHelper? = null
    var arSession: ArSessionHelper? = null
    /**
     * onDestroyView clears every callback posted here, so none runs against a destroyed view.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val repo: SmartPageRepo by lazy { SmartPageRepoImpl(initModel, fetcher) }
    /**
     * Keyed on this fragment, so the instance and its flags outlive view recreation; the factory
     * is used only when no instance exists yet.
     */
    val viewModel: SmartPageViewModelImpl by lazy {
        ViewModelProvider(
            this,
            SmartPageViewModelImpl.Factory(repo),
        )[SmartPageViewModelImpl::class.java]
    }
    private val fetcher: SmartPageFetcher by lazy {
        SmartPageNetworkProvider.getFetcher()
    }

    var listener: SmartViewListener? = null

    override fun getLayoutResourceId() = R.layout.fragment_smart_view

    override fun getLayoutBinding(inflatedView: View) = FragmentSmartViewBinding.bind(inflatedView)

    override fun onRetry() {
        open3dView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface wins over the host activity; if neither
        // implements it the listener stays null and calls on it are skipped.
        listener = parentFragment as? SmartViewListener ?: context as? SmartViewListener
    }

    override fun onDestroyView() {
        // Pending callbacks are dropped first, then both scene views are released and the helpers
        // nulled, so the next open3dView builds a fresh 3D scene for the new view.
        mainHandler.removeCallbacksAndMessages(null)
        arHelper?.arSceneView?.q()
        arHelper = null
        sceneHelper?.sceneView?.q()
        sceneHelper = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for request code 1 are handled here; others pass through to the superclass
        // only.
        if (requestCode == 1) {
            // Checks the actual permission state rather than grantResults.
            if (CameraPermissionHelper.hasCameraPermission(activity)) {
                viewModel.awaitingCameraPermission = false
                openAr()
            } else {
                PermissionDialogHelper.showPermissionDialog(
                    requestCode,
                    this,
                    activity?.takeIf { permissions.isNotEmpty() }?.run { PermissionDialogData(permissions[0], this) },
                    object : PermissionDialogListener {
                        // Declining or dismissing the dialog falls back to the 3D view; the
                        // positive button does nothing here.
                        override fun onNegativeClicked() {
                            open3dView()
                        }

                        override fun onPositiveClicked() = Unit

                        override fun onDismissed() {
                            open3dView()
                        }
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Two routes reach AR on resume: a pending shouldOpenAr flag, reset before openAr so
            // it fires once, or a camera permission granted while awaitingCameraPermission was
            // set. Exceptions are logged, not rethrown.
            if (!viewModel.shouldOpenAr) {
                if (viewModel.awaitingCameraPermission && CameraPermissionHelper.hasCameraPermission(activity)) {
                    viewModel.awaitingCameraPermission = false
                    openAr()
                }
            } else {
                viewModel.shouldOpenAr = false
                openAr()
            }
        } catch (e: Exception) {
            if (androidx.compose.ui.util.AppHelpers.atomicProvider != null) {
                AtomicInitHolder.logException(e)
            }
        }
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Without a binding the method returns before any setup, leaving no observers or
        // listeners.
        val viewBinding = getViewBinding() as FragmentSmartViewBinding? ?: return
        binding = viewBinding
        initModel = arguments?.getSerializable("init_model") as? SmartPageInitModel

        (binding.nitroOverlay as? BaseNitroOverlay)?.setItem(OverlayDataUtils.getLoadingOverlayData())
        viewModel.loadPage(initModel?.map)

        binding.root.setOnClickListener(null)
        binding.backButton.setOnClickListener { listener?.onSmartViewDismissed() }
        binding.button1.setOnClickListener { open3dView() }
        binding.button2.setOnClickListener { openAr() }
        binding.shareButton.setOnClickListener { viewModel.onShareClicked() }

        // The adapter is only built while attached to an activity; otherwise the list gets a null
        // adapter and item updates are dropped by the safe call.
        if (activity != null) {
            val fragmentActivity = requireActivity()
            adapter = UniversalAdapter(
                DiningSnippetBuilder.getSnippetRenderers(
                    object : DiningSnippetInteractionProvider(fragmentActivity) {},
                    snapItemClickListener = snapListener,
                ),
            )
        }

        val gridMan = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigProvider = SmartViewSpanConfigProvider(this),
        )
        binding.recyclerView.setLayoutManager(gridMan)
        (binding.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.nestedEnabled = false
        binding.recyclerView.adapter = adapter

        // All four observers are tied to viewLifecycleOwner, so they stop with the view.
        LiveDataMediator.observe(
            viewModel.rvItemsLiveData,
            viewLifecycleOwner,
        ) { adapter?.setData(it) }
        LiveDataMediator.observe(
            viewModel.overlayLiveData,
            viewLifecycleOwner,
        ) { binding.nitroOverlay.setItem(it) }
        LiveDataMediator.observe(
            viewModel.actionLiveData,
            viewLifecycleOwner,
        ) { handleAction(it) }
        LiveDataMediator.observe(
            viewModel.selectModelEvent,
            viewLifecycleOwner,
        ) { selectModel(it) }
    }

    fun open3dView() {
        // A null isArTabFirst is treated like false and highlights the second tab.
        if (viewModel.isArTabFirst == true) {
            highlightFirstTab()
        } else {
            highlightSecondTab()
        }

        // Passing false clears the root background unconditionally.
        setBottomGradient(false)

        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_3D",
        )
        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_3D",
        )

        // The 3D scene, its model node and gestures are built only once per view
        if (sceneHelper == null) {
            // Runs once per view, because onDestroyView nulls sceneHelper; the helper is built
            // from the view model's AR and 3D configs and Lottie compositions.
            val helper =
                SmartView3dHelper(
                    binding.root,
                    activity,
                    arSession,
                    viewModel.arConfig,
                    viewModel.threeDConfig,
                    viewModel.lottieCompositions,
                )
            sceneHelper = helper
            val sceneView = helper.sceneView
            // A model node is created only if the helper has none; it receives the helper's
            // modelSize, minEditableScale and maxEditableScale, is stored on the helper and added
            // to the scene view.
            if (helper.modelNode == null) {
                val loadConfig = ArThreeDViewHelper.ModelLoadConfig("", 1.0f, PlacementMode.BEST_AVAILABLE)
                val node = ModelNode()
                node.j = false
                node.l = true
                node.m = false
                node.g = helper.modelSize
                node.n = helper.minEditableScale
                node.o = helper.maxEditableScale
                ModelNode.a0(node, loadConfig.modelUrl, Float3(y = -0.5f))
                node.x = { helper.onModelLoaded() }
                helper.modelNode = node
                sceneView.addChild(node)
            }
            helper.gestureHandler = ModelGestureHandler(ResourceUtils.getDisplayMetrics())
            sceneView.setOnTouchListener(SmartView3dTouchListener(helper))
            helper.applyNodeTransform(helper.modelNode)
            helper.bindNodeToScene(helper.modelNode, sceneView)
            helper.gestureHandler?.rotationRecognizer?.addListener(SmartView3dGestureListener(helper))
        }

        // Hides AR, shows the scene, makes the scene helper the target of selectModel, hides the
        // shared overlay and reloads the current selection into it.
        arHelper?.hide()
        sceneHelper?.show()
        arViewHelper = sceneHelper
        ArThreeDViewHelper.overlayView?.setVisibility(View.GONE)
        selectModel(viewModel.selectedIndex)
    }

    fun handleAction(actionItemData: ActionItemData) {
        // Actions are ignored unless the fragment is added and its activity is neither finishing
        // nor destroyed.
        activity?.takeIf { isAdded }?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return

        // "open_3d" and "open_ar" are switched here; every other action type goes to
        // DiningClickActionHandler.
        if (actionItemData.actionType == "open_3d") {
            open3dView()
        } else if (actionItemData.actionType == "open_ar") {
            openAr()
        } else {
            DiningClickActionHandler.handleClickAction(actionItemData, activity)
        }
    }

    /*
        Records the open mode and checks ARCore availability
     */
    fun openAr() {
        // The AR mode is stored before availability is known; ARCore reports the result to
        // ArAvailabilityCallback, which receives this fragment.
        BasePreferencesManager.putString(
            "open_mode_smart_menu",
            "open_mode_smart_menu_AR",
        )
        ArCoreApk
            .getInstance()
            .checkAvailabilityAsync(activity, ArAvailabilityCallback(this))
    }

    fun setBottomGradient(boolean: Boolean) {
        // The gradient is set only while added with a live activity; false clears it in every
        // case.
        if (boolean) {
            activity
                ?.takeIf { isAdded }
                ?.takeIf { !it.isFinishing && !it.isDestroyed }
                ?.let {
                    binding.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.gradient_bottom_inv,
                        )
                }
        } else {
            binding.root.background = null
        }
    }

    fun preloadModel(
        imageUrl: String?,
        id: String?,
    ) {
        // Skips when the URL is null or empty, the id is null or the URL is already in
        // loadedModels. If arSession has no model for the pair, a load starts on the IO dispatcher
        // in lifecycleScope and the method returns; e.g. url "a", id "1", not cached, getModel
        // null gives one launch. Errors are logged.
        try {
            System.currentTimeMillis()
            if (!TextUtils.isEmpty(imageUrl) &&
                imageUrl != null &&
                !viewModel
                    .loadedModels
                    .containsKey(imageUrl) &&
                id != null
            ) {
                if (arSession?.getModel(imageUrl, id) == null) {
                    // The coroutine is cancelled with the fragment's lifecycle; a null arSession
                    // makes it do nothing.
                    lifecycleScope.launch(Dispatchers.IO) {
                        arSession?.preloadModel(imageUrl, id)
                    }
                    return
                }
            }

            arSession?.getModel(imageUrl, id)
        } catch (e: Exception) {
            if (androidx.compose.ui.util.AppHelpers.atomicProvider != null) {
                AtomicInitHolder.logException(e)
            }
        }
    }

    /*
    Highlighting tabs
     */
    fun highlightFirstTab() {
        // The enabled button is the highlighted one, with no background and white text; the other
        // is disabled with a white background and black text.
        binding.button1.setEnabled(true)
        binding.button2.setEnabled(false)
        binding.button2.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        binding.button2.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
        binding.button1.setBackground(null)
        binding.button1.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
    }

    fun highlightSecondTab() {
        binding.button1.setEnabled(false)
        binding.button2.setEnabled(true)
        binding.button1.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        binding.button1.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
        binding.button2.setBackground(null)
        binding.button2.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
    }

    /*
        Selects the model at the given index and preloads its neighbours
     */
    fun selectModel(index: Int) {
        // Stored before the bounds check, so a selection made before the models load is kept and
        // reapplied by open3dView.
        viewModel.selectedIndex = index

        if (viewModel.arModels.size > index) {
            val arModel =
                (
                    ListUtils2.safeGet(index, viewModel.arModels)
                        as
                        ARModelsData?
                )

            val id = arModel?.id ?: ""

            val url = arModel?.url

            // default prop
            val defaultScale = arModel?.defaultScale
            val defaultOrientation = arModel?.defaultOrientation
            val defaultOrientation3d = arModel?.defaultOrientation3d
            val defaultScale3d = arModel?.defaultScale3D
            // 3D defaults go onto the active helper; the URL, AR scale and orientation go into
            // ArThreeDViewHelper's shared fields only when a helper is active.
            arViewHelper?.defaultOrientation3d = defaultOrientation3d
            arViewHelper?.defaultScale3d = defaultScale3d

            if (arViewHelper != null) {
                ArThreeDViewHelper.currentModelUrl = url
                ArThreeDViewHelper.currentModelScale = defaultScale
                ArThreeDViewHelper.currentModelOrientation = defaultOrientation
            }
            // The loaded flag is reset and the start time is recorded under the currentModelId
            // just set, before loadModel runs.
            arViewHelper?.isModelLoaded = false
            if (arViewHelper != null) {
                ArThreeDViewHelper.currentModelId = id
            }

            arViewHelper?.modelLoadStates?.put(id, 5)
            arViewHelper?.modelLoadStartTimes?.put(ArThreeDViewHelper.currentModelId, System.currentTimeMillis())

            arViewHelper?.loadModel()

            if (index >= 0 && index < viewModel.arModels.size) {
                preloadModel(url, id)
            }

            // Neighbours are preloaded in the order +1, -1, +2, -2; with 4 models and index 2 that
            // preloads 2, 3, 1 and 0, as 2 + 2 = 4 is not below the size.
            if (index + 1 < viewModel.arModels.size) {
                val next =
                    (
                        viewModel.arModels[index + 1]
                            as ARModelsData
                    ).id
                val nextu =
                    (
                        ListUtils2.safeGet(index + 1, viewModel.arModels)
                            as
                            ARModelsData?
                    )?.url
                preloadModel(nextu, next)
            }

            if (index - 1 >= 0) {
                val next =
                    (
                        viewModel.arModels[index - 1]
                            as ARModelsData
                    ).id
                val nextu =
                    (
                        ListUtils2.safeGet(index - 1, viewModel.arModels)
                            as
                            ARModelsData?
                    )?.url
                preloadModel(nextu, next)
            }

            if (index + 2 < viewModel.arModels.size) {
                val next =
                    (
                        viewModel.arModels[index + 2]
                            as ARModelsData
                    ).id
                val nextu =
                    (
                        ListUtils2.safeGet(index + 2, viewModel.arModels)
                            as
                            ARModelsData?
                    )?.url
                preloadModel(nextu, next)
            }

            if (index - 2 >= 0) {
                val next =
                    (
                        viewModel.arModels[index - 2]
                            as ARModelsData
                    ).id
                val nextu =
                    (
                        ListUtils2.safeGet(index - 2, viewModel.arModels)
                            as
                            ARModelsData?
                    )?.url
                preloadModel(nextu, next)
            }
        }
    }

    /*
        Selects the snapped carousel item
     */
    val snapListener =
        object : BaseHorizontalListSnapVR.SnapChangeListener {
            override fun onSnapChanged(
                snapPos: Int,
                rvItemPos: Int,
                data: BaseHorizontalSnapRvData?,
            ) {
                // A snap position of -1 is ignored; rvItemPos is used directly as the model index,
                // so carousel positions must match arModels indices.
                if (snapPos == -1) return
                selectModel(rvItemPos)
            }
        }

    interface SmartViewListener {
        /**
         * Called by the back button.
         */
        fun onSmartViewDismissed()

        fun onSmartViewShown()
    }

    companion object
}
