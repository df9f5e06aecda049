/*
 * Drives a data-bound carousel of photos and videos. setItem takes a PhotoCarouselData, builds or
 * refreshes a PhotoCarouselAdapter, and copies the text, banner, count and paging fields that the
 * getters expose to the layout. The view model registers itself as the adapter's photo-click,
 * navigation and bind listener. Photo taps reach the PhotoCarouselCallback as a Bundle, and bind
 * events reach the CarouselViewListener. The hasPreviousPage and hasNextPage flags come from the
 * selected index and the adapter's item count, and they are cleared whenever the carousel is
 * hidden. Impressions for photo and video entities go out once per entity, guarded by each
 * entity's tracked flag.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.ImpressionTracker;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils;
import com.zomato.restaurantkit.newRestaurant.adapters.PhotoCarouselAdapter;
import com.zomato.ui.android.restaurantCarousel.BrandDataHolder;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.CarouselViewListener;
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselCallback;
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselContract;
import com.zomato.ui.android.restaurantCarousel.PhotoCarouselData;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.List;

public final class PhotoCarouselViewModel extends ItemViewModel
    implements PhotoCarouselContract,
    PhotoCarouselAdapter.PhotoClickListener,
    PhotoCarouselAdapter.NavigationListener,
    PhotoCarouselAdapter.ViewBindListener {
  /**
   * Receives photo taps and see-all requests, and is passed to the adapter factory when the
   * adapter is first built.
   */
  public PhotoCarouselCallback carouselCallback;
  public boolean hasPreviousPage;
  public String primaryText;
  public String secondaryText;
  public boolean showBadge;
  public BrandDataHolder brandData;
  public boolean carouselVisible;
  public String contentDescription;
  /**
   * Copied from the data on each setItem; the "position of count" gallery text appears only when
   * this is above 1.
   */
  public int photoCount;
  public PhotoCarouselAdapter adapter;
  public String imageUrl;
  public boolean showTitle;
  /**
   * updatePageFlags measures this index against the adapter's item count; it is set from the data
   * or by previous/next clicks.
   */
  public int selectedIndex;
  public boolean hasNextPage;
  public String fallbackImageUrl;
  public boolean loading;
  /**
   * Zero-based: getGalleryText shows it one-based, and getBackground offers the placeholder image
   * only at 0.
   */
  public int position;
  /**
   * Boxed, but getAspectRatio unboxes it, so it must never be null; setItem resets it to 1.
   */
  public Float aspectRatio;
  public CarouselViewListener clickListener;
  public FakeReviewsHeaderBanner headerBanner;
  public boolean seeAllHidden;
  public int width;
  public int totalCount;

  /**
   * Starts with both paging flags off, the carousel visible and the title shown. Width is then set
   * to two thirds of the screen width, so 1080 px gives 720, replacing the 0 assigned above.
   */
  public PhotoCarouselViewModel(PhotoCarouselCallback carouselCallback) {
    this.hasPreviousPage = false;
    this.hasNextPage = false;
    this.seeAllHidden = false;
    this.showBadge = false;
    this.showTitle = true;
    this.loading = false;
    this.carouselVisible = true;
    this.selectedIndex = 0;
    this.totalCount = 0;
    this.imageUrl = "";
    this.contentDescription = "";
    this.aspectRatio = 0.0f;
    this.position = 0;
    this.fallbackImageUrl = "";
    this.width = 0;

    this.carouselCallback = carouselCallback;
    this.width = (int) (ViewUtils.getScreenWidth() / 1.5f);
  }

  /**
   * Hands the tapped index and the adapter's full item list to the callback in one Bundle, so the
   * receiver gets the list together with the tapped position. It reads the adapter directly, so
   * the adapter must already exist; setItem registers this object as the click listener only after
   * building it.
   */
  @Override
  public final void onItemClicked(int item) {
    Bundle bundle = new Bundle();
    bundle.putInt("Position", item);
    bundle.putSerializable("PhotosList", this.adapter.getItems());
    this.carouselCallback.onPhotoClicked(bundle);
  }

  @Override
  public final int getSelectedPosition() {
    return this.selectedIndex;
  }

  @Override
  public final PhotoCarouselAdapter getAdapter() {
    return this.adapter;
  }

  @Override
  public final int getTotalCount() {
    return this.totalCount;
  }

  @Override
  public final int getPrimaryTextVisibility() {
    // Text that is null or empty hides its view.
    return TextUtils.isEmpty(this.primaryText) ? View.GONE : View.VISIBLE;
  }

  @Override
  public final int getSecondaryTextVisibility() {
    return TextUtils.isEmpty(this.secondaryText) ? View.GONE : View.VISIBLE;
  }

  @Override
  public final int getRightPadding() {
    BrandDataHolder brandData = this.brandData;
    // Brand data carries no branding text, so the mini spacing applies
    int resId = (brandData != null && !TextUtils.isEmpty(null))
        ? R.dimen.dimen_0
        : R.dimen.sushi_spacing_mini;
    return ResourceUtils.getDimensionPixelOffset(resId);
  }

  @Override
  public final int getBrandTextColor() {
    FakeReviewsHeaderBanner headerBanner = this.headerBanner;
    return headerBanner != null
        ? CommonLib.parseColor(headerBanner.getTitleColor())
        : ResourceUtils.getColor(R.color.sushi_color_white);
  }

  @Override
  public final String getBranding() {
    // Brand data carries no branding text
    return this.brandData != null ? null : "";
  }

  @Override
  public final int getBannerBackgroundColor() {
    FakeReviewsHeaderBanner headerBanner = this.headerBanner;
    return headerBanner != null
        ? CommonLib.parseColor(headerBanner.getBackgroundColor())
        : ResourceUtils.getColor(R.color.sushi_color_red);
  }

  @Override
  public final Integer getBadgeVisibility() {
    return this.showBadge ? View.VISIBLE : View.GONE;
  }

  @Override
  public final int getOverlayColor() {
    return ResourceUtils.getColorWithAlpha(0.7f, R.color.sushi_black);
  }

  @Override
  public final int getBadgetextcolor() {
    return ResourceUtils.getColor(R.color.sushi_white);
  }

  @Override
  public final String getDescription() {
    return this.primaryText;
  }

  /**
   * Always notifies, even when the value is unchanged, unlike the paging flag setters.
   */
  @Override
  public final void setLoading(boolean loading) {
    this.loading = loading;
    this.notifyPropertyChanged(460);
  }

  /**
   * The overlay is hidden only when both the primary and the secondary text are empty.
   */
  @Override
  public final int getTopOverlayVisibility() {
    return this.getPrimaryTextVisibility() != View.VISIBLE && this.getSecondaryTextVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE;
  }

  @Override
  public final boolean isCarouselVisible() {
    return this.carouselVisible;
  }

  /**
   * When see-all is hidden, the text counts photos instead. Position 0 with photoCount 5 formats
   * order_multiple_photo with 1 and 5, while a single photo gives an empty string. Otherwise the
   * view-gallery label is shown.
   */
  @Override
  public final String getGalleryText() {
    if (this.seeAllHidden) {
      int position = this.position + 1;
      return this.photoCount > 1
          ? ResourceUtils.getFormattedString(R.string.order_multiple_photo, Integer.valueOf(position), Integer.valueOf(this.photoCount))
          : "";
    } else {
      return ResourceUtils.getString(R.string.view_gallery);
    }
  }

  @Override
  public final boolean isLoading() {
    return this.loading;
  }

  @Override
  public final boolean shouldShowTitle() {
    return this.showTitle;
  }

  @Override
  public final boolean getViewGalleryVisibility() {
    return !this.seeAllHidden;
  }

  @Override
  public final String getContentDescription() {
    return this.contentDescription;
  }

  /**
   * Notifies only on a real change, so repeated calls from updatePageFlags and setCarouselVisible
   * cause no extra rebinds.
   */
  public final void setHasPreviousPage(boolean hasPreviousPage) {
    if (this.hasPreviousPage != hasPreviousPage) {
      this.hasPreviousPage = hasPreviousPage;
      this.notifyPropertyChanged(317);
    }
  }

  public final void setHasNextPage(boolean hasNextPage) {
    if (this.hasNextPage != hasNextPage) {
      this.hasNextPage = hasNextPage;
      this.notifyPropertyChanged(318);
    }
  }

  /**
   * Derives both arrows from the index and the adapter's item count. With 3 items, index 0 gives
   * no previous page and a next page, while index 2 gives a previous page and no next. A single
   * item at index 0 turns both off. Nothing happens before the adapter exists.
   */
  public final void updatePageFlags(int index) {
    if (this.adapter != null) {
      if (index != 0 && this.adapter.getItemCount() != 1) {
        this.setHasPreviousPage(true);
      } else {
        this.setHasPreviousPage(false);
      }

      if (index == this.adapter.getItemCount() - 1) {
        this.setHasNextPage(false);
      } else {
        this.setHasNextPage(true);
      }
    }
  }

  /**
   * Always notifies. Hiding also clears both paging flags so no arrows remain, while showing
   * leaves the flags for updatePageFlags to set.
   */
  public final void setCarouselVisible(boolean carouselVisible) {
    this.carouselVisible = carouselVisible;
    this.notifyPropertyChanged(457);
    if (!carouselVisible) {
      this.setHasPreviousPage(false);
      this.setHasNextPage(false);
    }
  }

  @Override
  public final int getWidth() {
    return this.width;
  }

  @Override
  public final void setWidth(int width) {
    this.width = width;
  }

  @Override
  public final float getAspectRatio() {
    return this.aspectRatio;
  }

  @Override
  public final void onSwiped() {
  }

  /**
   * The data's placeholder URL is tried before the bundled drawable, but only at position 0 and
   * only when it is non-empty.
   */
  @Override
  public final String getBackground() {
    // Falls back to a bundled vector drawable when no image is available
    return TextUtils.isEmpty(this.imageUrl)
        ? this.position == 0 && !TextUtils.isEmpty(this.fallbackImageUrl)
            ? this.fallbackImageUrl
            : "vector://2131231259"
        : this.imageUrl;
  }

  /**
   * Banner text getters return an empty string when there is no banner or the field is null, while
   * the colour getters fall back to fixed resource colours.
   */
  @Override
  public final String getBannerImage() {
    FakeReviewsHeaderBanner headerBanner = this.headerBanner;
    return headerBanner != null && headerBanner.getImage() != null
        ? headerBanner.getImage()
        : "";
  }

  @Override
  public final String getBannerSubtitle() {
    FakeReviewsHeaderBanner headerBanner = this.headerBanner;
    return headerBanner != null && headerBanner.getSubtitle() != null
        ? headerBanner.getSubtitle()
        : "";
  }

  @Override
  public final int getSubtitleTextColor() {
    FakeReviewsHeaderBanner headerBanner = this.headerBanner;
    return headerBanner != null
        ? CommonLib.parseColor(headerBanner.getSubtitleColor())
        : ResourceUtils.getColor(R.color.sushi_color_white);
  }

  @Override
  public final String getBannerTitle() {
    FakeReviewsHeaderBanner headerBanner = this.headerBanner;
    return headerBanner != null && headerBanner.getTitle() != null
        ? headerBanner.getTitle()
        : "";
  }

  @Override
  public final String getSecondaryText() {
    return this.secondaryText;
  }

  @Override
  public final void bindView(View view) {
    if (this.clickListener != null) {
      this.clickListener.onBindView(view);
    }
  }

  /**
   * Ignored when see-all is hidden, which matches getViewGalleryVisibility, or when no callback
   * was given.
   */
  @Override
  public final void onSeeAllClicked() {
    if (this.carouselCallback != null && !this.seeAllHidden) {
      this.carouselCallback.onSeeAllPhotos();
    }
  }

  @Override
  public final void setViewListener(CarouselViewListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public final void setSelectedPosition(int index) {
    this.selectedIndex = index;
    this.notifyPropertyChanged(289);
  }

  /**
   * Sets loading and stores -1 as the selected position, as onNextClicked stores 1. Neither call
   * touches the paging flags.
   */
  @Override
  public final void onPreviousClicked() {
    this.setLoading(true);
    this.setSelectedPosition(-1);
  }

  @Override
  public final void onNextClicked() {
    this.setLoading(true);
    this.setSelectedPosition(1);
  }

  /**
   * Reports an entity once, because its tracked flag is set before sending and later calls for the
   * same index send nothing. A clickable_photo entity is sent as image and a media entity as
   * video, each with the adapter's resId, the index and the media URL (empty when null). Other
   * types are only marked as tracked. The adapter must exist and the index must be within its
   * items.
   */
  public final void trackImpression(int index) {
    CarouselViewEntity item = (CarouselViewEntity) this.adapter.getItems().get(index);

    if (item != null && !item.isTracked()) {
      item.setTracked(true);

      if (item.getType() != null && item.getType().equals("clickable_photo")) {
        ZPhotoDetails photo = item.getPhoto();
        if (photo != null) {
          String itemId = photo.getUrl() != null ? photo.getUrl() : "";

          int resId = this.adapter.getResId();
          ImpressionTracker.Builder builder = new ImpressionTracker.Builder();
          builder.eventName = "ResOBPImpression";
          builder.resId = String.valueOf(resId);
          builder.mediaType = "image";
          builder.position = String.valueOf(index);
          builder.url = itemId;
          builder.send();
        }
      } else if (item.getType() != null && item.getType().equals("media")) {
        NetworkVideoData video = item.getVideo();
        if (video != null) {
          String itemId = video.getUrl() != null ? video.getUrl() : "";

          int resId = this.adapter.getResId();
          ImpressionTracker.Builder builder = new ImpressionTracker.Builder();
          builder.eventName = "ResOBPImpression";
          builder.resId = String.valueOf(resId);
          builder.mediaType = "video";
          builder.position = String.valueOf(index);
          builder.url = itemId;
          builder.send();
        }
      }
    }
  }

  @Override
  public final PhotoCarouselScrollListener createScrollListener() {
    return new PhotoCarouselScrollListener(this);
  }

  /**
   * The first call builds the adapter through RestaurantUtils with the callback, registers this
   * object as its three listeners and tracks the first item's impression. Later calls only refresh
   * the adapter's photo count, resId and items. Null data is ignored.
   */
  @Override
  public final void setItem(Object item) {
    PhotoCarouselData data = (PhotoCarouselData) item;
    if (data != null) {
      this.aspectRatio = 1.0f;
      // Set to null here, so getContentDescription returns null after any setItem with data.
      this.contentDescription = null;
      this.brandData = data.brandData;
      this.fallbackImageUrl = data.placeholderImageUrl;
      PhotoCarouselCallback listener = this.carouselCallback;
      PhotoCarouselAdapter adapter = this.adapter;
      List<CarouselViewEntity> items = data.items;
      int photoCount = data.photoCount;
      if (adapter == null) {
        adapter = this.adapter =
            RestaurantUtils.createPhotoCarouselAdapter(data, listener);
        if (adapter != null) {
          adapter.setPhotoClickListener(this);
          adapter.setNavigationListener(this);
          adapter.setViewBindListener(this);
          this.trackImpression(0);
        }
        this.notifyPropertyChanged(75);
      } else {
        adapter.setPhotoCount(photoCount);
        adapter.setResId(data.resId);
        adapter.setItems(items);
      }

      // Visibility follows the first item, and the carousel shows only when that item is a media
      // entity. An empty or null list leaves visibility as it was.
      if (items != null && items.size() > 0) {
        CarouselViewEntity firstItem = items.get(0);
        boolean visible =
            firstItem != null
                && firstItem.getType() != null
                && firstItem.getType().equals("media");
        this.setCarouselVisible(visible);
      }

      this.notifyPropertyChanged(417);
      this.photoCount = data.photoCount;
      this.showTitle = data.showTitle;
      this.selectedIndex = data.selectedPosition;
      this.totalCount = data.totalCount;
      this.seeAllHidden = data.seeAllHidden;
      this.showBadge = data.showBadge;
      this.headerBanner = data.headerBanner;
      // Paging flags are recomputed from the new selected index only while the carousel is
      // visible, since hiding it has already cleared them.
      if (this.carouselVisible) {
        this.updatePageFlags(this.selectedIndex);
      }
      this.imageUrl = data.imageUrl;
      this.primaryText =
          data.title != null ? data.title.getText() : null;
      this.secondaryText =
          data.subtitle != null ? data.subtitle.getText() : null;

      // Most fields above were assigned without notifications, so one notifyChange refreshes every
      // binding at once.
      this.notifyChange();
    }
  }
}
