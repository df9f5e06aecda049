package com.zomato.ui.lib.organisms.snippets.rescards.v2type16;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import com.zomato.ui.lib.utils.NudgeInfoData;
import java.io.Serializable;

/**
 * A compact restaurant card: title, subtitle and info rows, a rating with its button, and a nudge
 * (Java getters: the restaurant page's click dispatcher reads them as getX()).
 */
public class ZV2ResCardData16 implements UniversalRvData, Serializable {

    @SerializedName("title_container")
    @Expose
    private Container titleContainerData;

    @SerializedName("subtitle_container")
    @Expose
    private Container subtitleContainerData;

    @SerializedName("info_container")
    @Expose
    private Container infoContainerData;

    @SerializedName("rating_container")
    @Expose
    private RatingContainer ratingContainerData;

    @SerializedName("nudge_info")
    @Expose
    private NudgeInfoData nudgeInfoData;

    public Container getTitleContainerData() {
        return titleContainerData;
    }

    public Container getSubtitleContainerData() {
        return subtitleContainerData;
    }

    public Container getInfoContainerData() {
        return infoContainerData;
    }

    public RatingContainer getRatingContainerData() {
        return ratingContainerData;
    }

    public NudgeInfoData getNudgeInfoData() {
        return nudgeInfoData;
    }

    /** One text row of the card, with its prefix image, tap action and tooltip. */
    public static class Container extends BaseTrackingData {

        @SerializedName("title")
        @Expose
        private TextData titleData;

        @SerializedName("prefix_image")
        @Expose
        private ImageData prefixImage;

        @SerializedName("click_action")
        @Expose
        private ActionItemData clickAction;

        @SerializedName("tooltip")
        @Expose
        private ZTooltipDataContainer tooltipData;

        public TextData getTitleData() {
            return titleData;
        }

        public ImageData getPrefixImage() {
            return prefixImage;
        }

        public ActionItemData getClickAction() {
            return clickAction;
        }

        public ZTooltipDataContainer getTooltipData() {
            return tooltipData;
        }
    }

    /** The rating corner: the rating itself and the button beside it. */
    public static class RatingContainer extends BaseTrackingData {

        @SerializedName("rating")
        @Expose
        private RatingSnippetItemData ratingData;

        @SerializedName("button")
        @Expose
        private ButtonData buttonData;

        @SerializedName("tooltip")
        @Expose
        private ZTooltipDataContainer tooltipData;

        public RatingSnippetItemData getRatingData() {
            return ratingData;
        }

        public ButtonData getButtonData() {
            return buttonData;
        }

        public ZTooltipDataContainer getTooltipData() {
            return tooltipData;
        }
    }
}
