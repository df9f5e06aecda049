/*
 * Runs one of many unrelated tasks on a single Runnable, picking the branch from the integer kind
 * and casting target and payload to the types that branch needs. Kinds 0 through 18 have their own
 * branches. Every other value, negatives included, falls to the snackbar branch. The object keeps
 * no state beyond its three constructor fields. Each run reads views, layout sizes and preferences
 * as they are at that moment, so running it again can act on different values.
 */
package androidx.media3.exoplayer.audio

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.media3.exoplayer.DecoderCounters
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeTransitionListener
import com.application.zomato.user.drawer.DrawerFragment
import com.appsflyer.internal.AFi1iSDK
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.firestore.util.Logger
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.jumbo2.tables.CertMetrics
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuHelper as MenuArMetricsTracker
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.android.zcommons.tabbed.location.LocationHeaderUiData
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.Type12SnippetAdapter
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.Type4SnackbarView

/**
 * Runs one of several unrelated tasks picked by kind. Each case casts target and payload to its own types, so a
 * wrong pairing of kind with target and payload throws ClassCastException inside run().
 */
public class MultiTaskRunnable(@JvmField public val kind: Int, @JvmField public val target: Any?, @JvmField public val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Passes payload, cast to DecoderCounters, to onAudioEnabled on the b member of the
            // cast target.
            0 -> {
                (target as h_2.a_2).b.onAudioEnabled(payload as DecoderCounters)

            }
            // Opens the deep link held in payload from the menu cart activity, then records a
            // deep-link event. The resId is null when the activity has no view model or
            // repository.
            1 -> {
                val activity = target as ResMenuCartActivity
                MenuFragment.DeepLinkHandler.openDeepLink(activity, payload as String?, null, false)
                MenuArMetricsTracker.trackEvent(
                    MenuARMetrics.EventName.EVENT_DEEPLINK_OPEN,
                    activity.viewModel?.getMenuCartRepository()?.resId,
                )
            }
            2 -> {
                val activity = target as ResMenuCartActivity
                val items = payload as List<*>
                // The reset comes before setupMenu, so the menu is rebuilt from the given items
                // rather than added to an existing layout.
                activity.resetMenuView()
                activity.setupMenu(items)
            }
            // Unlike most kinds, payload is the fragment and target is the optional header data.
            3 -> {
                val fragment = payload as TabsFragment
                val data = target as SearchHeaderData?

                val applied = data?.locationHeaderData?.let { header ->
                    fragment.locationSnippet?.let { snippet ->
                        val titleColor = fragment.context?.resolveColor(header.title?.color)
                        // Each color resolves to null when the fragment has no context or the
                        // header text has no color.
                        val subtitleColor = fragment.context?.resolveColor(header.subtitle?.color)

                        val leftImage = header.leftImage
                        snippet.setTitleColor(titleColor)
                        snippet.setSubtitleColor(subtitleColor)
                        snippet.setLeftImage(leftImage)

                        // The three action colors reuse the title color. When it is null they are
                        // left untouched and keep whatever they had before.
                        if (titleColor != null) {
                            snippet.setFirstActionColor(titleColor)
                            snippet.setSecondActionColor(titleColor)
                            snippet.setThirdActionColor(titleColor)
                        }

                        // Returning Unit makes the inner let non-null whenever the snippet was
                        // styled. applied is null only if data, its locationHeaderData or the
                        // snippet is null.
                        Unit
                    }
                }

                // With nothing to apply, the header colors go back to the fragment's defaults
                // instead of keeping stale ones.
                if (applied == null) {
                    fragment.resetLocationHeaderColors()
                }
            }
            // Slides the layout down by its own height over 150 ms with an ease curve. The height
            // is read when this runs, so an unmeasured layout reports 0 and does not move. The
            // listener receives the activity.
            4 -> {
                val layout = target as ConstraintLayout
                val activity = payload as HomeActivity
                layout.animate()
                    .setInterpolator(FastOutSlowInInterpolator())
                    .setDuration(150L)
                    .translationY(layout.height.toFloat())
                    .setListener(HomeTransitionListener(activity))
            }
            // Sizes the drawer header image from its width and the background aspect ratio, then
            // loads the image.
            5 -> {
                val fragment = target as DrawerFragment
                val headerImage = fragment.headerImage
                val headerData = payload as HeaderData?

                if (headerImage != null) {
                    val width = headerImage.measuredWidth.toFloat()
                    // A missing bgImage or ratio gives 1, a square header.
                    val ratio = headerData?.bgImage?.aspectRatio ?: 1f
                    // For example, a measured width of 360 and a ratio of 1.5 give a height of
                    // 240. A fractional result is truncated toward zero.
                    val height = (width / ratio).toInt()
                    // Only writes the height when it differs, so an unchanged size does not touch
                    // the params.
                    if (headerImage.layoutParams != null && headerImage.layoutParams.height != height) {
                        headerImage.layoutParams.height = height
                    }
                }

                // The image loads even when the height was not updated, for example when
                // layoutParams is null.
                fragment.headerImage?.let { loadImage(it, headerData?.bgImage, null) }
            }
            // Hands target and context to the static a method on AFi1iSDK.
            6 -> {
                AFi1iSDK.a(
                    target as AFi1iSDK?,
                    payload as Context?,
                )
            }
            // The payload is passed through uncast to onSuccess on the target's b member.
            7 -> {
                (target as com.clevertap.android.sdk.task.g_2).b.onSuccess(
                    payload,
                )
            }
            // Checks which listed library classes are present, builds a bitmask of them, and
            // reports them again only when the mask has changed since it was last stored.
            8 -> {
                val context = target as Context
                val instance = payload as com.facebook.appevents.i_2
                val parameters = Bundle()

                // Kit classes and the bundle key set when each one is on the classpath
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                // kitKeys must stay index-aligned with kitClasses. Entry i of one matches entry i
                // of the other and sets bit i of the mask.
                val kitKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )

                var bMask = 0
                var index = 0

                // The loop visits indices 0 through 10, all eleven entries, and stops once the
                // pre-increment reaches 11.
                while (true) {
                    val className = kitClasses[index]
                    val key = kitKeys[index]
                    try {
                        Class.forName(className)
                        parameters.putInt(key, 1)
                        // For example, if only the core class and BillingClient are found, the
                        // mask is (1 shl 0) or (1 shl 9) = 513.
                        bMask = bMask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // class is not included
                    }

                    if (++index > 10) break
                }

                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // A first run reads 0. If no listed class is present the mask is also 0, so
                // nothing is stored or sent.
                val lastBitmask = prefs.getInt("kitsBitmask", 0)

                if (lastBitmask != bMask) {
                    // The new mask is stored before the call to f, so the same set of classes is
                    // not reported again on the next run.
                    prefs.edit().putInt("kitsBitmask", bMask).apply()
                    instance.f(parameters, "fb_sdk_initialize")
                }
            }
            // Ends the job with wantsReschedule false, so JobScheduler will not retry it.
            9 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    payload as JobParameters?,
                    false,
                )
            }
            10 -> {
                val provider = payload as com.google.firebase.inject.Provider<*>
                val component = target as com.google.firebase.components.n

                // Locking on the component keeps the null check on b and the add that follows as
                // one step.
                synchronized(component) {
                    if (component.b == null) {
                        // While b is null the provider itself is queued in a. Once b exists, the
                        // provider's value is fetched immediately and added there.
                        component.a.add(provider)
                    } else {
                        component.b.add(provider.get())
                    }
                }
            }
            11 -> {
                val callback = payload as com.google.firebase.concurrent.h_2.b_2
                val runnable = target as Runnable

                // Runs the wrapped task and reports the outcome to the callback's outer instance:
                // j(null) on normal return, k with the exception otherwise. Errors that are not
                // Exceptions are not caught.
                try {
                    runnable.run()
                    (callback as com.google.firebase.concurrent.h_2.a).`this$0`.j(null)
                } catch (throwable: Exception) {
                    (callback as com.google.firebase.concurrent.h_2.a).`this$0`.k(throwable)
                }
            }
            // Timer callback that logs the elapsed timer before acting on the channel.
            12 -> {
                val managedChannel = payload as io.grpc.android.a_2.a_3
                val channel = target as com.google.firebase.firestore.remote.q

                Logger.a(
                    "GrpcCallProvider",
                    "connectivityAttemptTimer elapsed. Resetting the channel.",
                )

                // d is cleared to null after a() is called on it, so a later run skips this block.
                if (channel.d != null) {
                    Logger.a(
                        "GrpcCallProvider",
                        "Clearing the connectivityAttemptTimer",
                    )
                    channel.d.a()
                    channel.d = null
                }

                // Passes a new m built from 27, the channel and the managed channel to
                // channel.b.b.
                channel.b.b(androidx.camera.camera2.internal.m(27, channel, managedChannel))
            }
            13 -> {
                val runnable = payload as Runnable
                val retainer = target as com.google.firebase.firestore.util.h_2

                // release is reached only after the runnable returns normally.
                runnable.run()
                retainer.b.release()
            }
            14 -> {
                val transport = target as com.google.firebase.perf.transport.e_2
                val pending = payload as com.google.firebase.perf.transport.b_2
                // Passes the pending object's a and b fields to d on the transport.
                transport.d(pending.a, pending.b)
            }
            // Sends the certificate metrics as JSON under the SSL pinning table, with payload as
            // the second argument.
            15 -> {
                val runnable = target as CertMetrics?
                try {
                    Jumbo.sendToServer(
                        "app_ssl_pinning_metrics",
                        payload as String?,
                        JumboHelper.certMetricsToJson(runnable!!),
                    )
                } catch (throwable: Throwable) {
                    // A null target throws at !! inside the try, so it is logged here along with
                    // any send failure, and nothing propagates.
                    Jumbo.logError(throwable)
                }
            }
            // Same pattern as kind 15, for request metrics under their own table name.
            16 -> {
                val runnable = target as AppRequestMetric?
                try {
                    Jumbo.sendToServer(
                        "app_request_metrics",
                        payload as String?,
                        JumboHelper.requestMetricToJson(runnable!!),

                    )
                } catch (throwable: Throwable) {
                    // Failures, including a null target, are only logged.
                    Jumbo.logError(throwable)
                }
            }
            17 -> {
                val fragment = target as LocationFragment
                val headerData = payload as LocationHeaderUiData

                // Runs only while the fragment view is active. It also does nothing when the root
                // layout or the profile_image view is missing.
                if (fragment.isViewActive()) {
                    val view = fragment.getRootLayout()
                    val imageView = view?.findViewById<ImageView?>(R.id.profile_image)
                    if (imageView != null) {
                        fragment.setProfileImage(
                            imageView,
                            headerData.profileImage,
                            LayoutConfigData(0, 0, 0, 0, R.dimen.size_12, R.dimen.size_12, R.dimen.size_12, R.dimen.sushi_spacing_micro, 0, 0))
                    }
                }
            }
            // Sizes the animation view from the container width and the image's animation data,
            // then starts the animation.
            18 -> {
                val data = payload as ImageData?
                val holder = target as Type12SnippetAdapter.SnippetViewHolder
                // The width field acts as a fraction of the container width and defaults to 1, the
                // full width.
                val scale = data?.animationData?.width?.toFloat() ?: 1f

                val width = (holder.container.width.toFloat() * scale).toInt()
                // For example, a container 300 wide with scale 0.5 gives 150. A heightRatio of 2
                // then gives a height of 75. A missing ratio gives a square.
                val height = (width.toFloat() / (data?.animationData?.heightRatio ?: 1f)).toInt()
                val view = holder.animationView

                val params = view?.layoutParams as? ConstraintLayout.LayoutParams

                // The size is set only when the view already uses ConstraintLayout params.
                if (params != null) {
                    params.width = width
                    params.height = height
                }

                view?.layoutParams = params
                // Playback starts after the layout params are reassigned, so the new size applies
                // to this run.
                view?.playAnimation()

            }
            else -> {
                // Fades the snackbar text switcher toward full opacity over 400 ms and recolors
                // the text it currently shows.
                val snackbar = target as Type4SnackbarView
                val colorData = payload as ColorData

                // The !! throws when the snackbar has no text switcher, so no recoloring happens
                // in that case.
                AnimatorUtil.getAlphaAnimator(snackbar.textSwitcher!!, 400L, floatArrayOf(1.0f)).start()

                val currentView: View? = snackbar.textSwitcher?.currentView
                val textView = currentView as? ZTruncatedTextView
                // Only a ZTruncatedTextView is recolored. Any other current view, or a color that
                // resolves to null, leaves the text color as it was.
                if (textView != null) {
                    val context = textView.context
                    if (context != null) {
                        val color = context.resolveColor(colorData)
                        if (color != null) {
                            textView.setTextColor(color.toInt())
                        }
                    }
                }
            }
        }
    }
}
