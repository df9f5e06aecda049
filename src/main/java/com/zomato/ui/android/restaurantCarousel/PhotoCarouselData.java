package com.zomato.ui.android.restaurantCarousel;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.util.List;

/**
 * A restaurant's photo carousel: its items, how many photos it has in all, the selected item, the
 * texts and banner over it, and what of it shows.
 */
public class PhotoCarouselData {
    public int resId;
    public List<CarouselViewEntity> items;
    public int photoCount;
    public int totalCount;
    public int selectedPosition;
    public String imageUrl;
    public String placeholderImageUrl;
    public TextData title;
    public TextData subtitle;
    public boolean showTitle = true;
    public boolean seeAllHidden;
    public boolean showBadge;
    public BrandDataHolder brandData;
    public FakeReviewsHeaderBanner headerBanner;
}
