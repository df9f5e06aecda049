/*
 * Packs several unrelated callback roles into one class, and the integer kind given at
 * construction picks the behavior: a mapping function, a feature-check callback, a device-type
 * extractor, a registrar processor, a component factory, a JSON object parser and a task
 * continuation. The methods apply, onCompleted and create branch on kind, so one instance answers
 * differently depending on the number it was built with. The methods extract, then,
 * processRegistrar and parse ignore kind. The companion object holds static helpers that build
 * intents, bundles, maps, providers and property references or log an event record, and they share
 * no state.
 */
package com.amazon.apay.hardened.manager

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.JsonReader
import android.util.TypedValue
import android.view.View
import androidx.arch.core.util.Function
import androidx.media3.extractor.DispatchingCallback
import com.application.zomato.app.ZomatoAppSingletonComponent
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.home.HomeFunctionAdapter
import com.application.zomato.tabbed.home.InstantCartSaveTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.f_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.Utility
import com.facebook.q
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import javax.inject.Provider
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

/**
 * kind is fixed at construction. Any value that no branch matches falls through to each method's
 * else branch, so an unexpected number quietly picks the default behavior rather than failing.
 */
class ResultMapper(@JvmField val kind: Int) : Function<Any?, Any?>, FeatureManager.Callback,
    LibraryVersionComponent.VersionExtractor<Context>, ComponentRegistrarProcessor, ComponentFactory<Any?>,
    CrashlyticsReportJsonTransform.ObjectParser<Any?>, Continuation<AppCheckTokenResult, Task<String>> {

    companion object {
        /**
         * Looks the color up through the view's own context resources.
         */
        @JvmStatic
        fun getViewColor(view: View, id: Int): Int = view.context.resources.getColor(id)

        /**
         * message is only the text used if the null check fails; the check throws when the view's
         * context is null, before id is resolved.
         */
        @JvmStatic
        fun kotlin_getViewColor(view: ZRoundedImageView, message: String, id: Int): Int {
            val ctx = view.context
            Intrinsics.checkNotNullExpressionValue(ctx, message)
            return AtomicViewUtils.resolveResourceValue(id, ctx)
        }

        /**
         * Mixes the counter into the hash before scaling: a hash of 5, counter 2 and multiplier 31
         * gives (5 + 2) * 31 = 217, and Int arithmetic wraps on overflow.
         */
        @JvmStatic
        fun combineLayoutHash(data: LayoutConfigData, counter: Int, multiplier: Int): Int =
            (data.hashCode() + counter) * multiplier

        /**
         * context is only null-checked, with paramName as the failure text; the intent is built
         * from packageContext, which may be a different object.
         */
        @JvmStatic
        fun createIntent(context: Context?, paramName: String, packageContext: Context, cls: Class<*>): Intent {
            Intrinsics.checkNotNullParameter(context, paramName)
            return Intent(packageContext, cls)
        }

        /**
         * If k1 equals k2, the second putString overwrites the first, leaving one entry holding
         * v2.
         */
        @JvmStatic
        fun createBundle(k1: String, v1: String, k2: String, v2: String): Bundle {
            val b = Bundle()
            b.putString(k1, v1)
            b.putString(k2, v2)
            return b
        }

        /**
         * value is null-checked with paramName as the failure text and then dropped; the record
         * comes back empty and is filled later, for example by submitJumboEntry.
         */
        @JvmStatic
        fun createJumboTable(value: String?, paramName: String): CustomEventMetrics.EventRecord {
            Intrinsics.checkNotNullParameter(value, paramName)
            return CustomEventMetrics.EventRecord()
        }

        /**
         * Returns a new mutable map that holds only this one class-to-encoder entry.
         */
        @JvmStatic
        fun createEncoderMap(key: Class<*>, value: AtProtobuf.a_2): java.util.HashMap<Class<*>, AtProtobuf.a_2> =
            java.util.HashMap<Class<*>, AtProtobuf.a_2>().also { it.put(key, value) }

        /**
         * A duplicate key keeps only value2.
         */
        @JvmStatic
        fun createStringMap(key1: String, value1: String, key2: String, value2: String): java.util.HashMap<String, String> =
            java.util.HashMap<String, String>().also {
                it.put(key1, value1)
                it.put(key2, value2)
            }

        /**
         * DoubleCheck wraps the switching provider, so the instance for this kind is created at
         * most once and then reused by every get call on the returned provider.
         */
        @JvmStatic
        fun <T> createProvider(component: ZomatoAppSingletonComponent, kind: Int): Provider<T> =
            dagger.internal.DoubleCheck.provider(ZomatoAppSingletonComponent.SwitchingProvider<T>(component, kind))

        /**
         * rf is not used; the reference is built from the class, name, signature and arity alone.
         */
        @JvmStatic
        fun createPropertyReference(
            clazz: Class<*>,
            name: String,
            signature: String,
            arity: Int,
            @Suppress("UNUSED_PARAMETER") rf: ReflectionFactory,
        ): PropertyReference1Impl =
            PropertyReference1Impl(clazz, name, signature, arity)

        /**
         * The value must be set before build is called, so that the logged event carries this
         * entry.
         */
        @JvmStatic
        fun submitJumboEntry(record: CustomEventMetrics.EventRecord, value: Int, key: String) {
            record.setValue(value, key)
            Jumbo.logEvent(record.build())
        }
    }

    /**
     * Kinds 7 and 8 accept a null Resource. Kinds 10 and 11 cast without a null check and throw on
     * null input. Kinds 12 to 15 and the default branch expect a HeaderDataHolder.
     */
    override fun apply(input: Any?): Any? = when (kind) {
        // True only while loading; a null input gives false because null is not identical to
        // LOADING.
        7 -> {
            val r = input as Resource<*>?
            r?.status === Resource.Status.LOADING
        }
        // Returns the metadata only on SUCCESS; any other status, null input or null data yields
        // null.
        8 -> {
            val resp = input as Resource<*>?
            val inner = if (resp?.status === Resource.Status.SUCCESS) {
                (resp?.data as MasterApiResponseData?)?.resMetadata
            } else null
            inner
        }
        // Wraps the data whatever the status, so a loading or failed resource still produces an
        // event, possibly with null data.
        10 -> {
            val resp = input as Resource<*>
            CommonEventData(resp.data)
        }
        // data is cast to a nullable HomeData, so null data gives null, but data of another type
        // throws.
        11 -> {
            val resp = input as Resource<*>
            (resp.data as HomeData?)?.tabFloatingViewData
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so the header shows only when header data
        // exists.
        12 -> {
            val holder = input as HeaderDataHolder
            if (holder.headerData != null) 0 else 8
        }
        // Uses the same visibility mapping, but the header image must also be present.
        13 -> {
            val holder = input as HeaderDataHolder
            val data = holder.headerData
            if (data != null && data.image != null) 0 else 8
        }
        14 -> {
            val holder = input as HeaderDataHolder
            val data = holder.headerData
            // Only a header with a click action gets the theme's selectableItemBackground resolved
            // into a TypedValue; otherwise the result is null.
            val typedValue = if (data != null && data.clickAction != null) {
                val tv = TypedValue()
                // A failure while resolving is logged and swallowed, and the TypedValue is still
                // returned.
                try {
                    ResourceUtils.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
                } catch (e: Exception) {
                    NetworkConfigHolder.logger.logAndPrintException(e)
                }
                tv
            } else null
            typedValue
        }
        15 -> {
            val holder = input as HeaderDataHolder
            val data = holder.headerData
            data?.bottomButton
        }
        else -> {
            // Returns the icon code of the second sidebar item (index 1); with fewer than two
            // items, or any null along the chain, the result is null.
            val sidebar = (input as HeaderDataHolder).sideBarData
            val items = sidebar?.items
            val iconData = items?.let { it.getOrNull(1) as SideBarItem? }?.iconData
            val code = iconData?.code
            code
        }
    }

    /**
     * The checks run in order, so a device that reports several features gets the first match.
     * Automotive is tested only from API 23 and embedded only from API 26; a device that matches
     * none falls to the else value.
     */
    override fun extract(context: Context): String = when {
        context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
        context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
        Build.VERSION.SDK_INT >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
        Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
        else -> ""
    }

    /**
     * On success the task's result is passed through a() into a completed String task; on failure
     * the task's exception is passed on as a failed task.
     */
    override fun then(task: Task<AppCheckTokenResult>): Task<String> = when {
        task.isSuccessful -> Tasks.forResult(task.result.a())
        else -> Tasks.forException(task.exception!!)
    }

    /**
     * enabled tells whether the checked feature is on, and every branch does nothing when it is
     * false.
     */
    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            // Kind 19 also needs q.b() to be true. The ErrorReport check gets a ResultMapper of
            // kind 22, which lands in this method's else branch and calls
            // ErrorReportHandler.enable().
            19 -> {
                if (enabled && q.b()) {
                    FeatureManager.checkFeature(FeatureManager.Feature.CrashReport, DispatchingCallback(22))
                    FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, ResultMapper(22))
                    FeatureManager.checkFeature(FeatureManager.Feature.AnrReport, HomeFunctionAdapter(9))
                }
            }
            20 -> {
                // The flag is only ever set to true here; a later false result does not clear it.
                if (enabled) f_2.o = true
            }
            21 -> {
                if (enabled) {
                    // The work is skipped once CrashShieldHandler marks ModelManager as crashing,
                    // and a throw while scheduling is handed back to it under that class instead
                    // of propagating.
                    if (!CrashShieldHandler.isObjectCrashing(ModelManager::class.java)) {
                        try {
                            Utility.runOnNonUiThread(InstantCartSaveTask(2))
                        } catch (t: Throwable) {
                            CrashShieldHandler.handleThrowable(t, ModelManager::class.java)
                        }
                    }
                }
            }
            else -> {
                if (enabled) ErrorReportHandler.enable()
            }
        }
    }

    /**
     * Returns each registrar's components unchanged, with no filtering.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> =
        registrar.components

    /**
     * Kind 26 returns the shared UiExecutor and ignores the container; every other kind passes the
     * container to TransportRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any? = when (kind) {
        26 -> UiExecutor.INSTANCE
        else -> TransportRegistrar.a(container)
    }

    /**
     * Ignores kind and hands the reader to CrashlyticsReportJsonTransform.a.
     */
    override fun parse(reader: JsonReader): Any? {
        return CrashlyticsReportJsonTransform.a(reader)
    }

}
