/*
 * Bundles one class that stands in for many single-method callbacks: media extractor and ID3 frame
 * filtering, Firebase component factories and report parsing, SDK feature callbacks, and mapping
 * functions over resources, header data and cursors. The constructor's type value is the only
 * state, and it picks a branch in create, onCompleted and apply, so one instance acts as exactly
 * one callback. Companion functions are static helpers over strings, maps, views and a feature
 * flag, and share no state with the instances.
 */
package androidx.media3.extractor

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.extractor.metadata.id3.Id3Decoder
import com.application.zomato.R
import com.application.zomato.app.ZomatoApp
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.data.SideBarData
import com.application.zomato.tabbed.data.SideBarItem
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.NavigationBarConfig as TabsFontSizeData
import com.facebook.internal.FeatureManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.TabsMetadata
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

/** Shared implementation of several callback interfaces; [type] selects the behaviour. */
class DispatchHandler(@JvmField val type: Int) : ConstructorSupplierStandIn, Id3Decoder.FramePredicate, androidx.arch.core.util.Function<Any?, Any?>, FeatureManager.Callback, com.google.android.datatransport.g_2, com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function<Any?, Any?>, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>, com.google.firebase.components.ComponentFactory<Any?>, com.google.firebase.inject.Deferred.DeferredHandler<Any?>, CrashlyticsReportJsonTransform.ObjectParser<Any?> {
    /**
     * Static helpers exposed to Java through JvmStatic; none of them reads an instance's type.
     */
    public companion object {
        @JvmStatic
        public fun toLowerCase(
            locale: Locale,
            localeCheckMessage: String?,
            text: String,
            locale2: Locale,
            resultCheckMessage: String?
        ): String {
            // Lowercases with locale2, so lowercase(Locale("tr")) on "I" gives a dotless i rather
            // than "i".
            return text.lowercase(locale2)
        }

        @JvmStatic
        public fun setBottomSheetPeek(view: View, id: String, peekHeight: Int, animate: Boolean) {
            // BottomSheetBehavior.from throws if the view's layout params do not carry a
            // BottomSheetBehavior.
            BottomSheetBehavior.from(view).setPeekHeight(peekHeight, animate)
        }

        @JvmStatic
        public fun inflateView(
            view: ViewGroup,
            resource: Int,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): View {
            // The inflater comes from the first view's context, but the parent and attach flag are
            // passed on as given, so a null viewGroup inflates with no parent.
            return LayoutInflater.from(view.getContext()).inflate(resource, viewGroup, attachToRoot)
        }

        @JvmStatic
        public fun newEmptyMap(value: Any?): HashMap<Any, Any> {
            kotlin.f_2.b(value)
            return HashMap()
        }

        @JvmStatic
        public fun createSingletonMap(key: String?, value: String?): HashMap<String?, String?> {
            val map = HashMap<String?, String?>()
            // HashMap accepts a null key and a null value, so both nulls give a one-entry map.
            map[key] = value
            return map
        }

        @JvmStatic
        public fun buildString(
            start: String, head: String?, flexTriggerProgress: Int?,
            flexViewTriggerPoint: String?, end: String?
        ): StringBuilder {
            // Appends in the order start, head, flexViewTriggerPoint, flexTriggerProgress, end, so
            // ("a", "b", 3, "c", "d") yields "abc3d"; a null argument appends the text "null".
            return StringBuilder(start)
                .append(head)
                .append(flexViewTriggerPoint)
                .append(flexTriggerProgress)
                .append(end)
        }

        @JvmStatic
        public fun appendToString(head: Any?, tail: String): String {
            // The tail is written first, so appendToString("x", "y") returns "yx".
            return StringBuilder(tail).append(head).toString()
        }

        @JvmStatic
        public fun readAerobarFlag(`object`: AeroBarFeatureFlags, header: String): Boolean {
            // Reads the static flag state rather than a value held by the given instance.
            return AeroBarFeatureFlags.isFlagEnabled()
        }
    }

    override fun a(e: Exception?) {}

