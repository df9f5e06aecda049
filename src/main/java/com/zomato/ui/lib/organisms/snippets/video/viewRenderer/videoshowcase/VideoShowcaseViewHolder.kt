/*
 * Binds a video showcase card: text, images, rating, tag and vertical subtitles around a video
 * whose playback runs through a VideoShowcaseVM and a VideoToroPlayer. setData stores the snippet
 * data and hands its media to the VM and the selective controls. onDetachFromWindow releases the
 * VM and onAttachToWindow reloads the same media, so setData must run first for there to be
 * anything to restore. Taps on the card, or on the video via ShowcaseTouchListener, go to
 * handleClick, which reports to a weakly held listener. Player calls are served by toroPlayer,
 * except wantsToPlay and shouldAutoPlay, which always return true.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.BaseRecyclerViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.VideoPlayable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoToroPlayer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.utils.UiViewUtils
import com.zomato.ui.lib.utils.VerticalSubtitleView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlin.math.round

/**
 * Player members not written out below come from toroPlayer through delegation. The listener
 * defaults to null, as when VideoShowcaseViewHelper builds holders, until setInteractionListener
 * is called.
 */
class VideoShowcaseViewHolder(val rootView: View, @JvmField val videoVM: VideoShowcaseVM,
    private val toroPlayer: VideoToroPlayer, private var interactionListener: WeakReference<VideoShowcaseVR.VideoShowcaseListener>? = null): BaseRecyclerViewHolder<Nothing, Any>(rootView, null, null),
    VideoToroPlayer by toroPlayer, VideoPlayable {

    var snippetData: ZVideoShowcaseSnippetData? = null

    val container: CardView = rootView.findViewById<CardView>(R.id.container)
    val leftImage: ZRoundedImageView = rootView.findViewById(R.id.left_image)
    val ratingSnippet: RatingSnippetItem = rootView.findViewById(R.id.ratingSnippet)
    val subtitle: ZTextView = rootView.findViewById(R.id.subtitle1)
    val title: ZTextView = rootView.findViewById(R.id.title)
    val topTag: ZTag = rootView.findViewById(R.id.topTag)
    val verticalSubtitleView: VerticalSubtitleView =
            rootView.findViewById(R.id.verticalSubtitleView)
    val verticalSubtitles: LinearLayout = rootView.findViewById(R.id.verticalSubtitles)

    val selectiveControls: ZVideoSelectiveControlsType1 =
        rootView.findViewById(R.id.videoSelectiveControlsType1)

    /**
     * Looked up inside the selective controls, not the card root.
     */
    val showcaseLogo: ZRoundedImageView = selectiveControls.findViewById(R.id.showcase_logo_image)

    /**
     * Gives the card a white rounded background with a thin grey stroke, then elevation and a
     * ripple using transparent and grey 600 colours, and links the controls to the VM.
     */
    init {
        container?.context?.let { context ->
            AtomicViewUtils.setRoundedBackgroundWithStroke(
                container,
                bgColor = ContextCompat.getColor(context, R.color.sushi_white),
                cornerRadius = AtomicViewUtils.getDimen(R.dimen.res_card_corner_radius, context),
                strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_300),
                strokeWidth = round(
                    context.resources.getDimension(R.dimen.dimen_point_five)
                ).toInt()
            )
        }
        container.elevation = container.resources.getDimensionPixelOffset(
                R.dimen.sushi_spacing_mini).toFloat()
        AtomicViewUtils.setRippleBackground(container,
                ContextCompat.getColor(container.context, R.color.color_transparent),
                ContextCompat.getColor(container.context, R.color.sushi_grey_600))

        selectiveControls.setupVideoVMInteraction(videoVM)
    }

    /**
     * Held weakly, so once the listener has been collected, clicks and tracking become no-ops.
     */
    fun setInteractionListener(interactionListener: WeakReference<VideoShowcaseVR.VideoShowcaseListener>?) {
        this.interactionListener = interactionListener
    }

    override fun onAttachToWindow() {
        toroPlayer.onAttachToWindow()

        // With no snippet data or no media, the VM stays released after a detach.
        snippetData?.let { snippetData ->
            val imageData = snippetData.media

            if (imageData != null) {
                videoVM.setItem(imageData)
                selectiveControls.setData(imageData)
            }

        }
    }

    override fun onDetachFromWindow() {
        videoVM.release()
    }

    fun getVideoVM() : VideoShowcaseVM {
        return videoVM
    }

    override fun setData(data: Any?) {
        // Any non-null value that is not ZVideoShowcaseSnippetData throws ClassCastException here;
        // null is accepted and stored.
        snippetData = data as ZVideoShowcaseSnippetData?

        AtomicViewUtils.setTextData(title, snippetData?.title)
        AtomicViewUtils.setTextData(subtitle, snippetData?.subtitle1)

        leftImage.layoutParams.apply {
            height =
                rootView.context.resources.getDimensionPixelOffset(R.dimen.video_showcase_left_image_height)
            // Width follows the image's aspect ratio against the fixed height: a height of 90 px
            // with no ratio gives 2.66 × 90 = 239 px after truncation.
            width =
                ((snippetData?.leftImage?.aspectRatio ?: 2.66f) * height).toInt()
        }

        AtomicViewUtils.loadImage(leftImage, snippetData?.leftImage, null)

        snippetData?.image?.let {
            AtomicViewUtils.setImage(showcaseLogo, it, null)
        } ?: run {
            showcaseLogo.visibility = View.GONE
        }

        val imageData = snippetData

        if (imageData != null) {
            val media = imageData.media
            if (media != null) {
                videoVM.setItem(media)
                selectiveControls.setData(media)
            }
        }

        // A fresh Ref per bind holds the press time for this binding's touch listener, so taps on
        // the video surface reach handleClick just like clicks on the container.
        val clickedTime: Ref.ObjectRef<Long?> = Ref.ObjectRef()
        videoVM.snippetPosition = adapterPosition.toString()
        videoVM.snippetId = snippetData?.id
        videoVM.playable = VideoShowcaseVHSendTrackingDataVM(this)
        var videoTapListener=ShowcaseTouchListener(clickedTime, this)
        videoVM.onTouchListener = videoTapListener

        container?.setOnClickListener {
            handleClick()
        }

        // Shown only for a non-empty list; null or empty hides it.
        snippetData?.ratingSnippetItemData?.let {
            if (it.isNotEmpty()) {
                ratingSnippet.visibility = View.VISIBLE
                ratingSnippet.setData(null, it)
            } else {
                ratingSnippet.visibility = View.GONE
            }
        } ?: run {
            ratingSnippet.visibility = View.GONE
        }

        topTag?.setZTagDataWithVisibility(ZTagData.bindData(
            snippetData?.topTag,
            R.color.sushi_black,
        ))
        // Alpha is one minus the tag's transparency, so 0.2 gives 0.8 and a missing value gives
        // 0.5.
        topTag?.alpha = 1 -
                (snippetData?.topTag?.transparency?.toFloat() ?: 0.5f)
        val spacing = rootView?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        topTag?.setPadding(
            spacing ?: 0,
            0,
            spacing ?: 0,
            0
        )

        // Null or empty subtitles hide both the container and the single subtitle view; otherwise
        // UiViewUtils lays the list out.
        snippetData?.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let {
            verticalSubtitles.visibility = View.VISIBLE
            UiViewUtils.setVerticalSubtitles(
                rootView.context,
                it,
                verticalSubtitles,
                33,
                R.color.sushi_grey_800,
                R.dimen.sushi_spacing_micro,
                verticalSubtitleView = verticalSubtitleView
            )
        } ?: run {
            verticalSubtitleView.visibility = View.GONE
            verticalSubtitles.visibility = View.GONE
        }

    }

    /**
     * The click is reported first. Tracking follows only when the VM has current video data, using
     * now minus startWatchTime as the duration, e.g. a start of 10000 and a click at 13500 gives
     * 3500.
     */
    fun handleClick() {
        interactionListener?.get()?.onVideoShowcaseButtonClicked(snippetData?.clickAction,
            snippetData)

        val clickTime: Long? = videoVM.currentVideoData?.let { System.currentTimeMillis() - it.startWatchTime }

        clickTime?.let { duration ->
            interactionListener?.get()?.trackVideoShowcaseClicked(snippetData?.trackingDataList, duration)
        }
    }

    fun onLifecycleStateChanged(activityLifeCycleState: Lifecycle.State) {
        // RESUMED is tested first because a resumed state also counts as at least STARTED; states
        // below STARTED do nothing.
        if(activityLifeCycleState.isAtLeast(Lifecycle.State.RESUMED))
            videoVM.onLifecycleResumed()
        else if(activityLifeCycleState.isAtLeast(Lifecycle.State.STARTED)){
            videoVM.onLifecycleStarted()
        }
    }

    companion object {}

    override fun wantsToPlay(): Boolean = true

    override fun shouldAutoPlay(): Boolean = true

    /**
     * VideoPlayable's view, playback info and container calls are forwarded to toroPlayer as well.
     */
    override val playerView: View
        get() = toroPlayer.playerView
    override val playbackInfo: PlaybackInfo
        get() = toroPlayer.playbackInfo

    override fun attachContainer(container: Container) {
        toroPlayer.attachContainer(container)
    }

    override fun bindContainer(
        container: WeakReference<Container>, playbackInfo: PlaybackInfo?
    ) {
        toroPlayer.bindContainer(
            container, playbackInfo
        )

    }

    override val videoData: BaseVideoData?
        get() = toroPlayer.videoData

}
