package com.library.zomato.ordering.menucart.rv.data;

import com.library.zomato.ordering.data.MenuItemColorConfig;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.social.SocialButtonData;
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.stepper.StepperData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.data.media.Media;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One dish row of the menu: the item ({@code id} in menu {@code menuName}), its texts and prices,
 * how many of it are in the cart ({@code count}) and whether its stepper takes taps.
 * Rows with the same item, menu and count are equal.
 */
public class MenuItemData implements UniversalRvData, Serializable {

    private String id;
    private String menuName;
    private String categoryId;
    private String name;
    private String desc;
    private double price;
    private String discountPrice;
    private String currency;
    private String imageUrl;
    private int count;
    private boolean customizable;
    private boolean stepperEnabled = true;
    private boolean outOfStock;
    private TagData primarySlugTagData;
    private List<Media> media;
    private StepperData stepper;
    private TextData unitPrice;
    private TextData discountTag;
    private boolean boxCombo;
    private SocialButtonData likeSocialButtonData;
    private SocialButtonData shareSocialButtonData;
    private String sharePostBody;
    private ButtonData bottomButton2Data;
    private ButtonData bottomButton;
    private String header;
    private String displayMenuName;
    private List<TagData> textTags = new ArrayList<>();
    private List<TagData> additionalTags;
    private List<FooterTag> footerTags;
    private MenuItemColorConfig menuItemColorConfig;
    private MenuCustomisationHeaderData.Rating dishRatingData;
    private String ratingType;
    private Double rating;
    private String ratingCount;
    private int stepperType;
    private int maxQuantity = Integer.MAX_VALUE;
    private String bookmarkId;
    private ToggleState bookmarkButtonToggleState = ToggleState.STATE_UNMARKED;
    private int positionInRail;
    private boolean imageExpanded;

    public MenuItemData() {
    }

    public MenuItemData(String id, String menuName) {
        this.id = id;
        this.menuName = menuName;
    }

