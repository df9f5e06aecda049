/*
 * Routes callbacks from many unrelated listener interfaces through one object: the constructor's
 * kind picks a branch, and target is cast to whatever class that branch expects. Methods that
 * serve several uses switch on kind, and any kind not matched explicitly falls into the else
 * branch, so a target of the wrong class fails at its cast instead of being skipped. Methods
 * without a switch cast target directly and ignore kind. The class holds no state beyond its two
 * fields; each branch reads or changes state on the target, on the target's view model or
 * repository, or on the argument passed in. Callers must therefore pair each kind with a target
 * that matches the interface method that will be invoked.
 */
package androidx.camera.core

import android.content.Context
import android.graphics.ColorSpace
import android.os.Bundle
import android.view.View

import androidx.camera.camera2.internal.SharedCallbackHolder
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.application.zomato.bookmarks.views.actionsheets.BookmarkCollectionActionViewModel
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.EditProfileCallback
import com.application.zomato.user.EditProfileRepository
import com.application.zomato.user.EditProfileRetryListener
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.ui.interaction.models.InvokeCallbackActionData
import com.calvizo.calvizoCommonsKit.ui.interaction.models.OpenPermissionSettingsData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.calvizo.calvizoCommonsKit.ui.popup.BottomShowcaseData
import com.calvizo.calvizoCommonsKit.utils.permissions.BasePermissionRequester
import com.facebook.FacebookException
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FacebookDialogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * Shared callback implementation; [kind] selects the behaviour applied to the captured [target].
 */
class SharedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : CallbackToFutureAdapter.b_2<Any?>,
    androidx.camera.core.impl.H.a_2, androidx.arch.core.util.a_2<Any?, Any?>,
    androidx.camera.core.impl.utils.futures.a_2<Any?, Any?>, androidx.compose.ui.graphics.colorspace.h_2,
    androidx.media3.common.util.l_2.a_2<Any?>, androidx.media3.datasource.cache.f_2.a_2, ClickHandler,
    SwipeRefreshLayout.f_2, androidx.activity.result.a_2<Any?>, GoogleMap.OnMarkerClickListener,
    com.facebook.appevents.internal.f_2.a_2, com.facebook.internal.A.d_2 {

    /**
     * Serves kind 3 of e: while holding the monitor of the target's b field, stores the completer
     * in the target's i field and returns a fixed label string. Any other block that synchronizes
     * on the same object sees the write in order with its own work.
     */
    @Suppress("UNCHECKED_CAST")
    private fun attachCloseCompleter(completer: CallbackToFutureAdapter.a_2<Any?>): Any {
        val processor = target as androidx.camera.core.internal.j_2
        synchronized(processor.b) {
            // The cast to a Void completer is unchecked and erased at runtime, so it cannot fail
            // here; a mismatched type would only show up where i is later used.
            processor.i = completer as CallbackToFutureAdapter.a_2<Void>
            return "YuvToJpegProcessor-close"
        }
    }

    /**
     * Kinds 15 and 21 refresh specific fragments' view models; every other kind reaches the
     * ZPLFragment cast, so a kind meant for another interface fails there instead of being
     * ignored.
     */
    override fun A2() {
        when (kind) {
            15 -> {
                val fragment = target as ProPlanPageV2Fragment
                val viewModel = fragment.viewModel
                // A fragment whose view model is still null makes the refresh a no-op, with no
                // error reported.
                if (viewModel != null) {
                    viewModel.refresh()
                }
            }
            21 -> {
                val fragment = target as ProfileFragment
                // The fragment flag is set before the view model is touched, so it is true even
                // when the view model is null and nothing else runs.
                fragment.isRefreshing = true
                val profileVM = fragment.viewModel
                if (profileVM != null) {
                    profileVM.isRefreshing = true
                    // LiveData.setValue dispatches synchronously and may only be called on the
                    // main thread, unlike the postValue calls used in apply_2.
                    profileVM.refreshLiveData.setValue(true)
                    profileVM.repository.fetchData(null)
                }
            }
            else -> {
                val fragment = target as ZPLFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.fetchLandingPageApiData()
                }
            }
        }
    }

    // androidx.media3.datasource.cache.f_2.a_2
    override fun a(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // Progress is dropped entirely when the target's e is null.
        val progressListener = (target as androidx.media3.exoplayer.offline.h_2).e
        if (progressListener != null) {
            // Worked example: requestLength 200 and bytesCached 50 give 50 * 100 / 200 = 25.0f. A
            // length of -1 or 0 yields -1.0f, which avoids the float division that would give NaN
            // for 0 / 0 or Infinity otherwise.
            val percentDownloaded =
                if (requestLength != -1L && requestLength != 0L) bytesCached * 100.0f / requestLength else -1.0f
            val task = progressListener as androidx.media3.exoplayer.offline.e_2.d_2
            task.c.a = bytesCached
            task.c.b = percentDownloaded
            // A message is sent only when the length differs from the one last recorded in task.i,
            // so a run of updates with the same length sends at most one message.
            if (requestLength != task.i) {
                task.i = requestLength
                val handler = task.f
                if (handler != null) {
                    // The 64-bit length is split across the two int arguments: the high word via
                    // shr 32 and the low word via truncation. For example, 0x1_0000_0005 becomes
                    // arg1 1 and arg2 5, and the receiver must recombine them. A null handler
                    // still records the new length but sends nothing.
                    handler.obtainMessage(10, (requestLength shr 32).toInt(), requestLength.toInt(), task).sendToTarget()
                }
            }
        }
    }

    /**
     * Kinds 4, 5 and 16 have their own branches; every other kind is treated as a cover-photo
     * resource for a CoverPhotosViewModel target.
     */
    override fun apply_2(input: Any?): Any? {
        when (kind) {
            // Kind 4 requires a Context target and a CameraX input. It stores the input in the e
            // field of the shared c_2.f instance, passes the context to c_2.a, and returns that
            // shared instance.
            4 -> {
                val cameraX = input as CameraX
                val provider = androidx.camera.lifecycle.c_2.f
                provider.e = cameraX
                androidx.camera.core.impl.utils.c_2.a(target as Context)
                return provider
            }
            // Kind 5 stores the incoming provider on the controller before calling d(null), so d
            // can read it; the branch returns null.
            5 -> {
                val cameraProvider = input as androidx.camera.lifecycle.c_2
                val controller = target as androidx.camera.view.d_2
                controller.i = cameraProvider
                controller.d(null)
                return null
            }
            // Kind 16 mutates and returns the view model's single overlayData object, so every
            // call hands back the same instance, reconfigured for the status: type 0 for SUCCESS,
            // 1 for ERROR and 2 for LOADING.
            16 -> {
                val resource = input as Resource<*>
                val viewModel = target as QrScannerViewModel
                val overlay: NitroOverlayData
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.overlayData.setOverlayType(0)
                        overlay = viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        viewModel.overlayData.setOverlayType(1)
                        overlay = viewModel.overlayData
                        overlay.setSizeType(1)
                        // Network availability is read when the resource arrives, not when the
                        // overlay is later displayed.
                        overlay.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        overlay.setNcvRefreshClickListener(androidx.camera.core.impl.DispatchingClickListener(viewModel, 5))
                    }
                    Resource.Status.LOADING -> {
                        viewModel.overlayData.setOverlayType(2)
                        overlay = viewModel.overlayData
                        overlay.setProgressBarType(1)
                        overlay.setSizeType(1)
                    }
                }
                // Callers receive the shared instance itself, so later calls change what they
                // hold.
                return overlay
            }
            else -> {
                val resource = input as Resource<*>
                val viewModel = target as CoverPhotosViewModel
                // The data is cast as nullable because a resource of any status may carry no
                // response.
                val response = resource.data as CoverPhotosResponse?
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Each photo becomes an ImageSelectionData built from its id, url and
                        // isSet. A null response or null photo list still passes an empty list to
                        // updateItems.
                        val list = ArrayList<ImageSelectionData>()
                        if (response != null) {
                            val photos = response.coverPhotos
                            if (photos != null) {
                                for (photo in photos) {
                                    list.add(ImageSelectionData(photo.id, photo.url, photo.isSet))
                                }
                            }
                        }
                        // Unlike kind 16, this branch posts a new NitroOverlayData on every change
                        // instead of reusing one object.
                        val overlayData = NitroOverlayData()
                        overlayData.setOverlayType(0)
                        // postValue can be called off the main thread; several posts made before
                        // the main thread runs are delivered as the last value only.
                        viewModel.overlayLiveData.postValue(overlayData)
                        viewModel.contentLoadedLiveData.postValue(true)
                        viewModel.dataHolder.updateItems(list)
                    }
                    Resource.Status.ERROR -> {
                        // The ERROR overlay depends on whether photos came with the resource. When
                        // ListUtils.isEmpty reports the list, or null for a null response, as
                        // empty, a plain error overlay is posted with a DispatchingListener
                        // refresh handler. Otherwise a NoContentViewData carrying a
                        // network-dependent type is attached, with a DispatchingClickListener
                        // handler.
                        if (ListUtils.isEmpty(response?.coverPhotos)) {
                            val overlayData = NitroOverlayData()
                            overlayData.setSizeType(1)
                            overlayData.setOverlayType(1)
                            overlayData.setNcvRefreshClickListener(androidx.camera.camera2.internal.DispatchingListener(viewModel, 18))
                            viewModel.overlayLiveData.postValue(overlayData)
                        } else {
                            val noContentViewData = NoContentViewData()
                            val overlayData = NitroOverlayData()
                            overlayData.setSizeType(1)
                            overlayData.setOverlayType(1)
                            noContentViewData.type = if (NetworkUtils.isNetworkAvailable()) 1 else 0
                            overlayData.setNoContentViewData(noContentViewData)
                            overlayData.setNcvRefreshClickListener(androidx.camera.core.impl.DispatchingClickListener(viewModel, 9))
                            viewModel.overlayLiveData.postValue(overlayData)
                        }
                    }
                    Resource.Status.LOADING -> {
                        // A loading overlay is posted only when no photos come with the resource;
                        // otherwise nothing is posted for LOADING.
                        if (ListUtils.isEmpty(response?.coverPhotos)) {
                            val overlayData = NitroOverlayData()
                            overlayData.setSizeType(1)
                            overlayData.setOverlayType(2)
                            viewModel.overlayLiveData.postValue(overlayData)
                        }
                    }
                }
                // The input resource is returned unchanged whatever its status; the work here is
                // the posting above.
                return resource
            }
        }
    }

    /**
     * Under the monitor of the target's a field, and only while its d flag is false, this pulls
     * images from the reader with d() until d() returns null, throws, or the count reaches c().
     * For example, when c() returns 4 and six images are waiting, four are taken and two stay in
     * the reader.
     */
    override fun b(imageReader: androidx.camera.core.impl.H) {
        val metadataImageReader = target as N
        synchronized(metadataImageReader.a) {
            // When d is true the callback does nothing, and images stay in the reader.
            if (!metadataImageReader.d) {
                var acquired = 0
                var image: J?
                do {
                    // An IllegalStateException is logged and turned into null, which ends the loop
                    // after that attempt.
                    image = try {
                        imageReader.d()
                    } catch (e: IllegalStateException) {
                        M.f(3, M.g("MetadataImageReader"))
                        null
                    }
                    if (image != null) {
                        acquired++
                        metadataImageReader.i.put(image.z0().getTimestamp(), image)
                        // k() runs once for each acquired image, after that image has been stored
                        // in i under its timestamp. An image with the same timestamp as a stored
                        // one takes its place under that key.
                        metadataImageReader.k()
                    }
                } while (image != null && acquired < imageReader.c())
            }
        }
    }

    /**
     * Parses the weights file into named tensors, renames them through b_2.n, builds one b_2
     * model, and registers that model for every task in the target list. A failure at any stage
     * leaves the later stages with null and nothing is registered.
     */
    override fun c(file: File) {
        @Suppress("UNCHECKED_CAST")
        val slaves = target as List<ModelManager.a_2>
        // Weights file: a 4-byte little-endian header length, a JSON header of tensor shapes,
        // then the float data of each tensor in sorted name order.
        var weights: HashMap<String, com.facebook.appevents.ml.a_2>? = null
        // When a_2.b reports true for d_2, parsing is skipped and weights stays null.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.d_2::class.java)) {
            // The outer try passes any Throwable to a_2.a for d_2; the inner try catches Exception
            // first, leaving weights null without reporting.
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // use closes the DataInputStream, which also closes the FileInputStream under
                    // it. The buffer is sized by available() before reading, and readFully fills
                    // exactly that many bytes.
                    val bytes = DataInputStream(stream).use { dataStream ->
                        val buffer = ByteArray(stream.available())
                        dataStream.readFully(buffer)
                        buffer
                    }
                    val available = bytes.size
                    // A file shorter than the 4-byte length prefix yields no weights.
                    if (available >= 4) {
                        val headerBuffer = ByteBuffer.wrap(bytes, 0, 4)
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = headerBuffer.getInt()
                        // Tensor data starts right after the header; for example, a header length
                        // of 30 puts the first tensor at byte 34.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            // The header text is decoded as UTF-8 from bytes 4 up to 4 plus
                            // headerLength.
                            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = header.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Sorting makes each tensor's offset independent of the order in which
                            // the JSON object returns its keys.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, com.facebook.appevents.ml.a_2>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = header.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // The element count is the product of the dimensions: shape [3, 4]
                                // gives 12 floats, or 48 bytes. An empty shape gives 1.
                                var size = 1
                                for (index in shape.indices) {
                                    shape[index] = shapeArray.getInt(index)
                                    size *= shape[index]
                                }
                                val byteCount = size * 4
                                val end = offset + byteCount
                                // A tensor that would run past the end of the file marks the set
                                // incomplete and stops, so a partial set is never returned.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                // wrap sets the buffer's position to offset, and the little-endian
                                // order must be set before asFloatBuffer, which takes the order
                                // current at its creation and starts at that position.
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = com.facebook.appevents.ml.a_2(shape)
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, size)
                                parsed[key] = tensor
                                // Each tensor's data begins where the previous one ended, in
                                // sorted key order.
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.d_2::class.java, e)
            }
        }
        // Renaming replaces each name that has an entry in the mapping with that entry's value and
        // keeps the other names. For example, a mapping from x to y turns weights {x, z} into {y,
        // z}. An entry whose value is null discards the whole renaming. When two names map to the
        // same key, the one iterated later is kept.
        var renamedWeights: HashMap<String, com.facebook.appevents.ml.a_2>? = null
        if (weights != null) {
            val keyMapping: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.b_2::class.java)) {
                    try {
                        com.facebook.appevents.ml.b_2.n
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
            val mapped = HashMap<String, com.facebook.appevents.ml.a_2>()
            var allMapped = true
            for ((name, tensor) in weights) {
                val key = if (keyMapping!!.containsKey(name)) keyMapping[name] as String? else name
                if (key == null) {
                    allMapped = false
                    break
                }
                mapped[key] = tensor
            }
            if (allMapped) {
                renamedWeights = mapped
            }
        }
        // A constructor exception leaves model null, so no task is registered.
        var model: com.facebook.appevents.ml.b_2? = null
        if (renamedWeights != null) {
            try {
                model = com.facebook.appevents.ml.b_2(renamedWeights, null)
            } catch (e: Exception) {
            }
        }
        // The model is built whether or not the task list is empty. Each task registers it under
        // the key formed from task.a, task.d and the suffix _rule, so a = X and d = 1 give
        // X_1_rule. The holder is created with kind 7, this task and the shared model.
        if (model != null) {
            for (task in slaves) {
                val ruleKey = "${task.a}_${task.d}_rule"
                ModelManager.a_2.a_3.b(task.c, ruleKey, SharedCallbackHolder(7, task, model))
            }
        }
    }

    // com.facebook.internal.A.d_2
    override fun d(bundle: Bundle?, error: FacebookException?) {
        (target as FacebookDialogFragment).Gj(bundle, error)
    }

    /**
     * Kind 0 follows the same locked pattern as attachCloseCompleter, using the target's g monitor
     * and j field. Kind 2 needs no lock because AtomicReference.set is atomic. Every other kind
     * stores the completer in the target's k field. Each branch returns a fixed label string.
     */
    @Suppress("UNCHECKED_CAST")
    override fun e(completer: CallbackToFutureAdapter.a_2<Any?>): Any? {
        when (kind) {
            0 -> {
                val pipeline = target as u
                synchronized(pipeline.g) {
                    pipeline.j = completer as CallbackToFutureAdapter.a_2<Void>
                    return "CaptureProcessorPipeline-close"
                }
            }
            2 -> {
                (target as AtomicReference<Any?>).set(completer)
                return "startRecording"
            }
            3 -> return attachCloseCompleter(completer)
            else -> {
                (target as androidx.camera.view.x).k.set(completer as CallbackToFutureAdapter.a_2<Void>)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    // androidx.compose.ui.graphics.colorspace.h_2
    override fun g(x: Double): Double {
        // Applies the target color space's opto-electronic transfer function to x, turning a
        // linear value into its encoded form; the function object is fetched again on every call.
        return (target as ColorSpace.Rgb).getOetf().applyAsDouble(x)
    }

    /**
     * Only an alpha of exactly 1.0f takes the opaque branch, so 0.999f still gets the translucent
     * toolbar and a transparent status bar. The two overlay views get complementary alphas: 0.3
     * gives the dummy view 0.3 and the gradient 0.7.
     */
    fun updateToolbarAlpha(alpha: Float) {
        val activity = target as CollectionDetailsActivity
        if (alpha == 1.0f) {
            activity.toolbarCollectionDetails.setBackgroundColor(ResourceUtils.getColor(R.color.color_white))
            // The elevation set here is not reset by the other branch, so it stays after alpha
            // drops below 1.
            activity.dummyContainer.setElevation(ResourceUtils.getDimension(R.dimen.action_bar_offset))
            ViewUtils.setStatusBarColorRes(activity, R.color.sushi_color_white)
            StatusBarUtils.setLightStatusBar(activity)
        } else {
            activity.toolbarCollectionDetails.setBackgroundColor(ResourceUtils.getColorWithAlpha(alpha, R.color.color_white))
            ViewUtils.setStatusBarColorRes(activity, R.color.color_transparent)
            StatusBarUtils.clearLightStatusBar(activity)
            // The title is cleared only in the translucent branch; the opaque branch sets no
            // title.
            activity.toolbarCollectionDetails.setTitle("")
        }
        activity.viewToolbarDummy.setAlpha(alpha)
        activity.viewToolbarGradientStatusBar.setAlpha(1.0f - alpha)
    }

    // androidx.media3.common.util.l_2.a_2
    override fun invoke(listener: Any?) {
        // Kind 9 passes N from the target's outer instance to onMediaMetadataChanged; every other
        // kind passes the target itself to the listener's d.
        when (kind) {
            9 -> (listener as Player.b_2).onMediaMetadataChanged((target as androidx.media3.exoplayer.G.b_2).`this$0`.N)
            else -> (listener as androidx.media3.exoplayer.analytics.b_2).d(target as androidx.media3.exoplayer.analytics.b_2.a_2)
        }
    }

    // androidx.activity.result.a_2
    override fun onActivityResult(result: Any?) {
        // Kind 23 treats the result as a single Boolean for a ZFEOnboardingFragment; every other
        // kind treats it as a map from permission name to grant result for a
        // BasePermissionRequester.
        when (kind) {
            23 -> {
                val fragment = target as ZFEOnboardingFragment
                try {
                    // The cast sits inside the try, so a non-Boolean result throws a
                    // ClassCastException that the catch logs.
                    if (result as Boolean) {
                        val context = fragment.context
                        val kycSdk = fragment.kycSdk
                        // A missing context, SDK or manager ends the grant path without starting
                        // the launcher.
                        val manager = if (context != null && kycSdk != null) kycSdk.a(context) else null
                        if (manager != null) {
                            manager.a(fragment.kycLauncher, fragment.USERNAME, fragment.CKYC_UNIQUE_ID)
                        }
                    } else {
                        // A finishing or destroyed activity gets no dialog.
                        val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                        if (activity != null) {
                            PermissionDialogHelper.showPermissionDialog(
                                PermissionRequest("android.permission.CAMERA", activity),
                                activity, 123, true, null
                            )
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val grants = result as Map<String, Boolean>
                val requester = target as BasePermissionRequester
                // all returns true for an empty map, so an empty result counts as a grant.
                if (grants.values.all { it }) {
                    requester.onPermissionGranted.invoke()
                    return
                }
                val onPermissionDenied = requester.onPermissionDenied
                val fragment = requester.fragment
                // If any requested permission should still show a rationale, the denial callback
                // runs directly; the settings popup appears only when none of them does.
                if (grants.keys.any { fragment.shouldShowRequestPermissionRationale(it) }) {
                    onPermissionDenied.invoke()
                    return
                }
                // Permission permanently denied: offer to open the app settings.
                val context = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val title = CalvizoPopupData.PopupTextObject(context.getString(R.string.android_permission_denied_title))
                val description = CalvizoPopupData.PopupTextObject(
                    context.getString(R.string.contacts_permission_denied_description)
                )
                val openSettingsButton = CalvizoPopupData.PopupButton(
                    CalvizoGenericActionData("open_permission_settings", OpenPermissionSettingsData()),
                    context.getString(R.string.android_permission_denied_open_settings)
                )
                // The denial callback is wrapped in this button's action instead of being invoked
                // here, so on this path it runs from the popup.
                val notNowButton = CalvizoPopupData.PopupButton(
                    CalvizoGenericActionData("invoke_callback_ction", InvokeCallbackActionData(onPermissionDenied)),
                    context.getString(R.string.android_permission_denied_not_now)
                )
                val buttons = CalvizoPopupData.PopupButtonListHolder(
                    null, "horizontal", 17, arrayListOf(openSettingsButton, notNowButton)
                )
                val popupData = CalvizoPopupData(null, title, description, buttons, false, false)
                val dialogData = CalvizoGenericDialogData(null, null, popupData)
                // The popup is shown through the fragment's child fragment manager, so it belongs
                // to that fragment.
                CalvizoDialogFragment.show(BottomShowcaseData.create(dialogData), childFragmentManager, null)
            }
        }
    }

    /**
     * Each explicit kind triggers a reload or fetch on its own target; every other kind retries a
     * BaseRvDataHolderImpl target.
     */
    override fun onClick(view: View) {
        when (kind) {
            12 -> {
                val fragment = target as AppBlockerWebViewDialogFragment
                fragment.reload()
            }
            13 -> {
                val bookmarkCollectionActionViewModel = target as BookmarkCollectionActionViewModel
                bookmarkCollectionActionViewModel.repository.refresh(null)
            }
            17 -> {
                val unlockFlowViewModel = target as UnlockFlowViewModel
                unlockFlowViewModel.repository.fetchData()
            }
            18 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                val proCrossSellHelper = fragment.proCrossSellHelper
                // A null cross-sell helper makes the click a no-op.
                if (proCrossSellHelper != null) {
                    proCrossSellHelper.repository.fetchData()
                }
            }
            19 -> {
                val repository = (target as EditProfileRetryListener).repository
                val status = repository.currentResource.status
                // A tap while the resource is SUCCESS or LOADING does nothing. The resource is
                // switched to LOADING before the fetch starts, so another tap that arrives while
                // the fetch runs is ignored.
                if (status != Resource.Status.SUCCESS && status != Resource.Status.LOADING) {
                    val data = EditProfileRepository.createEditProfileData(null)
                    repository.updateResource(Resource.loading(data))
                    val callback = EditProfileCallback(repository)
                    repository.fetcher.fetch(callback)
                }
            }
            22 -> {
                val fragment = target as ZFEDashboardFragment
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.loadData(RequestType.NORMAL, null)
                }
            }
            else -> BaseRvDataHolderImpl.retry(target as BaseRvDataHolderImpl)
        }
    }

    /**
     * The marker that was clicked is ignored: the secondary marker's info window is shown when
     * secondary data exists, otherwise the primary's. If secondary data exists but its marker is
     * null, nothing is shown and the primary is not tried.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val fragment = target as CrystalMapFragment
        if (fragment.secondaryMarkerData != null) {
            val secondaryMarker = fragment.secondaryMarker
            if (secondaryMarker != null) {
                secondaryMarker.showInfoWindow()
            }
        } else if (fragment.primaryMarkerData != null) {
            val primaryMarker = fragment.primaryMarker
            if (primaryMarker != null) {
                primaryMarker.showInfoWindow()
            }
        }
        // Returning true tells GoogleMap the click is handled, so the map's default handling of a
        // marker click does not run.
        return true
    }

    // androidx.camera.core.impl.utils.futures.a_2
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): com.google.common.util.concurrent.ListenableFuture<*> {
        // The input is ignored; the result is whatever g() returns on the target's d field, cast
        // to a ListenableFuture.
        return (target as androidx.camera.view.j_2).d.g() as com.google.common.util.concurrent.ListenableFuture<*>
    }
}
