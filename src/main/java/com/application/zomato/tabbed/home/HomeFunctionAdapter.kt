/*
 * Bundles many unrelated callbacks into one class, so one instance can be passed as any of the
 * listed interfaces; kind chooses the behaviour inside apply, create and onCompleted. apply maps
 * home data and header holders to display values, reads transport contexts from a SQLite database,
 * or turns a Crashlytics report into UTF-8 JSON bytes. create returns Firebase components, and
 * onCompleted turns on Facebook features when they are enabled. The other overrides ignore kind:
 * media requests get extra headers, failures are logged, and continuations finish with a null
 * result. The companion holds small static view and drawing helpers.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.application.zomato.tabbed.data.HomeData
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledExecutorService

// One shared callback class; [kind] selects which behaviour an instance performs.
class HomeFunctionAdapter(val kind: Int) :
    androidx.arch.core.util.Function<Any?, Any?>,
    FeatureManager.Callback,
    SQLiteEventStore.Function<Any?, Any?>,
    LibraryVersionComponent.VersionExtractor<Context>,
    ComponentFactory<Any?>,
    Transformer<Any?, Any?>,
    OnFailureListener,
    SuccessContinuation<Any?, Any?>,
    ResolvingDataSource.Resolver {

    /**
     * Any kind not matched below, including kinds meant for create or onCompleted, returns true.
     * Each cast is unchecked, so the input type must match the kind.
     */
    override fun apply(v: Any?): Any? {
        return when (kind) {
            0 -> {
                val resource = v as Resource<*>
                // Returns null when the resource carries no HomeData.
                val t = resource.data as HomeData?
                t?.searchSnippetHeaderData
            }
            1 -> {
                val holder = v as HeaderDataHolder
                val context = ZomatoApp.instance
                // The colour comes from the item that ListUtils2.getItemAt returns for index 1 of
                // the sidebar items; a null list, item or iconData passes a null colour to
                // resolveColor.
                AtomicViewUtils.resolveColor(
                    context,
                    holder.sideBarData?.items?.let { ListUtils2.getItemAt(1, it) }?.iconData?.color
                )
            }
            2 -> {
                val holder = v as HeaderDataHolder
                holder.headerData?.title
            }
            3 -> {
                val holder = v as HeaderDataHolder
                val topData = holder.headerData
                val bottomButton = topData?.bottomButton
                if (bottomButton?.text != null) {
                    ResourceUtils.getDimensionPixels(R.dimen.size_68)
                } else {
                    ResourceUtils.getDimensionPixels(R.dimen.size_68)
                }
            }
            4 -> {
                val holder = v as HeaderDataHolder
                val sideBarItem = holder.sideBarData?.items?.lastOrNull()
                // Uses the last sidebar item's title text, or an empty string when the items, the
                // item, its title or the text is null.
                sideBarItem?.title?.text ?: ""
            }
            5 -> {
                val holder = v as HeaderDataHolder
                val sideBarItem = holder.sideBarData?.items?.lastOrNull()
                // The view hides when the sidebar list is null or empty.
                if (sideBarItem == null) View.GONE else View.VISIBLE
            }
            // Lists each transport context that has at least one event. distinct drops the
            // duplicate rows the join makes for contexts with several events, and an empty events
            // table gives an empty list. use closes the cursor even if reading throws.
            11 -> {
                (v as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf()
                ).use { cursor ->
                    val contexts = ArrayList<TransportContext>()
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.a()
                        builder.b(cursor.getString(1))
                        // Column 2 holds the stored integer priority, which
                        // PriorityMapping.valueOf turns back into a priority value.
                        builder.c = PriorityMapping.valueOf(cursor.getInt(2))
                        val extras = cursor.getString(3)
                        // Extras are stored as Base64 text and decoded with default flags (0); a
                        // null column stays null instead of being decoded.
                        builder.b = if (extras == null) null else Base64.decode(extras, 0)
                        contexts.add(builder.a())
                    }
                    contexts
                }
            }
            14 -> {
                val report = v as CrashlyticsReport
                val transform = CrashlyticsReportJsonTransform.a
                // The report is first encoded as JSON text, and that text is then turned into
                // UTF-8 bytes.
                transform.a(report).toByteArray(
                    Charset.forName("UTF-8")
                )
            }
            21 -> {
                // Kind 21 passes a Long or null through unchanged; any other type throws.
                v as Long?
            }
            else -> {
                true
            }
        }
    }

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // Every media request gets the provider's media headers added to the headers it already
        // has.
        return dataSpec.withAdditionalHeaders(AtomicInitHolder.getProvider().getMediaHeaders())
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    override fun then(result: Any?): Task<Any?> {
        // Ignores the result and completes at once with null.
        return Tasks.forResult(null)
    }

    /**
     * Returns an empty string when the package manager has no installer recorded for this app.
     * Otherwise it returns what FirebaseCommonRegistrar.a gives for the installer name.
     */
    override fun extract(context: Context): String {
        val packageManager = context.packageManager
        val installerPackageName = packageManager.getInstallerPackageName(context.packageName)
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
    }

    override fun create(components: ComponentContainer): Any? {
        // Kinds 13, 15 and 16 pick specific registrars; every other kind falls through to the
        // sessions registrar.
        return when (kind) {
            13 -> {
                // Kind 13 ignores the container and casts the held executor to
                // ScheduledExecutorService.
                ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }
            15 -> {
                FirestoreRegistrar.a(components) as? Any
            }
            16 -> {
                FirebasePerfRegistrar.a(components) as? Any
            }
            else -> {
                FirebaseSessionsRegistrar.a(components) as? Any
            }
        }
    }

    override fun onFailure(exception: Exception) {
        AppLogger.log(exception)
    }

    /**
     * Each branch acts only when enabled is true; every kind other than 7 and 8 turns on ANR
     * reporting.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            7 -> {
                if (enabled) {
                    // The work runs only when the check on k_2 returns false, and any throwable is
                    // handed to a_2.a instead of being rethrown.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.k_2::class.java)) {
                        try {
                            val callback = com.facebook.appevents.j_2()
                            // The settings callback is registered first, and then the asynchronous
                            // load is started.
                            FetchedAppSettingsManager.getAppSettingsAsync(callback)
                            FetchedAppSettingsManager.loadAppSettingsAsync()
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.k_2::class.java, e)
                        }
                    }
                }
            }
            8 -> {
                if (enabled) {
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.eventdeactivation.a_2::class.java)) {
                        try {
                            com.facebook.appevents.eventdeactivation.a_2.b = true
                            com.facebook.appevents.eventdeactivation.a_2.a.a()
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.appevents.eventdeactivation.a_2::class.java,
                                e
                            )
                        }
                    }
                }
            }
            else -> {
                if (enabled) {
                    com.facebook.internal.instrument.anrreport.ANRHandler.enable()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun subtractScaledOffset(width: Float, other: Float, offset: Float, textWidth: Float): Float {
            // Returns textWidth minus (width times other plus offset). For example, width 2, other
            // 3, offset 1 and textWidth 10 give 10 - 7 = 3.
            return textWidth - (width * other + offset)
        }

        @JvmStatic
        fun getPixelOffset(host: View, id: Int): Int {
            return host.context.resources.getDimensionPixelOffset(id)
        }

        @JvmStatic
        fun getButtonPixelOffset(host: ZUKButton, id: Int): Int {
            return host.context.resources.getDimensionPixelOffset(id)
        }

        @JvmStatic
        fun measureTextBounds(
            paint: Paint,
            text: String,
            offset: Int,
            width: Int,
            halfWidth: Rect
        ): Rect {
            // offset and width are passed as the start and end indices of text. The given Rect is
            // filled in place and that same instance is returned, so callers can reuse one Rect.
            paint.getTextBounds(text, offset, width, halfWidth)
            return halfWidth
        }

        @JvmStatic
        fun createShapeDrawable(shape: Int, color: Int): GradientDrawable {
            return GradientDrawable().apply {
                setShape(shape)
                setColor(color)
            }
        }

        @JvmStatic
        fun toUnmodifiableMap(hashMap: HashMap<Any?, Any?>): Map<Any?, Any?> {
            // The map is copied before it is wrapped, so later changes to the caller's HashMap do
            // not show through the read-only view.
            return Collections.unmodifiableMap(HashMap(hashMap))
        }

        @JvmStatic
        fun getPixelSize(view: View, n: Int): Int {
            // getDimensionPixelSize rounds to a whole pixel size, while getDimensionPixelOffset in
            // the helpers above truncates.
            return view.context.resources.getDimensionPixelSize(n)
        }
    }
}
