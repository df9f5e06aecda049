package com.library.zomato.ordering.menucart.rv.data;

import com.library.zomato.ordering.data.social.SocialButtonData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.stepper.StepperData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.data.media.Media;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;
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
    private boolean imageExpanded;

    public MenuItemData() {
    }

    public MenuItemData(String id, String menuName) {
        this.id = id;
        this.menuName = menuName;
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
