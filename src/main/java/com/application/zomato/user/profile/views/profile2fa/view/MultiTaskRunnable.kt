/*
 * Dispatches on the integer type to one branch, which casts holder, target and extra to what that
 * branch needs and then acts on them. Each caller must therefore pair a type with objects of
 * matching classes, or the run fails with a ClassCastException. Nullable casts such as `as
 * Bundle?` let null through, while non-null casts throw on null. Branches handle a 2FA result
 * dialog, a confirm dialog, cart and story layouts, a push-notification receiver, media event
 * dispatchers, RTSP messaging, a Firestore listener, a Retrofit failure callback and image sizing.
 * The runnable keeps only its four constructor values, and all effects land on the objects passed
 * in.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.activities.ClickActionListener as ActionClickListener
import com.application.zomato.user.profile.views.profile2fa.data.Otp2FAInitModel
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.flushPushImpressionsOnPostAsyncSafely
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel
import com.google.android.exoplayer2.source.rtsp.j_2
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.DelegatingCallback
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetV3Type31

// Runs one of several unrelated tasks, selected by type, on the given objects
class MultiTaskRunnable(
    val holder: Any?,
    val type: Int,
    val target: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Builds a type 9 task: the dialog becomes holder, the listener becomes target and the clicked
     * view becomes extra, matching the casts that branch makes.
     */
    constructor(
        listener: View.OnClickListener?,
        view: View?,
        dialog: androidx.appcompat.app.AlertDialog?
    ) : this(dialog, 9, listener, view)

    /**
     * Any type not matched below, including negatives and values above 12, falls through to the
     * image sizing branch at the end.
     */
    override fun run() {
        when (type) {
            0 -> {
                val dialog = holder as androidx.appcompat.app.AlertDialog
                val activity = extra as Profile2FAActivity
                // The dialog is dismissed before the activity finishes. The model from target,
                // possibly null, is returned under the key otp_2fa_init_model.
                dialog.dismiss()
                val intent = Intent()
                intent.putExtra("otp_2fa_init_model", target as Otp2FAInitModel?)
                // setResult must come before finish so the result reaches the activity that
                // started this one; a result set after finish is not delivered.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            11 -> {
                // Nothing happens if the fragment's binding or its content view is null.
                val fragment = holder as GenericCartFragment
                val binding = fragment.binding
                if (binding != null) {
                    val contentView = binding.contentView
                    if (contentView != null) {
                        val haveBottom = target as ZTextView
                        // Bottom padding is basePadding, plus at most one bar height, plus
                        // extraPadding. The text's height is used when it is visible; the layout's
                        // height counts only when the text is not visible. E.g. basePadding 16, a
                        // visible 48px text and extraPadding 8 give 72.
                        var verticalSpace = fragment.basePadding
                        if (haveBottom.visibility == View.VISIBLE) {
                            verticalSpace += haveBottom.height
                        } else {
                            val bottomLayout = extra as LinearLayout?
                            if (bottomLayout != null && bottomLayout.visibility == View.VISIBLE) {
                                // View heights read here are 0 until layout has run, so the bars
                                // are only accounted for if this runs after they are measured.
                                verticalSpace += bottomLayout.height
                            }
                        }
                        verticalSpace += fragment.extraPadding
                        // Only the bottom padding changes; start, top and end keep their current
                        // values.
                        contentView.setPadding(
                            contentView.paddingStart,
                            contentView.paddingTop,
                            contentView.paddingEnd,
                            verticalSpace
                        )
                    }
                }
            }
            1 -> {
                // context and extras are nullable casts. A null context makes context!! throw
                // inside the try, so execution still reaches the finally block.
                val context = target as Context?
                val extras = extra as Bundle?
                val receiver =
                    (holder as CTFirebaseMessagingReceiver)
                try {
                    val cleverTapAPI: CleverTapAPI? =
                        CleverTapAPI.getGlobalInstance(context, PushNotificationUtil.getAccountIdFromNotificationBundle(extras))
                    // The flush runs only when getGlobalInstance returns an instance for the
                    // account id read from the notification bundle.
                    cleverTapAPI?.let {
                        it.flushPushImpressionsOnPostAsyncSafely(
                            "CTRM#flushQueueSync",
                            "PI_R",
                            context!!
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    CleverTapAPI.LogLevel.DEBUG.intValue()
                } finally {
                    // onNotificationRendered(true) is reached whether the flush succeeded, threw
                    // or was skipped.
                    receiver.onNotificationRendered(true)
                }
            }
            9 -> {
                // The listener, if any, gets the click with the view from extra before the dialog
                // is dismissed. A null listener means the dialog is only dismissed.
                val dialog = holder as androidx.appcompat.app.AlertDialog
                (target as View.OnClickListener?)?.onClick(
                    extra as View?
                )
                dialog.dismiss()
            }
            2 -> {
                // Types 2 and 7 pass the format and the decoder reuse evaluation to the audio and
                // the video dispatcher, which hand them to their listeners.
                val eventDispatcher = holder as AudioRendererEventListener.EventDispatcher
                eventDispatcher.inputFormatChanged(target as Format, extra as DecoderReuseEvaluation?)
            }
            3 -> {
                val eventDispatcher =
                    holder as DrmSessionEventListener.EventDispatcher
                // The dispatcher's window index and period id are passed with extra as the exception.
                val windowIndex = eventDispatcher.windowIndex
                val mediaPeriodId = eventDispatcher.mediaPeriodId
                val listener = target as DrmSessionEventListener
                // extra is cast to a non-null Exception, so a null extra throws here instead of
                // reaching the listener.
                listener.onDrmSessionManagerError(windowIndex, mediaPeriodId, extra as Exception)
            }
            4 -> {
                val eventDispatcher2 =
                    holder as MediaSourceEventListener.EventDispatcher
                // This follows the same shape as type 3: the window index and period id come from
                // the dispatcher, and extra must be a non-null MediaLoadData for
                // onDownstreamFormatChanged.
                val windowIndex2 = eventDispatcher2.windowIndex
                val mediaPeriodId2 = eventDispatcher2.mediaPeriodId
                val listener2 = target as MediaSourceEventListener
                listener2.onDownstreamFormatChanged(windowIndex2, mediaPeriodId2, extra as MediaLoadData)
            }
            5 -> {
                // The callback is reached through two nested fields of holder. target, possibly
                // null, is stored in its c field before the message is looked at.
                val callback =
                    ((holder as com.google.android.exoplayer2.source.rtsp.c_2).c
                            as androidx.camera.camera2.interop.c_2).b as j_2.c_2
                callback.c = target as String?
                val message = extra as com.google.android.exoplayer2.source.rtsp.b_2
                val messageEntry = message.n()
                val rtspClient = callback.`this$0`
                // Only a non-null entry from message.n() is put into the channel map under
                // message.j() and sets the client's t flag. rtspClient.p() is called in both
                // cases, after that update.
                if (messageEntry != null) {
                    val handler = rtspClient.d
                    val messageId = message.j()
                    val channel = handler.i
                    channel.c.put(messageId, messageEntry)
                    rtspClient.t = true
                }
                rtspClient.p()
            }
            6 -> {
                // target's bytes are written through the sender's a field; any exception from the
                // write is caught here and not rethrown.
                val sender = holder as RtspMessageChannel.e_2
                val data = target as ByteArray?
                try {
                    sender.a.write(data)
                } catch (e: Exception) {
                    if (!sender.`this$0`.f) {
                        sender.`this$0`.a.javaClass
                    }
                }
            }
            7 -> {
                val eventDispatcher = holder as VideoRendererEventListener.EventDispatcher
                eventDispatcher.inputFormatChanged(target as Format, extra as DecoderReuseEvaluation?)
            }
            10 -> {
                val instance = holder as ZStoryFragmentType4
                val title = target as ZTextView
                // binding!! is dereferenced several times, so a null binding throws here before
                // any view is changed.
                val flAnimationContainer = instance.binding!!.flAnimationContainer
                val width = title.width.toFloat()
                // Container width is the title width plus size_38 plus dimen_10. E.g. a 120px
                // title, with those dimensions resolving to 38px and 10px, gives 168px.
                // title.width is 0 if the title has not been laid out.
                val containerWidth = ResourceUtils.getDimension(R.dimen.size_38) + width
                AtomicViewUtils.setWidth(flAnimationContainer, ResourceUtils.getDimension(R.dimen.dimen_10) + containerWidth)

                // INVISIBLE hides the placeholder but, unlike GONE, keeps its space in the layout.
                instance.binding!!.titlePlaceHolder.visibility = View.INVISIBLE
                val titleWidth = title.width.toFloat()
                // The stored titleWidth leaves out size_38, so the same 120px title gives 130px
                // with dimen_10 at 10px.
                instance.titleWidth = ResourceUtils.getDimension(R.dimen.dimen_10) + titleWidth
                instance.binding!!.flAnimationContainer.visibility = View.VISIBLE
                val binding = instance.binding!!
                // colorAlpha sets the alpha of the black tint on the close icon and of the
                // fallback background colour below.
                val alpha = instance.colorAlpha
                AtomicViewUtils.applyTint(
                    binding.ivClose,
                    ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black),
                    null,
                    null
                )
                // The title background uses the resolved ColorData for both colour arguments only
                // when all three hold: extra is non-null, the fragment has a context and the
                // colour resolves. Every other case falls back to black at colorAlpha.
                val color = extra as ColorData?
                if (color != null) {
                    val colorInt = instance.context?.let { c -> AtomicViewUtils.resolveColor(c, color) }
                    if (colorInt != null) {
                        val intValue = colorInt.toInt()
                        ViewUtils.setRoundedBackground(
                            instance.binding!!.titleBg,
                            intValue,
                            ResourceUtils.getDimension(R.dimen.size_38),
                            intValue
                        )
                    } else {
                        ViewUtils.setRoundedBackground(
                            instance.binding!!.titleBg,
                            ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black),
                            ResourceUtils.getDimension(R.dimen.size_38),
                            ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black)
                        )
                    }

                } else {
                    ViewUtils.setRoundedBackground(
                        instance.binding!!.titleBg,
                        ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black),
                        ResourceUtils.getDimension(R.dimen.size_38),
                        ResourceUtils.getColorWithAlpha(alpha, R.color.sushi_black)
                    )
                }

            }
            8 -> {
                val listener = holder as com.google.firebase.firestore.core.c_2
                // The listener's b.a receives target and the possibly null exception only while
                // its c flag is false; otherwise the result is dropped.
                val documentChangeResult = target
                val e1 = extra as FirebaseFirestoreException?
                if (!listener.c) {
                    listener.b.a(documentChangeResult, e1)
                }
            }
            12 -> {
                // Forwards a failure to the wrapped delegate's onFailure. extra must be a non-null
                // Throwable, or the cast throws before the delegate is called.
                val wrapper =
                    holder as DelegatingCallback
                @Suppress("UNCHECKED_CAST")
                val call = target as retrofit2.Call<Any?>
                val t = extra as Throwable
                wrapper.delegate.onFailure(
                    call,
                    t
                )
            }
            else -> {
                // In this branch, holder is the ImageData and target is the snippet whose measured
                // width sizes the image view in extra.
                val snippetView =
                    target as ImageTextSnippetV3Type31
                val imageView = extra as ZRoundedImageView
                val imageData = holder as ImageData
                val height = imageData.height
                // An explicit height is converted with toPixels. Otherwise the height is the width
                // divided by the aspect ratio, using 1 when the ratio is null; e.g. width 300 and
                // ratio 1.5 give 200. A ratio of 0 makes the division Infinity, which toInt turns
                // into Int.MAX_VALUE.
                val imgHeight = if (height != null) {
                    AtomicViewUtils.toPixels(
                        height
                    )
                } else {
                    // measuredWidth is 0 before the snippet is measured, which gives height 0 on
                    // this path and width 0 below.
                    val measuredWidth = snippetView.measuredWidth.toFloat()
                    val aspectRatio = imageData.aspectRatio
                    (measuredWidth / (aspectRatio ?: 1.0f)).toInt()
                }
                // The layout params are changed in place, and the image is loaded only after its
                // size is set.
                val layoutParams = imageView.layoutParams
                layoutParams.height = imgHeight
                layoutParams.width = snippetView.measuredWidth
                AtomicViewUtils.loadImage(imageView, imageData, null)
            }
        }
    }
}
