/*
 * Builds video showcase view holders ahead of use and keeps them in the shared viewHolders list.
 * For each card it inflates the layout, wires a VideoShowcaseVM to the control buttons, and builds
 * a DefaultToroPlayerImplementation on the same VM and player view. It then wraps all three in a
 * VideoShowcaseViewHolder that has no interaction listener yet. init only appends to the list,
 * while clear empties it and resets initCount.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.application.zomato.R
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.utils.ViewCacheHelper
import io.perfmark.AppHolder
import java.lang.ref.WeakReference

object VideoShowcaseViewHelper : ViewCacheHelper<VideoShowcaseViewHolder> {
    var initCount = 0
    val viewHolders: ArrayList<VideoShowcaseViewHolder> = ArrayList()

    override fun init(
        context: WeakReference<Context>,
        numberOfItems: Int,
        viewGroup: ViewGroup?
    ) {
        if (context.get() == null) {
            return
        }

        if (viewGroup == null) return
        AppHolder.atomicProvider?.log(
            tag = "SnippetViewCacheHelper",
            messages = listOf("Video cards - Started")
        )
        // The range is inclusive, so numberOfItems 3 builds four holders. A negative count builds
        // none, but both log lines still run.
        if (numberOfItems >= 0) {
            (0..numberOfItems).forEach {
                // Inflated against viewGroup for its layout params but not attached to it.
                val inflatedView = LayoutInflater
                    .from(context.get())
                    .inflate(R.layout.layout_video_showcase, viewGroup, false)

                val controls = inflatedView.findViewById<ZVideoSelectiveControlsType1>(R.id.videoSelectiveControlsType1)
                val videoVM = VideoShowcaseVM(
                    controls.findViewById(R.id.controlsViewGroup),
                    controls.findViewById(R.id.rewindIcon),
                    controls.findViewById(R.id.forwardIcon)
                )
                val videoToroPlayer = DefaultToroPlayerImplementation(
                    controls.findViewById<PlayerView>(R.id.playerView),
                    videoVM,
                    false,
                    false
                )
                val viewHolder = VideoShowcaseViewHolder(
                    inflatedView,
                    videoVM,
                    videoToroPlayer
                )

                controls.setupVideoVMInteraction(videoVM)

                // Read lazily, so the player gets the holder's position at call time, not at
                // creation.
                videoToroPlayer.positionProvider = {
                    viewHolder.adapterPosition
                }

                viewHolders.add(viewHolder)
            }

        }
        AppHolder.atomicProvider?.log(
            tag = "SnippetViewCacheHelper",
            messages = listOf("Video cards - Ended")
        )
    }

    override fun clear() {
        initCount = 0
        viewHolders.clear()
    }
}
