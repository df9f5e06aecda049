/*
 * Routes many unrelated callbacks through one adapter whose untyped owner and payload fields carry
 * what each callback needs. Each override casts owner and payload to the types it expects and
 * forwards to them, so an instance works only for the callback it was built for, and a mismatched
 * type throws ClassCastException. kind is read only by attachCompleter, which either adds a
 * capture callback to a builder or runs a full still-capture request whose future goes to the
 * completer. The callbacks share no state beyond the three constructor values, and none needs
 * another to be called first.
 */
package androidx.camera.camera2.internal

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent

import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.CaptureStage
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.application.zomato.red.utils.BitmapCallback
import com.application.zomato.red.webview.ShowcaseDismissListener as GoldWebViewDismissListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.base.gms.MapTouchWrapper
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.appevents.codeless.ViewIndexingTriggerStandIn as ViewIndexingTrigger
import com.google.android.filament.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.zomato.android.zcommons.dialogs.Showcase
import com.zomato.android.zcommons.dialogs.ShowcaseViewObject
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.zomato.library.locations.newuser.ui.fragments.viewmodel.impl.NewUserLocationViewModelImpl
import com.zomato.loginkit.helpers.FacebookLoginData
import com.zomato.loginkit.helpers.FacebookLoginListener
import com.zomato.loginkit.model.FailureReason
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.ui.atomiclib.data.interfaces.DismissCallback
import com.zomato.zdatakit.utils.Utils

import io.github.sceneview.SceneView
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node

import java.util.Collections

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONObject

class SharedCallbackAdapter(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>,
    androidx.camera.core.impl.H.a_2,
    BitmapCallback,
    MapTouchWrapper.OnMapTouchListener,
    ViewIndexingTrigger.b_2,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    NitroTooltip.OnDismissListener,
    GoogleMap.OnCameraIdleListener,
    ClickHandler,
    GraphRequest.GraphJSONObjectCallback,
    View.OnPickCallback {

    /**
     * Nothing is shown when the fragment's activity is invalid or its context is null. A null
     * bitmap gives a null drawable, which is passed on to createDialog unchanged.
     */
    override fun showBitmapDialog(bitmap: Bitmap?) {
        val fragment = owner as GoldWebViewFragment
        val showcaseViewObject = payload as ShowcaseViewObject
        if (!Utils.isActivityInvalid(fragment.activity)) {
            val context = fragment.context
            if (context != null) {
                val drawable =
                    bitmap?.let { BitmapDrawable(ResourceUtils.context.resources, it) }
                val dialog = Showcase.createDialog(context, drawable, showcaseViewObject)
                dialog.show()
                dialog.setOnDismissListener(
                    GoldWebViewDismissListener(
                        fragment,
                        0
                    )
                )
            }
        }
    }

    /**
     * The h argument is ignored; the listener in payload is called with owner instead.
     */
    override fun b(h: Any?) {
        val imageReader = owner as androidx.camera.core.V
        val listener = payload as androidx.camera.core.impl.H.a_2
        listener.b(imageReader)
    }

    /**
     * Success needs a response, a JSON object and no error. Otherwise the checks run in order, so
     * when both response and JSON are null the reason reported is NULL_GRAPH_REQUEST_RESPONSE, and
     * only a non-null response and JSON carrying an error reach onLoginError. A null listener
     * makes every path a no-op.
     */
    override fun onCompleted(jsonObject: JSONObject?, graphResponse: GraphResponse?) {
        val listener = owner as FacebookLoginListener?
        if (graphResponse != null && jsonObject != null && graphResponse.error == null) {
            if (listener != null) {
                // An object without an "id" key still counts as a success, with an empty id.
                val id: String = if (jsonObject.has("id")) jsonObject.getString("id") else ""
                val info = jsonObject.toString()
                // A current access token must exist here, or the !! throws NullPointerException.
                val token = AccessToken.getCurrentAccessToken()?.token!!
                val string =
                    JSONArray(AccessToken.getCurrentAccessToken()?.permissions as Collection<*>?).toString()
                listener.onLoginSuccess(FacebookLoginData(id, info, token, string))
            }
        } else if (graphResponse == null) {
            listener?.onLoginFailure(FailureReason.NULL_GRAPH_REQUEST_RESPONSE)
        } else if (jsonObject == null) {
            listener?.onLoginFailure(FailureReason.NULL_GRAPH_REQUEST_JSON)
        } else if (listener != null) {
            listener.onLoginError(graphResponse.error?.errorMessage)
        }
    }

    /**
     * The overlay is made visible on every touch, before the event is forwarded.
     */
    override fun onMapTouch(event: MotionEvent?) {
        val mapView = owner as CrystalMapView
        val listener = payload as MapTouchWrapper.OnMapTouchListener
        mapView.binding.overlayView.visibility = android.view.View.VISIBLE
        listener.onMapTouch(event)
    }

    /**
     * The returned string only labels the future for debugging, as CallbackToFutureAdapter uses
     * it; the real result goes through the completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val callback = K(completer)
                (payload as CaptureConfig.Builder).b(callback)
                return "submitStillCapture"
            }
            else -> {
                // Any kind other than 0 runs a still capture. It registers the completer on
                // imageCapture.z, builds one CaptureConfig per stage and submits them. It then
                // passes the resulting future, with the completer, to a callback on executor s_2.
                val imageCapture = owner as ImageCapture
                val captureSettings = payload as ImageCapture.g_2
                imageCapture.z.h(
                    androidx.camera.camera2.interop.c_2(completer, 2),
                    androidx.camera.core.impl.utils.executor.a_2.d()
                )
                // The check and set of o happen under o's own lock, so concurrent captures fill it
                // from H() once and later calls leave it unchanged.
                synchronized(imageCapture.o) {
                    if (imageCapture.o.get() == null) {
                        imageCapture.o.set(imageCapture.H())
                    }
                }
                androidx.camera.core.M.a("ImageCapture")
                val configs = ArrayList<CaptureConfig>()
                // Builds one capture request per stage, or a failed future when the stages cannot be processed.
                val future: com.google.common.util.concurrent.ListenableFuture<*> = run captureFuture@{
                    val bundle: androidx.camera.core.impl.r
                    val tagBundleKey: String?
                    if (imageCapture.A != null) {
                        bundle = imageCapture.F(androidx.camera.core.s.a())
                        // Worked case: with A set, w null and three stages, this check fails. With
                        // w set, v = 2 and three stages, the next check fails instead.
                        if (imageCapture.w == null && (bundle as androidx.camera.core.s.a_2).a.size > 1) {
                            return@captureFuture androidx.camera.core.impl.utils.futures.h_2.a_2(
                                IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.")
                            )
                        }
                        if ((bundle as androidx.camera.core.s.a_2).a.size > imageCapture.v) {
                            return@captureFuture androidx.camera.core.impl.utils.futures.h_2.a_2(
                                IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size")
                            )
                        }
                        imageCapture.A.j(bundle)
                        tagBundleKey = imageCapture.A.o
                    } else {
                        // Without A only a single stage is allowed, so two stages fail here, and
                        // no tag key is used.
                        bundle = imageCapture.F(androidx.camera.core.s.a())
                        if ((bundle as androidx.camera.core.s.a_2).a.size > 1) {
                            return@captureFuture androidx.camera.core.impl.utils.futures.h_2.a_2(
                                IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.")
                            )
                        }
                        tagBundleKey = null
                    }
                    // Each stage gets a fresh builder: first the template's type and options, then
                    // the surfaces from y.f and E_2, then the stage's own options, so configs
                    // keeps stage order.
                    for (stage: CaptureStage in (bundle as androidx.camera.core.s.a_2).a) {
                        val builder = CaptureConfig.Builder()
                        val template = imageCapture.t
                        builder.c = template.c
                        builder.c(template.b)
                        builder.a(Collections.unmodifiableList(imageCapture.y.f))
                        builder.a.add(imageCapture.E_2)
                        // The two settings from captureSettings are written only when f.b()
                        // returns 256, and the one under CaptureConfig.g is skipped when the
                        // rotation quirk is present.
                        if (imageCapture.f.b() == 256) {
                            val quirk = androidx.camera.core.internal.compat.quirk.a_2.a.b(
                                ImageCaptureRotationOptionQuirk::class.java
                            ) as ImageCaptureRotationOptionQuirk?
                            if (quirk == null) {
                                builder.b.D(CaptureConfig.g, captureSettings.a)
                            }
                            builder.b.D(CaptureConfig.h, captureSettings.b)
                        }
                        builder.c(stage.a().b)
                        if (tagBundleKey != null) {
                            // Each config is tagged under the key from A with its stage's id.
                            builder.f.a.put(tagBundleKey, stage.getId())
                        }
                        builder.b(imageCapture.D)
                        configs.add(builder.d())
                    }
                    // All configs go in one call. The block's value is the future from e_2.h, so
                    // only the three early returns produce a failed future.
                    val submitted = imageCapture.b().d(configs, imageCapture.n, imageCapture.p_2)
                    val mapper = D(1)
                    androidx.camera.core.impl.utils.futures.e_2.h(
                        submitted,
                        CallbackHolder(mapper, 1),
                        androidx.camera.core.impl.utils.executor.a_2.a()
                    )
                }
                // The future from the block, failed or not, is handed with imageCapture and
                // completer to G on executor s_2.
                androidx.camera.core.impl.utils.futures.e_2.a(
                    future,
                    androidx.camera.core.G(imageCapture, completer),
                    imageCapture.s_2
                )
                val cancelListener = androidx.appcompat.app.j_2(future, 2)
                val executor = androidx.camera.core.impl.utils.executor.a_2.a()
                // The served completer registers the listener on its cancellation future, if it still has one.
                completer.addCancellationListener(cancelListener, executor)
                return "takePictureInternal"
            }
        }
    }

    /**
     * The cast to HashMap<String, String> is unchecked, so only the HashMap type itself is
     * verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val headers = payload as HashMap<String, String>
        return (owner as ConfigFetchHandler).c(task, 0L, headers)
    }

    /**
     * Each section first returns if crashshield's b is true for its class or object, and sends any
     * Throwable, together with that class, to a. A throw inside the com.facebook.q block leaves
     * codelessSetupEnabled false.
     */
    override fun g() {
        val appId = payload as String?
        if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
            return
        }
        try {
            val appSettings = owner as com.facebook.internal.j_2?
            val codelessEventsEnabled = appSettings != null && appSettings.h
            var codelessSetupEnabled = false
            if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.q::class.java)) {
                try {
                    com.facebook.q.a.d()
                    codelessSetupEnabled = com.facebook.q.g.a()
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.q::class.java, e)
                }
            }
            // Codeless work starts only when both the app setting h and the q check are true.
            if (codelessEventsEnabled && codelessSetupEnabled) {
                val codelessManager = com.facebook.appevents.codeless.c_2.a
                if (com.facebook.internal.instrument.crashshield.a_2.b(codelessManager)) {
                    return
                }
                try {
                    // Only one session check may run at a time.
                    if (com.facebook.appevents.codeless.c_2.h) {
                        return
                    }
                    // The flag is set before the task is queued and is not cleared here, so later
                    // calls return at the check above even while the first task is still waiting.
                    com.facebook.appevents.codeless.c_2.h = true
                    com.facebook.f_2.c().execute(androidx.appcompat.app.i_2(appId, 28))
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(codelessManager, e)
                }
            }
        } catch (e: Throwable) {
            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.c_2::class.java, e)
        }
    }

    /**
     * Each idle event posts a new task delayed by 300 ms. Earlier posts are not removed, so rapid
     * idle events queue several runs.
     */
    override fun onCameraIdle() {
        val fragment = owner as CrystalMapFragment
        val runnable = payload as Runnable
        fragment.handler.postDelayed(
            com.google.firebase.remoteconfig.internal.rollouts.DeferredActionRunner(26, fragment, runnable),
            300L
        )
    }

    /**
     * The clicked view is ignored; the page reloads with the data captured at construction.
     */
    override fun onClick(view: android.view.View?) {
        val viewModel = owner as NewUserLocationViewModelImpl
        val pageLoadData = payload as NewUserLocationViewModel.PageLoadData
        viewModel.reloadPage(pageLoadData)
    }

    override fun onDismiss() {
        // element is read at dismiss time, so changes made to the ref after construction are seen;
        // a null callback drops the event.
        val isDismissedFromCrossButton = payload as Ref.BooleanRef
        val callback = owner as DismissCallback?
        callback?.onDismissed(isDismissedFromCrossButton.element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPick(result: View.PickingQueryResult) {
        val sceneView = owner as SceneView
        val onPickingCompleted = payload as (ModelNode?, Int) -> Unit
        val renderable = result.renderable
        val modelNodes = ArrayList<ModelNode>()
        // The scan keeps only ModelNode children, in allChildren order.
        for (node: Node in sceneView.allChildren) {
            if (node is ModelNode) {
                modelNodes.add(node)
            }
        }
        // The first model whose X() contains the Int renderable wins; if none matches, model stays
        // null.
        var model: ModelNode? = null
        for (modelNode in modelNodes) {
            if (modelNode.X().contains(renderable)) {
                model = modelNode
                break
            }
        }
        // The callback runs on every pick, with null when no model matched, and always receives
        // the raw renderable value.
        onPickingCompleted.invoke(model, renderable)
    }
}
