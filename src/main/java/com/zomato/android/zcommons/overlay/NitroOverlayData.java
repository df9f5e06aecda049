/*
 * Holds what a BaseNitroOverlay shows: overlayType picks the branch taken in setItem, and the
 * no-content, shimmer and listener fields are read only in their own branch. Plain setters fill
 * the type fields. The four show flags have no setters and change only through Builder, which
 * writes straight into one instance.
 */
package com.zomato.android.zcommons.overlay;

import android.view.View;

import com.zomato.android.zcommons.nocontentview.NoContentViewData;

/**
 * What a NitroOverlay shows over a screen. overlayType: 0 nothing (content visible), 1 a
 * no-content view (error, offline or empty, per ncvType or noContentViewData), 2 a progress bar,
 * 3 a shimmer (shimmerLayoutID). sizeType picks how much of the screen the overlay covers.
 */
public class NitroOverlayData {

    /**
     * These are the values BaseNitroOverlay.setItem switches on. Any other overlayType adds no
     * child, so the overlay ends up gone.
     */
    public static final int OVERLAY_TYPE_NONE = 0;
    public static final int OVERLAY_TYPE_NO_CONTENT_VIEW = 1;
    public static final int OVERLAY_TYPE_PROGRESS = 2;
    public static final int OVERLAY_TYPE_SHIMMER = 3;

    private int overlayType = OVERLAY_TYPE_NONE;
    private int sizeType;
    /**
     * This is read only when noContentViewData is null. A value of 0 picks the no-content view's
     * error state, and any other value, this -1 default included, goes to setNoContentViewType.
     */
    private int ncvType = -1;
    private int progressBarType;
    /**
     * This layout resource is inflated into the overlay for type 3. A value of 0 inflates nothing,
     * which leaves the overlay gone.
     */
    private int shimmerLayoutID;
    private NoContentViewData noContentViewData;
    /**
     * When set, the no-content view's retry button runs this instead, and BaseNitroOverlay's
     * onRetryClickListener is not told.
     */
    private View.OnClickListener ncvRefreshClickListener;
    /**
     * All show flags default to true except showClose, which defaults to false.
     */
    private boolean showBackgroundOverlay = true;
    private boolean showClose;
    private boolean showContent = true;
    private boolean showTopImage = true;

    public int getOverlayType() {
        return overlayType;
    }

    public void setOverlayType(int overlayType) {
        this.overlayType = overlayType;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getNcvType() {
        return ncvType;
    }

    public void setNcvType(int ncvType) {
        this.ncvType = ncvType;
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
    }

    public int getShimmerLayoutID() {
        return shimmerLayoutID;
    }

    public void setShimmerLayoutID(int shimmerLayoutID) {
        this.shimmerLayoutID = shimmerLayoutID;
    }

    public NoContentViewData getNoContentViewData() {
        return noContentViewData;
    }

    public void setNoContentViewData(NoContentViewData noContentViewData) {
        this.noContentViewData = noContentViewData;
    }

    public View.OnClickListener getNcvRefreshClickListener() {
        return ncvRefreshClickListener;
    }

    public void setNcvRefreshClickListener(View.OnClickListener ncvRefreshClickListener) {
        this.ncvRefreshClickListener = ncvRefreshClickListener;
    }

    public boolean isShowBackgroundOverlay() {
        return showBackgroundOverlay;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public boolean isShowContent() {
        return showContent;
    }

    public boolean isShowTopImage() {
        return showTopImage;
    }

    /** Builds the data of a bare overlay: which of its parts show. */
    public static class Builder {
        /**
         * build returns this same instance every time, so should calls made after build change
         * data already handed out.
         */
        private final NitroOverlayData data = new NitroOverlayData();

        public Builder shouldShowBackgroundOverlay(boolean show) {
            data.showBackgroundOverlay = show;
            return this;
        }

        public Builder shouldShowClose(boolean show) {
            data.showClose = show;
            return this;
        }

        public Builder shouldShowContent(boolean show) {
            data.showContent = show;
            return this;
        }

        public Builder shouldShowTopImage(boolean show) {
            data.showTopImage = show;
            return this;
        }

        public NitroOverlayData build() {
            return data;
        }
    }
}
