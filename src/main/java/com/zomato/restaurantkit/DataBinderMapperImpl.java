/*
 * Maps this module's layout resources and view tags to their data binding classes. getDataBinder
 * turns a layout resource id into an index from 1 to 40 through the layoutIds table. It then
 * checks that the root view's tag equals the expected "layout/<name>_0" string and builds the
 * matching binding class. getLayoutId works the other way, from a tag string to a layout id,
 * through LayoutIdLookup.tagToLayoutId. collectDependencies hands back mappers from six other
 * modules. The indices in layoutIds, the switch cases in getDataBinder and the tag strings must
 * all agree, so adding a layout means editing all three together.
 */
package com.zomato.restaurantkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.extractor.DispatchingCallback;

import com.application.zomato.R;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightItemBinding;
import com.zomato.restaurantkit.databinding.ShimmerRestaurantFooterNewBinding;
import com.zomato.restaurantkit.databinding.ItemResReviewHighlightsBinding;
import com.zomato.restaurantkit.databinding.ShimmerRestaurantHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.UserReviewSnippetBinding;
import com.zomato.restaurantkit.databinding.ItemResTimingPopupBinding;
import com.zomato.restaurantkit.databinding.ItemResTrustworthyLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResTvBinding;
import com.zomato.restaurantkit.databinding.ItemResUpdateBannerBinding;
import com.zomato.restaurantkit.databinding.ItemRestaurantReviewTagsPillsBinding;
import com.zomato.restaurantkit.databinding.ItemSponsoredResBinding;
import com.zomato.restaurantkit.databinding.LayoutCtlBinding;
import com.zomato.restaurantkit.databinding.LayoutEventTimingBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedEventActionSnippetBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedMerchantEventBinding;
import com.zomato.restaurantkit.databinding.ItemDailyMenuSectionBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedMerchantPromoBinding;
import com.zomato.restaurantkit.databinding.ItemResCollectionBinding;
import com.zomato.restaurantkit.databinding.LayoutFeedSpecialMenuBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturesBinding;
import com.zomato.restaurantkit.databinding.LayoutFlexboxTagsBinding;
import com.zomato.restaurantkit.databinding.ItemResFeaturesObpBinding;
import com.zomato.restaurantkit.databinding.LayoutMenuThumbImageBinding;
import com.zomato.restaurantkit.databinding.ItemResHistogramBarBinding;
import com.zomato.restaurantkit.databinding.ItemResInterstialRatingBlockBinding;
import com.zomato.restaurantkit.databinding.LayoutMerchantPostHeaderBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuSectionHeaderBinding;
import com.zomato.restaurantkit.databinding.LayoutRoundedImageBinding;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.databinding.LayoutSectionHeaderWithImageBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingBinding;
import com.zomato.restaurantkit.databinding.LayoutTagBinding;
import com.zomato.restaurantkit.databinding.LayoutTagEventListingBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingHistogramBinding;
import com.zomato.restaurantkit.databinding.OpeningHoursTimingLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResRatingStreakBinding;
import com.zomato.restaurantkit.databinding.ParagraphItemLayoutBinding;
import com.zomato.restaurantkit.databinding.ItemResRecommendedByCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only single-root layouts are served by this mapper. The one-view getDataBinder returns a
 * binding, and the array overload returns null after its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Returns null for every id, so this mapper offers no name for any binding variable id.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * The data binding library calls this to learn which other mappers to consult alongside this
     * one. That lets layouts and bindings from those modules resolve through the same lookup.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 equals the number of add calls below, so the list never grows. Another
        // dependency can be added here, but the new mapper must be reachable on this module's
        // classpath.
        ArrayList arrayList = new ArrayList(6);
        // This base adapters mapper sits next to five module mappers. Each entry is a fresh
        // instance built on every call, and no instance is cached or shared between calls.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.android.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Builds the binding for one inflated root view. Here, i is a layout resource id, and the
     * index found for it in layoutIds picks the case. A view whose tag does not match the expected
     * string causes an IllegalArgumentException. Layout ids that this module does not own return
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a key that is absent, so any layout id not put in the
        // static block below gives 0 and ends in the final return null. For example,
        // R.layout.item_res_rating gives 9.
        int bindingIndex = layoutIds.get(i);
        // Indices start at 1, which is why 0 can serve as the "not ours" value. No layout may be
        // stored with index 0, or it would be silently skipped.
        if (bindingIndex > 0) {
            // The tag read here is the marker string on the layout's root view. The switch below
            // compares it against the one marker string each layout should carry.
            Object tag = view.getTag();
            // A view owned by this module but carrying no tag is treated as an error further down,
            // rather than being returned as null.
            if (tag != null) {
                // Each case value matches the index put for one layout in the layoutIds block.
                // Renumbering one side without the other makes a layout build the wrong binding or
                // fail its tag check.
                switch (bindingIndex) {
                    case 1:
                        // The string literal goes first in equals, so a tag that is not a String
                        // simply fails the check instead of causing a cast error. It then falls
                        // through to the throw.
                        if ("layout/item_daily_menu_section_0".equals(tag)) {
                            return new ItemDailyMenuSectionBinding(bindingComponent, view);
                        }
                        // DispatchingCallback.textWithValue is given the received tag and the
                        // fixed text naming the layout. The exception carries the result as its
                        // message.
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_daily_menu_section is invalid. Received: "));
                    case 2:
                        if ("layout/item_res_collection_0".equals(tag)) {
                            return new ItemResCollectionBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_collection is invalid. Received: "));
                    case 3:
                        if ("layout/item_res_features_0".equals(tag)) {
                            return new ItemResFeaturesBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_features is invalid. Received: "));
                    case 4:
                        if ("layout/item_res_features_obp_0".equals(tag)) {
                            return new ItemResFeaturesObpBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_features_obp is invalid. Received: "));
                    case 5:
                        if ("layout/item_res_histogram_bar_0".equals(tag)) {
                            return new ItemResHistogramBarBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_histogram_bar is invalid. Received: "));
                    case 6:
                        if ("layout/item_res_interstial_rating_block_0".equals(tag)) {
                            return new ItemResInterstialRatingBlockBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_interstial_rating_block is invalid. Received: "));
                    case 7:
                        if ("layout/item_res_menu_section_header_0".equals(tag)) {
                            return new ItemResMenuSectionHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_menu_section_header is invalid. Received: "));
                    case 8:
                        if ("layout/item_res_menu_thumb_0".equals(tag)) {
                            return new ItemResMenuThumbBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_menu_thumb is invalid. Received: "));
                    // Worked case: a view inflated from item_res_rating whose tag is
                    // "layout/item_res_rating_0" yields ItemResRatingBinding. The same view tagged
                    // "layout/item_res_rating_1" throws instead, because only the _0 suffix is
                    // accepted.
                    case 9:
                        if ("layout/item_res_rating_0".equals(tag)) {
                            return new ItemResRatingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_rating is invalid. Received: "));
                    case 10:
                        if ("layout/item_res_rating_histogram_0".equals(tag)) {
                            return new ItemResRatingHistogramBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_rating_histogram is invalid. Received: "));
                    case 11:
                        if ("layout/item_res_rating_streak_0".equals(tag)) {
                            return new ItemResRatingStreakBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_rating_streak is invalid. Received: "));
                    case 12:
                        if ("layout/item_res_recommended_by_card_0".equals(tag)) {
                            return new ItemResRecommendedByCardBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_recommended_by_card is invalid. Received: "));
                    case 13:
                        if ("layout/item_res_review_highlight_item_0".equals(tag)) {
                            return new ItemResReviewHighlightItemBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_review_highlight_item is invalid. Received: "));
                    case 14:
                        if ("layout/item_res_review_highlights_0".equals(tag)) {
                            return new ItemResReviewHighlightsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_review_highlights is invalid. Received: "));
                    case 15:
                        if ("layout/item_res_section_header_0".equals(tag)) {
                            return new ItemResSectionHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_section_header is invalid. Received: "));
                    case 16:
                        if ("layout/item_res_timing_popup_0".equals(tag)) {
                            return new ItemResTimingPopupBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_timing_popup is invalid. Received: "));
                    case 17:
                        if ("layout/item_res_trustworthy_layout_0".equals(tag)) {
                            return new ItemResTrustworthyLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_trustworthy_layout is invalid. Received: "));
                    case 18:
                        if ("layout/item_res_tv_0".equals(tag)) {
                            return new ItemResTvBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_tv is invalid. Received: "));
                    case 19:
                        if ("layout/item_res_update_banner_0".equals(tag)) {
                            return new ItemResUpdateBannerBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_update_banner is invalid. Received: "));
                    // This layout's name begins item_restaurant_ and not item_res_, so its key and
                    // its tag differ from its neighbours in prefix. Both must be spelled in full
                    // wherever it is listed.
                    case 20:
                        if ("layout/item_restaurant_review_tags_pills_0".equals(tag)) {
                            return new ItemRestaurantReviewTagsPillsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_restaurant_review_tags_pills is invalid. Received: "));
                    case 21:
                        if ("layout/item_sponsored_res_0".equals(tag)) {
                            return new ItemSponsoredResBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_sponsored_res is invalid. Received: "));
                    case 22:
                        if ("layout/layout_ctl_0".equals(tag)) {
                            return new LayoutCtlBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_ctl is invalid. Received: "));
                    case 23:
                        if ("layout/layout_event_timing_0".equals(tag)) {
                            return new LayoutEventTimingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_event_timing is invalid. Received: "));
                    case 24:
                        if ("layout/layout_feed_event_action_snippet_0".equals(tag)) {
                            return new LayoutFeedEventActionSnippetBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_event_action_snippet is invalid. Received: "));
                    case 25:
                        if ("layout/layout_feed_header_0".equals(tag)) {
                            return new LayoutFeedHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_header is invalid. Received: "));
                    case 26:
                        if ("layout/layout_feed_merchant_event_0".equals(tag)) {
                            return new LayoutFeedMerchantEventBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_merchant_event is invalid. Received: "));
                    case 27:
                        if ("layout/layout_feed_merchant_promo_0".equals(tag)) {
                            return new LayoutFeedMerchantPromoBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_merchant_promo is invalid. Received: "));
                    case 28:
                        if ("layout/layout_feed_special_menu_0".equals(tag)) {
                            return new LayoutFeedSpecialMenuBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_special_menu is invalid. Received: "));
                    case 29:
                        if ("layout/layout_flexbox_tags_0".equals(tag)) {
                            return new LayoutFlexboxTagsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_flexbox_tags is invalid. Received: "));
                    case 30:
                        if ("layout/layout_menu_thumb_image_0".equals(tag)) {
                            return new LayoutMenuThumbImageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_menu_thumb_image is invalid. Received: "));
                    case 31:
                        if ("layout/layout_merchant_post_header_0".equals(tag)) {
                            return new LayoutMerchantPostHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_merchant_post_header is invalid. Received: "));
                    case 32:
                        if ("layout/layout_rounded_image_0".equals(tag)) {
                            return new LayoutRoundedImageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_rounded_image is invalid. Received: "));
                    case 33:
                        if ("layout/layout_section_header_with_image_0".equals(tag)) {
                            return new LayoutSectionHeaderWithImageBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_section_header_with_image is invalid. Received: "));
                    case 34:
                        if ("layout/layout_tag_0".equals(tag)) {
                            return new LayoutTagBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_tag is invalid. Received: "));
                    case 35:
                        if ("layout/layout_tag_event_listing_0".equals(tag)) {
                            return new LayoutTagEventListingBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_tag_event_listing is invalid. Received: "));
                    case 36:
                        if ("layout/opening_hours_timing_layout_0".equals(tag)) {
                            return new OpeningHoursTimingLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for opening_hours_timing_layout is invalid. Received: "));
                    case 37:
                        if ("layout/paragraph_item_layout_0".equals(tag)) {
                            return new ParagraphItemLayoutBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for paragraph_item_layout is invalid. Received: "));
                    case 38:
                        if ("layout/shimmer_restaurant_footer_new_0".equals(tag)) {
                            return new ShimmerRestaurantFooterNewBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_restaurant_footer_new is invalid. Received: "));
                    case 39:
                        if ("layout/shimmer_restaurant_header_0".equals(tag)) {
                            return new ShimmerRestaurantHeaderBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_restaurant_header is invalid. Received: "));
                    // Index 40 is the highest value put in layoutIds. A new layout would take 41
                    // both here and in the static block at the bottom of the class.
                    case 40:
                        if ("layout/user_review_snippet_0".equals(tag)) {
                            return new UserReviewSnippetBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for user_review_snippet is invalid. Received: "));
                    // A positive index with no case can happen only if layoutIds gains an entry
                    // that the switch does not handle. That gap then shows up as a null binding
                    // rather than an exception.
                    default:
                        break;
                }
                return null;
            }
            // A positive index together with a null tag ends here. This separates a layout that is
            // ours but has an untagged view from a layout that is not ours at all.
            throw new RuntimeException("view must have a tag");
        }
        // The data binding library treats a null result as "not handled here". It can then try the
        // mappers that collectDependencies returned.
        return null;
    }

    /**
     * This overload takes several root views for layout i, and it never builds a binding whatever
     * the input. For a layout that this module owns, its only effect is to throw when the first
     * view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int i) {
        // An empty array returns before views[0] is read, which avoids an
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Only the tag of the first view is checked; no multi-view bindings exist here.
        if (layoutIds.get(i) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Turns a tag string such as "layout/item_res_tv_0" into a layout resource id by looking it up
     * in LayoutIdLookup.tagToLayoutId. Zero means the tag is unknown to this module.
     */
    @Override
    public final int getLayoutId(String str) {
        // A null tag is answered with 0 before the map is touched. The map itself is then never
        // asked about a null key.
        if (str == null) {
            return 0;
        }
        // This is the first point that touches LayoutIdLookup, and the first call here runs that
        // class's static block and fills the map. Calls to the getDataBinder methods alone never
        // run it.
        Integer num = LayoutIdLookup.tagToLayoutId.get(str);
        // The boxed value is unboxed only after the null check. An unknown tag such as
        // "layout/item_res_tv_1" therefore returns 0 rather than throwing a NullPointerException.
        return num != null ? num.intValue() : 0;
    }

    // Maps a layout tag to its layout resource id.
    public static final class LayoutIdLookup {
        /**
         * Keys are tag strings of the form "layout/<name>_0", and values are R.layout ids. The
         * keys must match, character for character, the strings that getDataBinder compares
         * against. This is a public, mutable HashMap, so any code can change its entries.
         */
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            // The initial capacity of 40 matches the 40 layouts and 40 tag strings passed to the
            // calls below.
            HashMap hashMap = new HashMap(40);
            // The map is assigned to the field before the calls below take it as an argument. The
            // field and those calls therefore refer to the same map object.
            tagToLayoutId = hashMap;
            // Each call passes the map with two layout ids, each paired with its tag string, so
            // the twenty calls cover the same 40 layouts as layoutIds. What d_2.x does with these
            // arguments is outside this file.
            androidx.camera.core.internal.d_2.x(R.layout.item_daily_menu_section, hashMap, "layout/item_daily_menu_section_0",
                    R.layout.item_res_collection, "layout/item_res_collection_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_features, hashMap, "layout/item_res_features_0",
                    R.layout.item_res_features_obp, "layout/item_res_features_obp_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_histogram_bar, hashMap, "layout/item_res_histogram_bar_0",
                    R.layout.item_res_interstial_rating_block, "layout/item_res_interstial_rating_block_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_menu_section_header, hashMap,
                    "layout/item_res_menu_section_header_0", R.layout.item_res_menu_thumb,
                    "layout/item_res_menu_thumb_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_rating, hashMap, "layout/item_res_rating_0",
                    R.layout.item_res_rating_histogram, "layout/item_res_rating_histogram_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_rating_streak, hashMap, "layout/item_res_rating_streak_0",
                    R.layout.item_res_recommended_by_card, "layout/item_res_recommended_by_card_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_review_highlight_item, hashMap,
                    "layout/item_res_review_highlight_item_0", R.layout.item_res_review_highlights,
                    "layout/item_res_review_highlights_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_section_header, hashMap, "layout/item_res_section_header_0",
                    R.layout.item_res_timing_popup, "layout/item_res_timing_popup_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_trustworthy_layout, hashMap,
                    "layout/item_res_trustworthy_layout_0", R.layout.item_res_tv, "layout/item_res_tv_0");
            androidx.camera.core.internal.d_2.x(R.layout.item_res_update_banner, hashMap, "layout/item_res_update_banner_0",
                    R.layout.item_restaurant_review_tags_pills, "layout/item_restaurant_review_tags_pills_0");
            // This call pairs item_sponsored_res with layout_ctl, crossing from the item_ names
            // into the layout_ names. The pairs keep the same order as the index table below, but
            // nothing in the code depends on that order.
            androidx.camera.core.internal.d_2.x(R.layout.item_sponsored_res, hashMap, "layout/item_sponsored_res_0",
                    R.layout.layout_ctl, "layout/layout_ctl_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_event_timing, hashMap, "layout/layout_event_timing_0",
                    R.layout.layout_feed_event_action_snippet, "layout/layout_feed_event_action_snippet_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_feed_header, hashMap, "layout/layout_feed_header_0",
                    R.layout.layout_feed_merchant_event, "layout/layout_feed_merchant_event_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_feed_merchant_promo, hashMap,
                    "layout/layout_feed_merchant_promo_0", R.layout.layout_feed_special_menu,
                    "layout/layout_feed_special_menu_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_flexbox_tags, hashMap, "layout/layout_flexbox_tags_0",
                    R.layout.layout_menu_thumb_image, "layout/layout_menu_thumb_image_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_merchant_post_header, hashMap,
                    "layout/layout_merchant_post_header_0", R.layout.layout_rounded_image,
                    "layout/layout_rounded_image_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_section_header_with_image, hashMap,
                    "layout/layout_section_header_with_image_0", R.layout.layout_tag, "layout/layout_tag_0");
            androidx.camera.core.internal.d_2.x(R.layout.layout_tag_event_listing, hashMap,
                    "layout/layout_tag_event_listing_0", R.layout.opening_hours_timing_layout,
                    "layout/opening_hours_timing_layout_0");
            androidx.camera.core.internal.d_2.x(R.layout.paragraph_item_layout, hashMap, "layout/paragraph_item_layout_0",
                    R.layout.shimmer_restaurant_footer_new, "layout/shimmer_restaurant_footer_new_0");
            // The last pair ends with user_review_snippet, which is index 40 in layoutIds. A new
            // layout needs a new entry here as well as in that table and in the switch.
            androidx.camera.core.internal.d_2.x(R.layout.shimmer_restaurant_header, hashMap,
                    "layout/shimmer_restaurant_header_0", R.layout.user_review_snippet, "layout/user_review_snippet_0");
        }
    }

    // Maps a layout resource id to its binding index used in getDataBinder.
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 40 equals the number of put calls below. Each layout gets a distinct index, and
        // those indices run without gaps from 1 to 40.
        SparseIntArray sparseIntArray = new SparseIntArray(40);
        // This table is filled when the outer class is first initialized. That happens before any
        // instance method can run, so getDataBinder always sees it complete.
        layoutIds = sparseIntArray;
        // Keys are R.layout ids and values are the switch indices in getDataBinder. Putting the
        // same layout id twice would keep only the later index.
        sparseIntArray.put(R.layout.item_daily_menu_section, 1);
        sparseIntArray.put(R.layout.item_res_collection, 2);
        sparseIntArray.put(R.layout.item_res_features, 3);
        sparseIntArray.put(R.layout.item_res_features_obp, 4);
        sparseIntArray.put(R.layout.item_res_histogram_bar, 5);
        sparseIntArray.put(R.layout.item_res_interstial_rating_block, 6);
        sparseIntArray.put(R.layout.item_res_menu_section_header, 7);
        sparseIntArray.put(R.layout.item_res_menu_thumb, 8);
        // item_res_rating maps to 9, and getDataBinder uses case 9 to build ItemResRatingBinding.
        sparseIntArray.put(R.layout.item_res_rating, 9);
        sparseIntArray.put(R.layout.item_res_rating_histogram, 10);
        sparseIntArray.put(R.layout.item_res_rating_streak, 11);
        sparseIntArray.put(R.layout.item_res_recommended_by_card, 12);
        sparseIntArray.put(R.layout.item_res_review_highlight_item, 13);
        sparseIntArray.put(R.layout.item_res_review_highlights, 14);
        sparseIntArray.put(R.layout.item_res_section_header, 15);
        sparseIntArray.put(R.layout.item_res_timing_popup, 16);
        sparseIntArray.put(R.layout.item_res_trustworthy_layout, 17);
        sparseIntArray.put(R.layout.item_res_tv, 18);
        sparseIntArray.put(R.layout.item_res_update_banner, 19);
        // Index 20 belongs to the layout spelled item_restaurant_review_tags_pills. This key must
        // match R.layout exactly, or the lookup falls back to 0 and getDataBinder returns null.
        sparseIntArray.put(R.layout.item_restaurant_review_tags_pills, 20);
        sparseIntArray.put(R.layout.item_sponsored_res, 21);
        sparseIntArray.put(R.layout.layout_ctl, 22);
        sparseIntArray.put(R.layout.layout_event_timing, 23);
        sparseIntArray.put(R.layout.layout_feed_event_action_snippet, 24);
        sparseIntArray.put(R.layout.layout_feed_header, 25);
        sparseIntArray.put(R.layout.layout_feed_merchant_event, 26);
        sparseIntArray.put(R.layout.layout_feed_merchant_promo, 27);
        sparseIntArray.put(R.layout.layout_feed_special_menu, 28);
        sparseIntArray.put(R.layout.layout_flexbox_tags, 29);
        sparseIntArray.put(R.layout.layout_menu_thumb_image, 30);
        sparseIntArray.put(R.layout.layout_merchant_post_header, 31);
        sparseIntArray.put(R.layout.layout_rounded_image, 32);
        sparseIntArray.put(R.layout.layout_section_header_with_image, 33);
        sparseIntArray.put(R.layout.layout_tag, 34);
        sparseIntArray.put(R.layout.layout_tag_event_listing, 35);
        sparseIntArray.put(R.layout.opening_hours_timing_layout, 36);
        sparseIntArray.put(R.layout.paragraph_item_layout, 37);
        sparseIntArray.put(R.layout.shimmer_restaurant_footer_new, 38);
        sparseIntArray.put(R.layout.shimmer_restaurant_header, 39);
        // Index 40 closes the range. Any layout id missing from this list is treated by
        // getDataBinder as belonging to another module.
        sparseIntArray.put(R.layout.user_review_snippet, 40);
    }
}
