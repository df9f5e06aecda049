/*
 * Packs one deferred task and its arguments into a Runnable so the work can be handed to an
 * executor and run later. The constructor fixes kind and fills the fields, and run() casts owner,
 * payload, position and extra to the types its branch expects. Kind 0 reports an
 * ImageCaptureException, and kind 1 re-renders an active push notification as a basic template.
 * Kind 2 stores a loaded result in a shared map, and any other kind removes a snippet from a
 * search list.
 */
package androidx.camera.core

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.clevertap.android.pushtemplates.TemplateRenderer
import com.clevertap.android.pushtemplates.TemplateType
import com.clevertap.android.pushtemplates.validators.ValidatorFactory
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.inforail.type17.RemoveItemPayload
import com.zomato.ui.lib.organisms.snippets.inforail.type17.ZInfoRail17Data
import org.json.JSONObject

// [kind] selects which task run() performs; the other fields hold that task's arguments.
class TaskRunnable : Runnable {

    /**
     * Only 0, 1 and 2 have their own branches, and every other value, 3 included, runs the
     * snippet-removal branch.
     */
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val payload: Any?
    @JvmField val position: Int
    @JvmField val extra: Any?

    constructor(target: com.google.firebase.firestore.local.A, payload: ByteArray, position: Int, extra: MutableMap<*, *>) {
        kind = 2
        this.owner = target
        this.payload = payload
        this.position = position
        this.extra = extra
    }

    constructor(data: ZInfoRail17Data, id: String, fragment: AutoSuggestionV14Fragment, position: Int) {
        kind = 3
        this.owner = data
        this.payload = id
        this.extra = fragment
        this.position = position
    }

    /**
     * The caller chooses kind, so the objects passed must match the casts of that kind's branch in
     * run(), or run() throws ClassCastException.
     */
    constructor(target: Any?, position: Int, payload: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.owner = target
        this.position = position
        this.payload = payload
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Position becomes the error code, payload the message and extra the optional
                // cause.
                val callback = owner as ImageCapture.g_2
                callback.e.b(ImageCaptureException(position, payload as String, extra as Throwable?))
            }
            1 -> {
                val context = owner as Context
                val renderer = payload as TemplateRenderer
                var bundle = extra as Bundle

                // Acts only if a notification whose id equals position is still active. The loop
                // breaks at the first match even when validation fails, so at most one re-render
                // is posted.
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                for (sbNotification in notificationManager.activeNotifications) {
                    if (sbNotification.id == position) {
                        val validator = ValidatorFactory.a_2.a(TemplateType.BASIC, renderer)
                        if (validator != null && validator.b()) {
                            val appContext = context.applicationContext
                            // Cloning keeps the caller's bundle unchanged; the copy drops
                            // wzrk_rnv, clears wzrk_pid and forces the pt_basic template.
                            bundle = bundle.clone() as Bundle
                            bundle.remove("wzrk_rnv")
                            bundle.putString("wzrk_pid", null)
                            bundle.putString("pt_id", "pt_basic")

                            val pt_json = bundle.getString("pt_json")
                            // Unparsable pt_json becomes null, so the fields below go straight
                            // into the bundle.
                            val JSON: JSONObject? = if (pt_json != null) {
                                try {
                                    JSONObject(pt_json)
                                } catch (ex: Exception) {
                                    com.clevertap.android.sdk.M.g()
                                    null
                                }
                            } else {
                                null
                            }
                            // JSONObject.put returns the same object, so the == null test holds
                            // only when JSON is null, and then the value is stored as a bundle key
                            // instead. A null or empty renderer field is skipped.
                            if (renderer.B != null && renderer.B!!.length > 0) {
                                if (JSON?.put("pt_title", renderer.B) == null) bundle.putString(
                                    "pt_title",
                                    renderer.B
                                )
                            }
                            if (renderer.D != null && renderer.D!!.length > 0) {
                                if (JSON?.put("pt_big_img", renderer.D) == null) bundle.putString(
                                    "pt_big_img",
                                    renderer.D
                                )
                            }
                            if (renderer.C != null && renderer.C!!.length > 0) {
                                if (JSON?.put("pt_msg", renderer.C) == null) bundle.putString(
                                    "pt_msg",
                                    renderer.C
                                )
                            }
                            if (null != JSON) {
                                bundle.putString("pt_json", JSON.toString())
                            }

                            // These keys and notificationId are cleared before the new
                            // TemplateRenderer reads the bundle.
                            bundle.putString("pt_ck", null)
                            bundle.putString("wzrk_ck", null)
                            bundle.remove("notificationId")
                            val basicTemplateBuilder = TemplateRenderer(appContext, bundle)
                            // The instance is looked up by the account id in the bundle; if none
                            // is found, nothing is rendered.
                            val instance = CleverTapAPI.getGlobalInstance(
                                appContext,
                                com.clevertap.android.sdk.pushnotification.PushNotificationUtil.getAccountIdFromNotificationBundle(bundle)
                            )
                            if (instance != null) {
                                val config: CleverTapInstanceConfig = instance.coreState.config
                                // Rendering is posted to the CleverTap async executor, and any
                                // throwable from posting is caught, so run() itself does not
                                // throw.
                                try {
                                    CTExecutorFactory.executors(config).postAsyncSafelyTask<Void?>()
                                        .execute("CleverTapAPI#renderPushNotification", com.clevertap.android.sdk.p(
                                            instance, basicTemplateBuilder, bundle, appContext))
                                } catch (th: Throwable) {
                                    config.logger

                                    com.clevertap.android.sdk.M.d()
                                }
                            }
                        }
                        break
                    }
                }
            }
            2 -> {
                val local = owner as com.google.firebase.firestore.local.A
                val param = payload as ByteArray
                val param2 = position
                val results = extra as MutableMap<Any?, Any?>
                // The result is stored under resourceResult.b.a while holding the map's lock, so
                // several tasks sharing one map can run on different threads; a repeated key
                // overwrites the earlier result.
                val resourceResult = local.g(param2, param)
                synchronized(results) { results.put(resourceResult.b.a, resourceResult) }
            }
            else -> {
                val target = owner as ZInfoRail17Data
                val snippetId = payload as String
                val fragment = extra as AutoSuggestionV14Fragment
                // Picks the first snippet whose Identifiable id equals payload; if none matches,
                // nothing changes.
                val snippet = target.snippets
                    .withIndex()
                    .firstOrNull { (_, item) -> item is Identifiable && item.id == snippetId }
                if (snippet != null) {
                    // size counts the snippets left after this removal, so a rail holding one
                    // snippet gives 0.
                    val size = target.snippets.size - 1
                    // The item at position gets a payload naming the snippet index, so the adapter
                    // can rebind partially instead of redrawing the whole row.
                    fragment.adapter?.notifyItemChanged(position, RemoveItemPayload(snippet.index))
                    if (size == 0) {
                        // Once the last snippet is gone, the item just above position is checked,
                        // and if shouldRemoveFromBlankState accepts it, it is removed from both
                        // the adapter and the view model.
                        val blankSearchOption = fragment.adapter?.getItem(position - 1) as UniversalRvData?
                        if (blankSearchOption != null && AutoSuggestionV14Fragment.shouldRemoveFromBlankState(blankSearchOption)) {
                            fragment.adapter?.removeItem(blankSearchOption)
                            fragment.viewModel?.removeItemFromBlankState(blankSearchOption)
                        }
                    }
                }
            }
        }
    }
}
