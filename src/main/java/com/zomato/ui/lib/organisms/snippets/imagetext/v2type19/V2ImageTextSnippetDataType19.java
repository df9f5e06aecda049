package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;
import java.util.List;

/** The server's data of the v2 image-text snippet type 19: an image with an overlay container over it. */
public class V2ImageTextSnippetDataType19 implements UniversalRvData, Serializable {

    @SerializedName("image")
    @Expose
    private ImageData imageData;

    @SerializedName("overlay_container")
    @Expose
    private OverlayContainerData overlayContainerData;

    @SerializedName("bottom_tag")
    @Expose
    private TagData tagData;

    @SerializedName("bottom_tag_radius_equal_to_height")
    @Expose
    private Boolean bottomTagRadiusEqualToHeight;

    public TagData getTagData() {
        return tagData;
    }

    /** Whether the bottom tag's corners are half its height (a pill) rather than the small default. */
    public Boolean getBottomTagRadiusEqualToHeight() {
        return bottomTagRadiusEqualToHeight;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public OverlayContainerData getOverlayContainerData() {
        return overlayContainerData;
    }

    /** The container drawn over the image; it may carry its own tracking. */
    public static class OverlayContainerData implements Serializable {

        @SerializedName("title")
        @Expose
        private TextData title;

        @SerializedName("tracking_data")
        @Expose
        private List<TrackingData> trackingDataList;

        public TextData getTitle() {
            return title;
        }

        public List<TrackingData> getTrackingDataList() {
            return trackingDataList;
        }
    }
}