    // Accepts COMM and MLLT frames (COM and MLL in ID3v2.2).
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // For major version 2 the fourth identifier byte is not compared, since that version uses
        // three-character frame IDs.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    // Supplies the FLAC extension extractor only when its native library is available.
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Reflection throws ClassNotFoundException when the FLAC module is not packaged at all; when
     * it is present but the native library is missing, isAvailable returns false and null is
     * returned.
     */
    override fun c(): Constructor<out Extractor>? {
        // Comparing with true keeps a null or non-Boolean result from counting as available.
        return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                .getMethod("isAvailable").invoke(null)
        ) {
            // The returned constructor takes a single primitive int argument.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // ApplicationInfo.minSdkVersion only exists from API 24, so earlier devices, or a missing
        // ApplicationInfo, get an empty string.
        return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
            applicationInfo.minSdkVersion.toString()
        } else {
            ""
        }
    }

    @Throws(IOException::class)
    override fun parse(`in`: JsonReader): Any {
        CrashlyticsReportJsonTransform.a
        val builder = com.google.firebase.crashlytics.internal.model.o.a_2()

        // Consumes exactly one JSON object and leaves the reader just after it; any field other
        // than the four named keys is skipped, so unknown keys in the report do not fail parsing.
        `in`.beginObject()
        while (`in`.hasNext()) {
            when (`in`.nextName()) {
                "name" -> {
                    // A null name is rejected straight away with a NullPointerException instead of
                    // being stored.
                    val name = `in`.nextString() ?: throw NullPointerException("Null name")
                    builder.c = name
                }
                "size" -> builder.b = `in`.nextLong()
                "uuid" -> {
                    // The uuid arrives Base64-encoded without line wraps and is decoded to bytes
                    // before being turned into a string; malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    val encodedIdBytes = Base64.decode(`in`.nextString(), Base64.NO_WRAP)
                    builder.d = String(encodedIdBytes, CrashlyticsReport.a)
                }
                "baseAddress" -> builder.a = `in`.nextLong()
                else -> `in`.skipValue()
            }
        }
        `in`.endObject()
        return builder.a()
    }

    /**
     * Type 26 builds the AB testing component from the container; every other type ignores the
     * container and returns the shared executor, and the cast throws ClassCastException if that
     * value is not a ScheduledExecutorService.
     */
    override fun create(container: com.google.firebase.components.ComponentContainer): Any? {
        return when (type) {
            26 -> AbtRegistrar.a(container)
            else -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        }
    }

    override fun handle(provider: com.google.firebase.inject.Provider<Any?>?) {}

    /**
     * Each branch acts only when the feature check reports enabled, except type 19, which also
     * reads a static on the disabled path; types 20, 21 and the default do nothing when disabled.
     */
    override fun onCompleted(enabled: Boolean) {
        when (type) {
            19 -> {
                if (enabled) {
                    com.facebook.f_2.n = true
                } else {
                    com.facebook.f_2.a
                }
            }
            20 -> {
                if (enabled) {
                    com.facebook.appevents.restrictivedatafilter.a_2.a
                    // The body runs only when the guard call returns false, and any Throwable is
                    // handed to the same helper instead of escaping the callback.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.restrictivedatafilter.a_2::class.java)) {
                        try {
                            com.facebook.appevents.restrictivedatafilter.a_2.b = true
                            com.facebook.appevents.restrictivedatafilter.a_2.a.b()
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(
                                com.facebook.appevents.restrictivedatafilter.a_2::class.java,
                                e
                            )
                        }
                    }
                }
            }
            21 -> {
                if (enabled) {
                    com.facebook.appevents.cloudbridge.AppEventsCAPIManager.enable()
                }
            }
            else -> {
                if (enabled) {
                    com.facebook.internal.instrument.crashreport.CrashHandler.enable()
                    FeatureManager
                    // The exception analyzer and the extra switch are turned on only when
                    // CrashShield is enabled as well, and thread checking needs its own feature,
                    // so the crash handler alone may be active.
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        com.facebook.internal.instrument.ExceptionAnalyzer.enable()
                        com.facebook.internal.instrument.crashshield.a_2.b = true
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        com.facebook.internal.instrument.threadcheck.ThreadCheckHandler.enable()
                    }
                }
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Most branches cast input without a null check, so a null or wrong type throws; only type
        // 11 accepts a null resource and looks at the status.
        when (type) {
            10 -> {
                val data = (input as Resource<*>).data as MasterApiResponseData?
                return data?.orpConfig
            }
            11 -> {
                val resource = input as Resource<*>?
                var metaData: TabsMetadata? = null
                // A resource that is loading or failed yields null even if it carries stale data.
                if (resource != null && resource.status == Resource.Status.SUCCESS) {
                    val data = resource.data as MasterApiResponseData?
                    if (data != null) {
                        metaData = data.tabsMetadata
                    }
                }
                return metaData
            }
            12 -> {
                return (input as Resource<*>).data as HeaderDataHolder?
            }
            13 -> {
                val resource = input as Resource<*>
                // A config object is always returned, with both fonts null when the resource has
                // no home data.
                return TabsFontSizeData(
                    (resource.data as HomeData?)?.selectedTitleFont,
                    (resource.data as HomeData?)?.unselectedTitleFont
                )
            }
            14 -> {
                val holder = input as HeaderDataHolder
                val context = ZomatoApp.instance
                val sideBarData: SideBarData? = holder.sideBarData
                // Only the first side bar item's icon colour is used; an empty or missing list
                // leaves the colour null before conversion.
                val color = sideBarData?.items
                    ?.let { ListUtils2.getOrNull(0, it) as SideBarItem? }
                    ?.iconData
                    ?.color
                return AtomicViewUtils.getColorFromData(context, color)
            }
            15 -> {
                return (input as HeaderDataHolder).headerData?.image
            }
            16 -> {
                // Comparing the nullable chain with CENTER gives false, not null, when the header,
                // button or alignment is missing.
                return (input as HeaderDataHolder).headerData
                    ?.bottomButton
                    ?.buttonAlignment == ButtonAlignment.CENTER
            }
            17 -> {
                return if ((input as HeaderDataHolder).headerData
                        ?.bottomButton
                        ?.buttonAlignment == ButtonAlignment.CENTER
                ) {
                    // Centred buttons get the extra and micro spacings; otherwise macro and zero
                    // are used, while the last two dimensions are the same in both cases.
                    LayoutConfigData(
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_micro,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_page_side
                    )
                } else {
                    LayoutConfigData(
                        R.dimen.sushi_spacing_macro,
                        R.dimen.zerodp,
                        R.dimen.sushi_spacing_femto,
                        R.dimen.sushi_spacing_page_side
                    )
                }
            }
            18 -> {
                val holder = input as HeaderDataHolder
                val sideBarData: SideBarData? = holder.sideBarData
                // firstOrNull gives null for an empty list; a first element that is not a
                // SideBarItem makes the cast throw.
                val item = sideBarData?.items?.let { it.firstOrNull() as SideBarItem? }
                return item?.iconData?.code
            }
            else -> {
                val cursor = input as Cursor
                // Advances the cursor one row and reads column 0 as a long, so repeated calls walk
                // the rows; null means no rows remain.
                return if (cursor.moveToNext()) cursor.getLong(0) else null
            }
        }
    }
}
