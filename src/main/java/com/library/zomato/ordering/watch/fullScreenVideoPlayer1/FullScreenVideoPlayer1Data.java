package com.library.zomato.ordering.watch.fullScreenVideoPlayer1;

import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20;

import java.io.Serializable;

/** One video of the full-screen player: the snippet it was opened from, the video and its shape. */
public class FullScreenVideoPlayer1Data implements Serializable {

    private ImageTextSnippetDataType20 parentData;
    private float originalAspectRatio;
    private NetworkVideoData from;

    public ImageTextSnippetDataType20 getParentData() {
        return parentData;
    }

    public void setParentData(ImageTextSnippetDataType20 parentData) {
        this.parentData = parentData;
    }

    /** Width over height of the video as it was made. */
    public float getOriginalAspectRatio() {
        return originalAspectRatio;
    }

    public void setOriginalAspectRatio(float originalAspectRatio) {
        this.originalAspectRatio = originalAspectRatio;
    }

    /** The video this entry plays. */
    public NetworkVideoData getFrom() {
        return from;
    }

    public void setFrom(NetworkVideoData from) {
        this.from = from;
    }
}
