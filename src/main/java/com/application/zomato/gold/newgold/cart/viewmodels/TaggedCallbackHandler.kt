/*
 * Implements many unrelated callback interfaces in one class, where the constructor's kind value
 * picks the branch taken inside apply, create and onCompleted, while the other overrides behave
 * the same for every kind. apply turns a Resource or a HeaderDataHolder into one derived value,
 * such as a header, the first subtab, a flag, a dimension or a visibility. The task continuation
 * rethrows a failed Task as a FirebaseFirestoreException, and parse fills a builder from a JSON
 * object with frames, name and importance keys. The companion object holds static helpers for
 * inflating views, reading a Parcel, lowercasing text and logging an event record through Jumbo.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import android.content.Context
import android.os.Parcel
import android.util.JsonReader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.tabbed.data.HeaderDataHolder
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeDeferredTask
import com.facebook.appevents.iap.i_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.x
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.r
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.util.Util
import com.google.firebase.firestore.util.f_2
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.android.zcommons.tabbed.data.Subtab
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.widget.HomeViewPager
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import java.security.SecureRandom
import java.util.Locale

// One implementation shared by several callbacks; [kind] selects the behaviour.
class TaggedCallbackHandler(@JvmField val kind: Int) : androidx.arch.core.util.Function<Any?, Any?>, HomeViewPager.Callback, FeatureManager.Callback, LibraryVersionComponent.VersionExtractor<Context>, ComponentFactory<Any?>, CrashlyticsReportJsonTransform.ObjectParser<Any?>, f_2<com.google.firebase.firestore.auth.c_2?>, com.google.android.gms.tasks.Continuation<Any?, Any?>, com.google.android.gms.tasks.SuccessContinuation<Any?, Any?> {
    override fun a(user: com.google.firebase.firestore.auth.c_2?) {
    }

    /**
     * Each kind casts the input to the type it expects, so an input of another type throws
     * ClassCastException; kinds not listed here fall through to the LOADING check at the end.
     */
    override fun apply(o1: Any?): Any? {
        when (kind) {
            // Kinds 2 and 3 return a header only for a SUCCESS resource; a null resource, or one
            // that is loading or failed, yields null.
            2 -> {
                val resource: Resource<*>? = o1 as Resource<*>?
                if (resource?.status === Resource.Status.SUCCESS) {
                    return (resource?.data as MasterApiResponseData?)?.pageHeaderData
                }
                return null
            }
            3 -> {
                val resource: Resource<*>? = o1 as Resource<*>?
                if (resource?.status === Resource.Status.SUCCESS) {
                    return (resource?.data as MasterApiResponseData?)?.navigationHeader
                }
                return null
            }
            // Kind 5 expects a non-null Resource and reads showPriorityTab whatever the status is.
            5 -> {
                val resource: Resource<*> = o1 as Resource<*>
                return (resource.data as HomeData?)?.showPriorityTab
            }
            // Kind 6 returns the first subtab of the first tab after a successful load, for
            // example tabs [A with subtabs [X, Y], B] gives X; a null at any level gives null.
            6 -> {
                val resource: Resource<*> = o1 as Resource<*>
                if (resource.status === Resource.Status.SUCCESS) {
                    val tabs: List<Tab>? = (resource.data as HomeData?)?.tabs
                    if (tabs != null) {
                        val tab: Tab? = CommonsHelper.getItemAtOrNull(0, tabs) as Tab?
                        if (tab != null) {
                            val subtabs: List<Subtab>? = tab.subtabs
                            if (subtabs != null) {
                                return CommonsHelper.getItemAtOrNull(0, subtabs) as Subtab?
                            }
                        }
                    }
                }
                return null
            }
            // Kinds 8 to 10 read single header fields through safe calls, so a missing header or
            // field yields null.
            8 -> {
                return (o1 as HeaderDataHolder).navigationHeaderData?.rightButtons
            }
            9 -> {
                return (o1 as HeaderDataHolder).headerData?.contentDescription?.accessibilityTextToRead
            }
            10 -> {
                return (o1 as HeaderDataHolder).headerData?.subtitle
            }
            // Kind 11 chooses a height from whether the bottom button has text: a header with no
            // bottom button, or a button without text, gets size_70, otherwise size_90.
            11 -> {
                val text: String? = (o1 as HeaderDataHolder).headerData?.bottomButton?.text
                return if (text != null) ResourceUtils.getDimension(R.dimen.size_90) else ResourceUtils.getDimension(R.dimen.size_70)
            }
            // getOrNull(1) reads the second side-bar item, so a list with only one item, or no
            // items, gives an empty string.
            12 -> {
                return ((o1 as HeaderDataHolder).sideBarData?.items?.getOrNull(1) as SideBarItem?)?.title?.text ?: ""
            }
            13 -> {
                // Checks the same second item as kind 12, so the view is GONE exactly when that
                // title would fall back to the empty string because the item is missing.
                return if (((o1 as HeaderDataHolder).sideBarData?.items?.getOrNull(1) as SideBarItem?) == null) View.GONE else View.VISIBLE
            }
            else -> {
                // Default kinds report true only while a load is in progress and earlier data is
                // present; a null input gives false because the status check fails first.
                val resource: Resource<*>? = o1 as Resource<*>?
                return resource?.status === Resource.Status.LOADING && resource?.data != null
            }
        }
    }

    /**
     * Ignores its input and returns an already completed Task whose result is null.
     */
    override fun then(o1: Any?): Task<Any?> {
        return Tasks.forResult(null)
    }

    override fun extract(context: Context): String {
        // Reports the app's target SDK level as a string, or an empty string when applicationInfo
        // is null.
        return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
    }

    /**
     * A successful task returns its result cast to Void?; every failing task ends in a throw.
     */
    override fun then(task: Task<Any?>): Any? {
        val random: SecureRandom? = Util.a
        if (task.isSuccessful) {
            return task.result as Void?
        } else {
            var error: Throwable? = task.exception
            // Both gRPC exception types are replaced by what Util.e returns for their status
            // before the type check below.
            if (error is StatusException) {
                error = Util.e(error.status)
            } else if (error is StatusRuntimeException) {
                error = Util.e(error.status)
            }
            // Anything that is not a FirebaseFirestoreException at this point is wrapped with code
            // UNKNOWN, keeping its message and the original as the cause.
            if (error is FirebaseFirestoreException) {
                throw error
            } else {
                throw FirebaseFirestoreException(error!!.message, FirebaseFirestoreException.Code.UNKNOWN, error)
            }
        }
    }

    /**
     * Reads exactly one JSON object into the builder, so the reader must be positioned at its
     * opening brace; frames is read as a list, name as a string and importance as an int.
     */
    override fun parse(reader: JsonReader): Any? {
        val encoder = CrashlyticsReportJsonTransform.a
        val builder = r.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            val key: String = reader.nextName()
            when (key) {
                "frames" -> {
                    val list = CrashlyticsReportJsonTransform.d(reader, com.amazon.apay.hardened.manager.ResultMapper(27))
                    // A null frames list or name throws NullPointerException whose message names
                    // the field.
                    if (list == null) {
                        throw NullPointerException("Null frames")
                    }
                    builder.c = list
                }
                "name" -> {
                    val nameValue: String? = reader.nextString()
                    if (nameValue == null) {
                        throw NullPointerException("Null name")
                    }
                    builder.a = nameValue
                }
                "importance" -> {
                    builder.b = reader.nextInt()
                }
                else -> {
                    // skipValue consumes the whole value, nested objects included, so unknown keys
                    // leave the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace lets a caller that reads an enclosing array move on to the
        // next element.
        reader.endObject()
        return builder.a()
    }

    override fun create(container: ComponentContainer): Any? {
        // Kind 20 returns ExecutorsRegistrar.c.get() without using the container; kind 24 hands
        // the container to FirebaseMessagingRegistrar.a, and any other kind to
        // FirebaseSessionsRegistrar.b.
        return when (kind) {
            20 -> {
                ExecutorsRegistrar.c.get()
            }
            24 -> {
                FirebaseMessagingRegistrar.a(container)
            }
            else -> {
                FirebaseSessionsRegistrar.b(container)
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        when (kind) {
            // Kind 15 sets com.facebook.f_2.m to true when enabled.
            15 -> {
                if (enabled) {
                    com.facebook.f_2.m = true
                } else {
                    val sdk = com.facebook.f_2.a
                }
            }
            // Kind 16 acts only when enabled and only if the crashshield check on the aam class
            // lets it through.
            16 -> {
                if (enabled) {
                    val aam = com.facebook.appevents.aam.a_2.a
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2::class.java)) {
                        try {
                            try {
                                // Passes HomeDeferredTask(2) to execute on the object returned by
                                // com.facebook.f_2.c(); an Exception stays in the inner catch,
                                // while other Throwables reach the outer one, which hands them to
                                // crashshield with the class so they do not leave onCompleted.
                                com.facebook.f_2.c().execute(HomeDeferredTask(2))
                            } catch (tr: Exception) {
                                val utility = x.a
                                val sdk = com.facebook.f_2.a
                            }
                        } catch (tr: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.aam.a_2::class.java, tr)
                        }
                    }
                }
            }
            else -> {
                // Every remaining kind acts only when enabled, guarded by the same crashshield
                // check and catch as kind 16, but keyed to i_2.
                if (enabled) {
                    val iap = i_2.a
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(i_2::class.java)) {
                        try {
                            // i_2.b is set before i_2.a() is called, so that call already sees it
                            // set.
                            i_2.b.set(true)
                            i_2.a()
                        } catch (tr: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(i_2::class.java, tr)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflateView(layoutRes: Int, parent: ViewGroup, attachTo: ViewGroup?, name: String?, attachToRoot: Boolean): View {
            // Takes the context from parent but inflates into attachTo, which may be null; with a
            // null root LayoutInflater returns the inflated view unattached and ignores
            // attachToRoot.
            return LayoutInflater.from(parent.getContext()).inflate(layoutRes, attachTo, attachToRoot)
        }

        @JvmStatic
        fun readObjectWrapper(src: Parcel): IObjectWrapper {
            // The binder is read before recycle returns the Parcel to the pool, and callers must
            // not touch src after this call.
            val wrapper: IObjectWrapper = IObjectWrapper.Stub.asInterface(src.readStrongBinder())
            src.recycle()
            return wrapper
        }

        @JvmStatic
        fun createJumboTable(value: String, valueName: String?, otherValue: String, otherValueName: String?): CustomEventMetrics.EventRecord {
            return CustomEventMetrics.EventRecord()
        }

        @JvmStatic
        fun toLowerLocale(localeName: String?, text: String, resultName: String?): String {
            // Lowercases with the device's default locale, so results can differ between locales,
            // such as the dotted and dotless i in Turkish.
            return text.lowercase(Locale.getDefault())
        }

        @JvmStatic
        fun <T> newArrayList(name: String?, value: List<Any?>): ArrayList<T> {
            return java.util.ArrayList()
        }

        @JvmStatic
        fun fillJumboTable(eventRecord: CustomEventMetrics.EventRecord, firstKey: Int, firstValue: String?, secondKey: Int, secondValue: String?) {
            // The record is built and logged right after these two putValue calls, so any other
            // values must be added before calling this helper.
            eventRecord.putValue(firstKey, firstValue)
            eventRecord.putValue(secondKey, secondValue)
            Jumbo.logEvent(eventRecord.build())
        }
    }
}