    /**
     * The row of {@code item} as a list of dishes shows it: its texts, price and picture, {@code count} of it
     * picked, its slug tag and food tags, rating, bottom button and share text. The item is customisable when
     * it has groups. {@code isCurrencySuffix}, {@code dishCategoryRank}, {@code showBookmark},
     * {@code showRating} and {@code viewInArText} have no field in the row and are not kept.
     */
    public static MenuItemData getMenuItemData(ZMenuItem item, TagData primarySlugTagData, List<TagData> textTags,
            String categoryId, String currency, boolean isCurrencySuffix, int count, boolean boxCombo,
            boolean stepperEnabled, boolean outOfStock, boolean imageExpanded, boolean showBookmark,
            int dishCategoryRank, String header, List<TagData> additionalTags, String displayMenuName,
            String ratingType, MenuCustomisationHeaderData.Rating dishRatingData, boolean showRating,
            ButtonData bottomButton, String sharePostBody, String viewInArText) {
        MenuItemData data = new MenuItemData(item.getId(), item.getParentMenuName());
        data.categoryId = categoryId;
        data.name = item.getName();
        data.desc = item.getSubText();
        data.price = item.getPrice();
        data.currency = currency;
        data.imageUrl = item.getImageUrl();
        data.count = count;
        data.customizable = item.getGroups() != null && !item.getGroups().isEmpty();
        data.boxCombo = boxCombo;
        data.stepperEnabled = stepperEnabled;
        data.outOfStock = outOfStock;
        data.imageExpanded = imageExpanded;
        data.primarySlugTagData = primarySlugTagData;
        if (textTags != null) data.textTags = textTags;
        data.header = header;
        data.additionalTags = additionalTags;
        data.displayMenuName = displayMenuName;
        data.ratingType = ratingType;
        data.dishRatingData = dishRatingData;
        data.bottomButton = bottomButton;
        data.sharePostBody = sharePostBody;
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The menu category the dish is listed under, when known. */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean getCustomizable() {
        return customizable;
    }

    public void setCustomizable(boolean customizable) {
        this.customizable = customizable;
    }

    public boolean getStepperEnabled() {
        return stepperEnabled;
    }

    public void setStepperEnabled(boolean stepperEnabled) {
        this.stepperEnabled = stepperEnabled;
    }

    public boolean getOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public TagData getPrimarySlugTagData() {
        return primarySlugTagData;
    }

    public void setPrimarySlugTagData(TagData primarySlugTagData) {
        this.primarySlugTagData = primarySlugTagData;
    }

    /** The dish's pictures and videos, each with its type ("image", ...). */
    public List<Media> getMedia() {
        return media;
    }

    public void setMedia(List<Media> media) {
        this.media = media;
    }

    /** The server's settings of the dish's stepper (its disabled text). */
    public StepperData getStepper() {
        return stepper;
    }

    public void setStepper(StepperData stepper) {
        this.stepper = stepper;
    }

    /** The price of one, as the previous-order card shows it. */
    public TextData getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(TextData unitPrice) {
        this.unitPrice = unitPrice;
    }

    /** The discount on the dish (e.g. "20% off"). */
    public TextData getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(TextData discountTag) {
        this.discountTag = discountTag;
    }

    /** A combo box whose parts are picked (labelled "select" rather than "customisable"). */
    public boolean isBoxCombo() {
        return boxCombo;
    }

    public void setBoxCombo(boolean boxCombo) {
        this.boxCombo = boxCombo;
    }

    /** The dish's favourite (like) button, or null when the dish can't be marked. */
    public SocialButtonData getLikeSocialButtonData() {
        return likeSocialButtonData;
    }

    public void setLikeSocialButtonData(SocialButtonData likeSocialButtonData) {
        this.likeSocialButtonData = likeSocialButtonData;
    }

    /** The button under the dish, when the row has one. */
    public ButtonData getBottomButton() {
        return bottomButton;
    }

    public void setBottomButton(ButtonData bottomButton) {
        this.bottomButton = bottomButton;
    }

    /** The dish's share button, or null when the dish can't be shared. */
    public SocialButtonData getShareSocialButtonData() {
        return shareSocialButtonData;
    }

    public void setShareSocialButtonData(SocialButtonData shareSocialButtonData) {
        this.shareSocialButtonData = shareSocialButtonData;
    }

    /** The text sent when the dish is shared. */
    public String getSharePostBody() {
        return sharePostBody;
    }

    public void setSharePostBody(String sharePostBody) {
        this.sharePostBody = sharePostBody;
    }

    /** The dish's second bottom button, whose container's tap runs its click action. */
    public ButtonData getBottomButton2Data() {
        return bottomButton2Data;
    }

    public void setBottomButton2Data(ButtonData bottomButton2Data) {
        this.bottomButton2Data = bottomButton2Data;
    }

    /** The name of the menu (category) the dish is listed under. */
    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    /** The menu name to show for the dish where it differs from {@code header}; null shows the header. */
    public String getDisplayMenuName() {
        return displayMenuName;
    }

    public void setDisplayMenuName(String displayMenuName) {
        this.displayMenuName = displayMenuName;
    }

    /** The dish's text tags ("Bestseller", ...), shown after its slug tag. */
    public List<TagData> getTextTags() {
        return textTags;
    }

    public void setTextTags(List<TagData> textTags) {
        this.textTags = textTags;
    }

    /** Tags shown in their own row under the dish's image. */
    public List<TagData> getAdditionalTags() {
        return additionalTags;
    }

    public void setAdditionalTags(List<TagData> additionalTags) {
        this.additionalTags = additionalTags;
    }

    /** Lines under the dish (the first one's title shows in place of the "customisable" label). */
    public List<FooterTag> getFooterTags() {
        return footerTags;
    }

    public void setFooterTags(List<FooterTag> footerTags) {
        this.footerTags = footerTags;
    }

    /** The server's colours of the dish's texts, price, rating, stepper, background and border. */
    public MenuItemColorConfig getMenuItemColorConfig() {
        return menuItemColorConfig;
    }

    public void setMenuItemColorConfig(MenuItemColorConfig menuItemColorConfig) {
        this.menuItemColorConfig = menuItemColorConfig;
    }

    /** The dish's rating as a bar: its value and colours; shown only above 0. */
    public MenuCustomisationHeaderData.Rating getDishRatingData() {
        return dishRatingData;
    }

    public void setDishRatingData(MenuCustomisationHeaderData.Rating dishRatingData) {
        this.dishRatingData = dishRatingData;
    }

    /** How the rating shows: "tag_v2" as a tag of {@code rating}, else as a bar of {@code dishRatingData}. */
    public String getRatingType() {
        return ratingType;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    /** How many rated the dish, as shown beside the bar. */
    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    /** The stepper's count type (0 shows "ADD" at a zero count). */
    public int getStepperType() {
        return stepperType;
    }

    public void setStepperType(int stepperType) {
        this.stepperType = stepperType;
    }

    /** How many of the dish one cart may hold. */
    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    /** The id of the user's bookmark of the dish; null when not bookmarked. */
    public String getBookmarkId() {
        return bookmarkId;
    }

    public void setBookmarkId(String bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public ToggleState getBookmarkButtonToggleState() {
        return bookmarkButtonToggleState;
    }

    public void setBookmarkButtonToggleState(ToggleState bookmarkButtonToggleState) {
        this.bookmarkButtonToggleState = bookmarkButtonToggleState;
    }

    /** The dish's index in the hero rail that shows it. */
    public int getPositionInRail() {
        return positionInRail;
    }

    public void setPositionInRail(int positionInRail) {
        this.positionInRail = positionInRail;
    }

    /** A line under the dish: its title. */
    public static class FooterTag implements Serializable {
        private TextData title;

        public FooterTag(TextData title) {
            this.title = title;
        }

        public TextData getTitle() {
            return title;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MenuItemData)) return false;
        MenuItemData other = (MenuItemData) o;
        return count == other.count && Objects.equals(id, other.id) && Objects.equals(menuName, other.menuName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, menuName, count);
    }

    /** Whether the dish's image shows opened. */
    public boolean getImageExpanded() {
        return imageExpanded;
    }

    public void setImageExpanded(boolean imageExpanded) {
        this.imageExpanded = imageExpanded;
    }
}
