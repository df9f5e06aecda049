/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding
 * object, and turns a layout tag string back into a layout id. When the class loads, its static
 * initializer fills layoutIds, which gives each of 47 layouts an index from 1 to 47. Both
 * getDataBinder overloads look that index up, switch on it, and check the root view's tag against
 * the exact string for that layout before constructing the binding. getLayoutId works in the other
 * direction through LayoutTagLookup.layoutTags. collectDependencies returns four further mappers
 * from other packages.
 */
package com.zomato.ui.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.core.internal.d_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.extractor.DispatchingCallback;

import com.application.zomato.R;
import com.zomato.ui.android.databinding.ActivityNitroRecyclerViewBinding;
import com.zomato.ui.android.databinding.FeedHeaderSnippetBinding;
import com.zomato.ui.android.databinding.FeedTypeBinding;
import com.zomato.ui.android.databinding.FeedbackPageUiKitBinding;
import com.zomato.ui.android.databinding.IconfontRoundedTextBinding;
import com.zomato.ui.android.databinding.ImageCollageViewBinding;
import com.zomato.ui.android.databinding.ItemActionButtonSnippetBinding;
import com.zomato.ui.android.databinding.ItemConfirmationBinding;
import com.zomato.ui.android.databinding.ItemCurrentLocationBinding;
import com.zomato.ui.android.databinding.ItemDropdownHeaderBinding;
import com.zomato.ui.android.databinding.ItemHeaderLayoutBinding;
import com.zomato.ui.android.databinding.ItemHomeFooterBinding;
import com.zomato.ui.android.databinding.ItemHorizontalRvListBinding;
import com.zomato.ui.android.databinding.ItemNewResAddressBinding;
import com.zomato.ui.android.databinding.ItemNitrotextviewBinding;
import com.zomato.ui.android.databinding.ItemQaBinaryBinding;
import com.zomato.ui.android.databinding.ItemRatingBinding;
import com.zomato.ui.android.databinding.ItemReasonBinding;
import com.zomato.ui.android.databinding.ItemResponseBinding;
import com.zomato.ui.android.databinding.ItemTimelineLayoutBinding;
import com.zomato.ui.android.databinding.ItemWideButtonBinding;
import com.zomato.ui.android.databinding.ItemZactionviewBinding;
import com.zomato.ui.android.databinding.ItemZlistitemBinding;
import com.zomato.ui.android.databinding.ItemZtextbuttonBinding;
import com.zomato.ui.android.databinding.ItemZukButtonBinding;
import com.zomato.ui.android.databinding.LayoutCaptionImageviewBinding;
import com.zomato.ui.android.databinding.LayoutFakeReviewsBannerBinding;
import com.zomato.ui.android.databinding.LayoutFeedBottomBinding;
import com.zomato.ui.android.databinding.LayoutReviewSummaryBinding;
import com.zomato.ui.android.databinding.LayoutUserSnippetBinding;
import com.zomato.ui.android.databinding.LayoutZbuttonViewBinding;
import com.zomato.ui.android.databinding.NitroGuideSnippetBinding;
import com.zomato.ui.android.databinding.NitroRestaurantSnippetBinding;
import com.zomato.ui.android.databinding.NitroUserSnippetBinding;
import com.zomato.ui.android.databinding.PageHeaderLayoutBinding;
import com.zomato.ui.android.databinding.PageHeaderLayoutUikitBinding;
import com.zomato.ui.android.databinding.PhotoTextViewBinding;
import com.zomato.ui.android.databinding.QuitDialogLayoutBinding;
import com.zomato.ui.android.databinding.RestaurantPhotosContainerBinding;
import com.zomato.ui.android.databinding.ReviewLoaderItemBinding;
import com.zomato.ui.android.databinding.ReviewTranslationViewBinding;
import com.zomato.ui.android.databinding.V2ReviewTranslationViewBinding;
import com.zomato.ui.android.databinding.WideButtonBinding;
import com.zomato.ui.android.databinding.ZactionviewBinding;
import com.zomato.ui.android.databinding.ZlabelcellBinding;
import com.zomato.ui.android.databinding.ZlabelcellverticalBinding;
import com.zomato.ui.android.databinding.ZlistitemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step. Each layout needs an index in layoutIds and a case with that
 * same number in getDataBinder. It needs a case in the View[] overload too if its binding takes a
 * view array. It also needs an entry in layoutTags whose string equals the one that case compares
 * against. A layout missing from layoutIds gets index 0, and both overloads return null for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource id to its binding index used in the switches below
    public static final SparseIntArray layoutIds;

    // Maps layout tags to their layout resource ids
    public static final class LayoutTagLookup {
        /**
         * Sized for 47 entries, the same count as layoutIds. Because the map lives in a nested
         * class, Java builds it the first time LayoutTagLookup is used, not when the outer class
         * loads. In the shown code that first use can only come from getLayoutId.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(47);

        static {
            // Each call receives layoutTags together with two layout ids, each followed by its tag
            // string. Every string must match, character for character, the literal compared in
            // the getDataBinder case for that layout. For example, R.layout.feed_type goes with
            // "layout/feed_type_0", the string case 3 checks.
            d_2.x(R.layout.activity_nitro_recycler_view, layoutTags,
                    "layout/activity_nitro_recycler_view_0", R.layout.feed_header_snippet,
                    "layout/feed_header_snippet_0");
            d_2.x(R.layout.feed_type, layoutTags, "layout/feed_type_0",
                    R.layout.feedback_page_ui_kit, "layout/feedback_page_ui_kit_0");
            d_2.x(R.layout.iconfont_rounded_text, layoutTags, "layout/iconfont_rounded_text_0",
                    R.layout.image_collage_view, "layout/image_collage_view_0");
            d_2.x(R.layout.item_action_button_snippet, layoutTags,
                    "layout/item_action_button_snippet_0", R.layout.item_confirmation, "layout/item_confirmation_0");
            d_2.x(R.layout.item_current_location, layoutTags, "layout/item_current_location_0",
                    R.layout.item_dropdown_header, "layout/item_dropdown_header_0");
            d_2.x(R.layout.item_header_layout, layoutTags, "layout/item_header_layout_0",
                    R.layout.item_home_footer, "layout/item_home_footer_0");
            d_2.x(R.layout.item_horizontal_rv_list, layoutTags, "layout/item_horizontal_rv_list_0",
                    R.layout.item_new_res_address, "layout/item_new_res_address_0");
            d_2.x(R.layout.item_nitrotextview, layoutTags, "layout/item_nitrotextview_0",
                    R.layout.item_qa_binary, "layout/item_qa_binary_0");
            d_2.x(R.layout.item_rating, layoutTags, "layout/item_rating_0", R.layout.item_reason,
                    "layout/item_reason_0");
            d_2.x(R.layout.item_response, layoutTags, "layout/item_response_0",
                    R.layout.item_timeline_layout, "layout/item_timeline_layout_0");
            d_2.x(R.layout.item_wide_button, layoutTags, "layout/item_wide_button_0",
                    R.layout.item_zactionview, "layout/item_zactionview_0");
            d_2.x(R.layout.item_zlistitem, layoutTags, "layout/item_zlistitem_0",
                    R.layout.item_ztextbutton, "layout/item_ztextbutton_0");
            d_2.x(R.layout.item_zuk_button, layoutTags, "layout/item_zuk_button_0",
                    R.layout.layout_caption_imageview, "layout/layout_caption_imageview_0");
            d_2.x(R.layout.layout_fake_reviews_banner, layoutTags,
                    "layout/layout_fake_reviews_banner_0", R.layout.layout_feed_bottom, "layout/layout_feed_bottom_0");
            d_2.x(R.layout.layout_review_summary, layoutTags, "layout/layout_review_summary_0",
                    R.layout.layout_user_snippet, "layout/layout_user_snippet_0");
            d_2.x(R.layout.layout_zbutton_view, layoutTags, "layout/layout_zbutton_view_0",
                    R.layout.nitro_guide_snippet, "layout/nitro_guide_snippet_0");
            d_2.x(R.layout.nitro_restaurant_snippet, layoutTags,
                    "layout/nitro_restaurant_snippet_0", R.layout.nitro_user_snippet, "layout/nitro_user_snippet_0");
            d_2.x(R.layout.page_header_layout, layoutTags, "layout/page_header_layout_0",
                    R.layout.page_header_layout_uikit, "layout/page_header_layout_uikit_0");
            d_2.x(R.layout.photo_text_view, layoutTags, "layout/photo_text_view_0",
                    R.layout.quit_dialog_layout, "layout/quit_dialog_layout_0");
            d_2.x(R.layout.restaurant_photos_container, layoutTags,
                    "layout/restaurant_photos_container_0", R.layout.review_loader_item, "layout/review_loader_item_0");
            d_2.x(R.layout.review_translation_view, layoutTags, "layout/review_translation_view_0",
                    R.layout.v2_review_translation_view, "layout/v2_review_translation_view_0");
            d_2.x(R.layout.wide_button, layoutTags, "layout/wide_button_0", R.layout.zactionview,
                    "layout/zactionview_0");
            d_2.x(R.layout.zlabelcell, layoutTags, "layout/zlabelcell_0",
                    R.layout.zlabelcellvertical, "layout/zlabelcellvertical_0");
            // The last layout, zlistitem, is added with a plain put. It maps "layout/zlistitem_0"
            // to R.layout.zlistitem, the id that layoutIds gives index 47.
            layoutTags.put("layout/zlistitem_0", R.layout.zlistitem);
        }
    }

    static {
        // Capacity 47 equals the number of puts below, so the array never has to grow. Indices run
        // from 1 to 47 in the alphabetical order of the layout names, and 0 is never used as an
        // index. That matters because SparseIntArray.get returns 0 for an absent key, so
        // getDataBinder reads 0 as a layout it does not know.
        SparseIntArray sparseIntArray = new SparseIntArray(47);
        layoutIds = sparseIntArray;
        // Each number here must equal the case label that builds this layout's binding. If
        // feed_type were given 2 instead of 3, case 2 would compare its view's tag against
        // "layout/feed_header_snippet_0". That check would fail, and the call would throw
        // IllegalArgumentException.
        sparseIntArray.put(R.layout.activity_nitro_recycler_view, 1);
        sparseIntArray.put(R.layout.feed_header_snippet, 2);
        sparseIntArray.put(R.layout.feed_type, 3);
        sparseIntArray.put(R.layout.feedback_page_ui_kit, 4);
        sparseIntArray.put(R.layout.iconfont_rounded_text, 5);
        // Index 6 is one of six (6, 28, 44, 45, 46 and 47) whose bindings are built from a view
        // array. These six are also the only indices the View[] overload of getDataBinder handles.
        sparseIntArray.put(R.layout.image_collage_view, 6);
        sparseIntArray.put(R.layout.item_action_button_snippet, 7);
        sparseIntArray.put(R.layout.item_confirmation, 8);
        sparseIntArray.put(R.layout.item_current_location, 9);
        sparseIntArray.put(R.layout.item_dropdown_header, 10);
        sparseIntArray.put(R.layout.item_header_layout, 11);
        sparseIntArray.put(R.layout.item_home_footer, 12);
        sparseIntArray.put(R.layout.item_horizontal_rv_list, 13);
        sparseIntArray.put(R.layout.item_new_res_address, 14);
        sparseIntArray.put(R.layout.item_nitrotextview, 15);
        sparseIntArray.put(R.layout.item_qa_binary, 16);
        sparseIntArray.put(R.layout.item_rating, 17);
        sparseIntArray.put(R.layout.item_reason, 18);
        sparseIntArray.put(R.layout.item_response, 19);
        sparseIntArray.put(R.layout.item_timeline_layout, 20);
        sparseIntArray.put(R.layout.item_wide_button, 21);
        sparseIntArray.put(R.layout.item_zactionview, 22);
        sparseIntArray.put(R.layout.item_zlistitem, 23);
        sparseIntArray.put(R.layout.item_ztextbutton, 24);
        sparseIntArray.put(R.layout.item_zuk_button, 25);
        sparseIntArray.put(R.layout.layout_caption_imageview, 26);
        sparseIntArray.put(R.layout.layout_fake_reviews_banner, 27);
        sparseIntArray.put(R.layout.layout_feed_bottom, 28);
        sparseIntArray.put(R.layout.layout_review_summary, 29);
        sparseIntArray.put(R.layout.layout_user_snippet, 30);
        sparseIntArray.put(R.layout.layout_zbutton_view, 31);
        sparseIntArray.put(R.layout.nitro_guide_snippet, 32);
        sparseIntArray.put(R.layout.nitro_restaurant_snippet, 33);
        sparseIntArray.put(R.layout.nitro_user_snippet, 34);
        sparseIntArray.put(R.layout.page_header_layout, 35);
        sparseIntArray.put(R.layout.page_header_layout_uikit, 36);
        sparseIntArray.put(R.layout.photo_text_view, 37);
        sparseIntArray.put(R.layout.quit_dialog_layout, 38);
        sparseIntArray.put(R.layout.restaurant_photos_container, 39);
        sparseIntArray.put(R.layout.review_loader_item, 40);
        sparseIntArray.put(R.layout.review_translation_view, 41);
        sparseIntArray.put(R.layout.v2_review_translation_view, 42);
        sparseIntArray.put(R.layout.wide_button, 43);
        sparseIntArray.put(R.layout.zactionview, 44);
        sparseIntArray.put(R.layout.zlabelcell, 45);
        sparseIntArray.put(R.layout.zlabelcellvertical, 46);
        // zlistitem takes 47, the highest index. A new layout needs a fresh number here, a case
        // with that number in getDataBinder, and a tag entry in LayoutTagLookup.
        sparseIntArray.put(R.layout.zlistitem, 47);
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id passed in. This mapper keeps no table from id to name.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call, sized for the four mappers added below. The data
        // binding library's merged mapper also queries the mappers in this list. So when
        // getDataBinder here returns null for a layout it does not list, one of these may still
        // resolve it.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        // The first entry is the library's own base adapters mapper. The other three are fresh
        // instances from three other packages, added in the order shown.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        arrayList.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An id that layoutIds does not hold, such as one owned by a dependency mapper, yields 0
        // here. No case has label 0, so the call ends at the final return null instead of
        // throwing.
        int i2 = layoutIds.get(i);
        // Entry to the switch is allowed in two situations. The first is when the index is 0 or
        // below, so unknown ids reach the switch and return null whatever the tag. The second is
        // when the view has a non-null tag. A known layout whose root view has a null tag goes to
        // the else branch and throws RuntimeException.
        if (i2 <= 0 || view.getTag() != null) {
            switch (i2) {
                case 1:
                    // The tag is read into a local variable so the same object is both compared
                    // and passed into the error message below.
                    Object tag = view.getTag();
                    // equals is called on the string literal, not on the tag. A tag that is not a
                    // String, or is a different string, simply fails the match. This pattern
                    // repeats in every case of both overloads.
                    if ("layout/activity_nitro_recycler_view_0".equals(tag)) {
                        return new ActivityNitroRecyclerViewBinding(dataBindingComponent, view);
                    }
                    // The exception text comes from DispatchingCallback.textWithValue, given the
                    // received tag and a prefix naming the expected layout. Every case in both
                    // overloads throws this way on a mismatch.
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_nitro_recycler_view is invalid. Received: "));
                case 2:
                    Object tag2 = view.getTag();
                    if ("layout/feed_header_snippet_0".equals(tag2)) {
                        return new FeedHeaderSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag2, "The tag for feed_header_snippet is invalid. Received: "));
                case 3:
                    Object tag3 = view.getTag();
                    // Worked case: index 3 is reached only for R.layout.feed_type. The view's tag
                    // must then be exactly "layout/feed_type_0", the same string getLayoutId maps
                    // back to R.layout.feed_type.
                    if ("layout/feed_type_0".equals(tag3)) {
                        return new FeedTypeBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag3, "The tag for feed_type is invalid. Received: "));
                case 4:
                    Object tag4 = view.getTag();
                    if ("layout/feedback_page_ui_kit_0".equals(tag4)) {
                        return new FeedbackPageUiKitBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag4, "The tag for feedback_page_ui_kit is invalid. Received: "));
                case 5:
                    Object tag5 = view.getTag();
                    if ("layout/iconfont_rounded_text_0".equals(tag5)) {
                        return new IconfontRoundedTextBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag5, "The tag for iconfont_rounded_text is invalid. Received: "));
                case 6:
                    Object tag6 = view.getTag();
                    if ("layout/image_collage_view_0".equals(tag6)) {
                        // This binding class is constructed from a view array, so the single view
                        // is wrapped in a one-element array. The View[] overload builds the same
                        // class from the caller's own array under index 6.
                        return new ImageCollageViewBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag6, "The tag for image_collage_view is invalid. Received: "));
                case 7:
                    Object tag7 = view.getTag();
                    if ("layout/item_action_button_snippet_0".equals(tag7)) {
                        return new ItemActionButtonSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag7, "The tag for item_action_button_snippet is invalid. Received: "));
                case 8:
                    Object tag8 = view.getTag();
                    if ("layout/item_confirmation_0".equals(tag8)) {
                        return new ItemConfirmationBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag8, "The tag for item_confirmation is invalid. Received: "));
                case 9:
                    Object tag9 = view.getTag();
                    if ("layout/item_current_location_0".equals(tag9)) {
                        return new ItemCurrentLocationBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag9, "The tag for item_current_location is invalid. Received: "));
                case 10:
                    Object tag10 = view.getTag();
                    if ("layout/item_dropdown_header_0".equals(tag10)) {
                        return new ItemDropdownHeaderBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag10, "The tag for item_dropdown_header is invalid. Received: "));
                case 11:
                    Object tag11 = view.getTag();
                    if ("layout/item_header_layout_0".equals(tag11)) {
                        return new ItemHeaderLayoutBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag11, "The tag for item_header_layout is invalid. Received: "));
                case 12:
                    Object tag12 = view.getTag();
                    if ("layout/item_home_footer_0".equals(tag12)) {
                        return new ItemHomeFooterBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag12, "The tag for item_home_footer is invalid. Received: "));
                case 13:
                    Object tag13 = view.getTag();
                    if ("layout/item_horizontal_rv_list_0".equals(tag13)) {
                        return new ItemHorizontalRvListBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag13, "The tag for item_horizontal_rv_list is invalid. Received: "));
                case 14:
                    Object tag14 = view.getTag();
                    if ("layout/item_new_res_address_0".equals(tag14)) {
                        return new ItemNewResAddressBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag14, "The tag for item_new_res_address is invalid. Received: "));
                case 15:
                    Object tag15 = view.getTag();
                    if ("layout/item_nitrotextview_0".equals(tag15)) {
                        return new ItemNitrotextviewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag15, "The tag for item_nitrotextview is invalid. Received: "));
                case 16:
                    Object tag16 = view.getTag();
                    if ("layout/item_qa_binary_0".equals(tag16)) {
                        return new ItemQaBinaryBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag16, "The tag for item_qa_binary is invalid. Received: "));
                case 17:
                    Object tag17 = view.getTag();
                    if ("layout/item_rating_0".equals(tag17)) {
                        return new ItemRatingBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag17, "The tag for item_rating is invalid. Received: "));
                case 18:
                    Object tag18 = view.getTag();
                    if ("layout/item_reason_0".equals(tag18)) {
                        return new ItemReasonBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag18, "The tag for item_reason is invalid. Received: "));
                case 19:
                    Object tag19 = view.getTag();
                    if ("layout/item_response_0".equals(tag19)) {
                        return new ItemResponseBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag19, "The tag for item_response is invalid. Received: "));
                case 20:
                    Object tag20 = view.getTag();
                    if ("layout/item_timeline_layout_0".equals(tag20)) {
                        return new ItemTimelineLayoutBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag20, "The tag for item_timeline_layout is invalid. Received: "));
                case 21:
                    Object tag21 = view.getTag();
                    if ("layout/item_wide_button_0".equals(tag21)) {
                        return new ItemWideButtonBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag21, "The tag for item_wide_button is invalid. Received: "));
                case 22:
                    Object tag22 = view.getTag();
                    if ("layout/item_zactionview_0".equals(tag22)) {
                        return new ItemZactionviewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag22, "The tag for item_zactionview is invalid. Received: "));
                case 23:
                    Object tag23 = view.getTag();
                    if ("layout/item_zlistitem_0".equals(tag23)) {
                        return new ItemZlistitemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag23, "The tag for item_zlistitem is invalid. Received: "));
                case 24:
                    Object tag24 = view.getTag();
                    if ("layout/item_ztextbutton_0".equals(tag24)) {
                        return new ItemZtextbuttonBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag24, "The tag for item_ztextbutton is invalid. Received: "));
                case 25:
                    Object tag25 = view.getTag();
                    if ("layout/item_zuk_button_0".equals(tag25)) {
                        return new ItemZukButtonBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag25, "The tag for item_zuk_button is invalid. Received: "));
                case 26:
                    Object tag26 = view.getTag();
                    if ("layout/layout_caption_imageview_0".equals(tag26)) {
                        return new LayoutCaptionImageviewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag26, "The tag for layout_caption_imageview is invalid. Received: "));
                case 27:
                    Object tag27 = view.getTag();
                    if ("layout/layout_fake_reviews_banner_0".equals(tag27)) {
                        return new LayoutFakeReviewsBannerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag27, "The tag for layout_fake_reviews_banner is invalid. Received: "));
                case 28:
                    Object tag28 = view.getTag();
                    if ("layout/layout_feed_bottom_0".equals(tag28)) {
                        // Like index 6, this binding takes a view array and gets a one-element
                        // wrapper here. Index 28 is the matching branch in the View[] overload.
                        return new LayoutFeedBottomBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag28, "The tag for layout_feed_bottom is invalid. Received: "));
                case 29:
                    Object tag29 = view.getTag();
                    if ("layout/layout_review_summary_0".equals(tag29)) {
                        return new LayoutReviewSummaryBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag29, "The tag for layout_review_summary is invalid. Received: "));
                case 30:
                    Object tag30 = view.getTag();
                    if ("layout/layout_user_snippet_0".equals(tag30)) {
                        return new LayoutUserSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag30, "The tag for layout_user_snippet is invalid. Received: "));
                case 31:
                    Object tag31 = view.getTag();
                    if ("layout/layout_zbutton_view_0".equals(tag31)) {
                        return new LayoutZbuttonViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag31, "The tag for layout_zbutton_view is invalid. Received: "));
                case 32:
                    Object tag32 = view.getTag();
                    if ("layout/nitro_guide_snippet_0".equals(tag32)) {
                        return new NitroGuideSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag32, "The tag for nitro_guide_snippet is invalid. Received: "));
                case 33:
                    Object tag33 = view.getTag();
                    if ("layout/nitro_restaurant_snippet_0".equals(tag33)) {
                        return new NitroRestaurantSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag33, "The tag for nitro_restaurant_snippet is invalid. Received: "));
                case 34:
                    Object tag34 = view.getTag();
                    if ("layout/nitro_user_snippet_0".equals(tag34)) {
                        return new NitroUserSnippetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag34, "The tag for nitro_user_snippet is invalid. Received: "));
                case 35:
                    Object tag35 = view.getTag();
                    if ("layout/page_header_layout_0".equals(tag35)) {
                        return new PageHeaderLayoutBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag35, "The tag for page_header_layout is invalid. Received: "));
                case 36:
                    Object tag36 = view.getTag();
                    if ("layout/page_header_layout_uikit_0".equals(tag36)) {
                        return new PageHeaderLayoutUikitBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag36, "The tag for page_header_layout_uikit is invalid. Received: "));
                case 37:
                    Object tag37 = view.getTag();
                    if ("layout/photo_text_view_0".equals(tag37)) {
                        return new PhotoTextViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag37, "The tag for photo_text_view is invalid. Received: "));
                case 38:
                    Object tag38 = view.getTag();
                    if ("layout/quit_dialog_layout_0".equals(tag38)) {
                        return new QuitDialogLayoutBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag38, "The tag for quit_dialog_layout is invalid. Received: "));
                case 39:
                    Object tag39 = view.getTag();
                    if ("layout/restaurant_photos_container_0".equals(tag39)) {
                        return new RestaurantPhotosContainerBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag39, "The tag for restaurant_photos_container is invalid. Received: "));
                case 40:
                    Object tag40 = view.getTag();
                    if ("layout/review_loader_item_0".equals(tag40)) {
                        return new ReviewLoaderItemBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag40, "The tag for review_loader_item is invalid. Received: "));
                case 41:
                    Object tag41 = view.getTag();
                    if ("layout/review_translation_view_0".equals(tag41)) {
                        return new ReviewTranslationViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag41, "The tag for review_translation_view is invalid. Received: "));
                case 42:
                    Object tag42 = view.getTag();
                    if ("layout/v2_review_translation_view_0".equals(tag42)) {
                        return new V2ReviewTranslationViewBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag42, "The tag for v2_review_translation_view is invalid. Received: "));
                case 43:
                    Object tag43 = view.getTag();
                    if ("layout/wide_button_0".equals(tag43)) {
                        return new WideButtonBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag43, "The tag for wide_button is invalid. Received: "));
                case 44:
                    Object tag44 = view.getTag();
                    if ("layout/zactionview_0".equals(tag44)) {
                        // Cases 44 to 47 all wrap the view in a one-element array. They mirror the
                        // four switch cases of the View[] overload, which pass the caller's array
                        // instead.
                        return new ZactionviewBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag44, "The tag for zactionview is invalid. Received: "));
                case 45:
                    Object tag45 = view.getTag();
                    if ("layout/zlabelcell_0".equals(tag45)) {
                        return new ZlabelcellBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag45, "The tag for zlabelcell is invalid. Received: "));
                case 46:
                    Object tag46 = view.getTag();
                    if ("layout/zlabelcellvertical_0".equals(tag46)) {
                        return new ZlabelcellverticalBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag46, "The tag for zlabelcellvertical is invalid. Received: "));
                case 47:
                    Object tag47 = view.getTag();
                    if ("layout/zlistitem_0".equals(tag47)) {
                        // Last case of the switch. Every index from 1 to 47 either returns a
                        // binding or throws, so no case falls through to the final return.
                        return new ZlistitemBinding(dataBindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag47, "The tag for zlistitem is invalid. Received: "));
            }
        } else {
            // Reached only for a known layout, meaning an index above 0, whose root view's tag is
            // null.
            throw new RuntimeException("view must have a tag");
        }
        // Reached only when the index is 0, that is, when i was not a key in layoutIds. Every
        // known index has already returned or thrown by this point.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before any lookup. That also keeps the viewArr[0] reads
        // below from throwing ArrayIndexOutOfBoundsException.
        if (viewArr.length == 0) {
            return null;
        }
        int i2 = layoutIds.get(i);
        // Same rule as the single-view overload, but only viewArr[0]'s tag is checked. A known
        // index whose first view has a null tag throws, even if that index has no branch here.
        if (i2 <= 0 || viewArr[0].getTag() != null) {
            // Indices 6 and 28 are tested before the switch, and 44 to 47 go through it. Any other
            // index falls through to return null, whether it is 0 or a single-view layout such as
            // 3 with a tagged first view. So passing R.layout.feed_type here yields null, not an
            // exception.
            if (i2 != 6) {
                if (i2 != 28) {
                    switch (i2) {
                        case 44:
                            Object tag = viewArr[0].getTag();
                            if ("layout/zactionview_0".equals(tag)) {
                                // The caller's array is handed over as given. The single-view
                                // overload reaches this same class only by wrapping one view.
                                return new ZactionviewBinding(dataBindingComponent, viewArr);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for zactionview is invalid. Received: "));
                        case 45:
                            Object tag2 = viewArr[0].getTag();
                            if ("layout/zlabelcell_0".equals(tag2)) {
                                return new ZlabelcellBinding(dataBindingComponent, viewArr);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag2, "The tag for zlabelcell is invalid. Received: "));
                        case 46:
                            Object tag3 = viewArr[0].getTag();
                            if ("layout/zlabelcellvertical_0".equals(tag3)) {
                                return new ZlabelcellverticalBinding(dataBindingComponent, viewArr);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag3, "The tag for zlabelcellvertical is invalid. Received: "));
                        case 47:
                            Object tag4 = viewArr[0].getTag();
                            if ("layout/zlistitem_0".equals(tag4)) {
                                return new ZlistitemBinding(dataBindingComponent, viewArr);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag4, "The tag for zlistitem is invalid. Received: "));
                    }
                } else {
                    Object tag5 = viewArr[0].getTag();
                    if ("layout/layout_feed_bottom_0".equals(tag5)) {
                        // Index 28 branch: the first view's tag must be exactly
                        // "layout/layout_feed_bottom_0" before the array is passed on.
                        return new LayoutFeedBottomBinding(dataBindingComponent, viewArr);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag5, "The tag for layout_feed_bottom is invalid. Received: "));
                }
            } else {
                Object tag6 = viewArr[0].getTag();
                if ("layout/image_collage_view_0".equals(tag6)) {
                    // Index 6 branch: the same tag rule applies, against
                    // "layout/image_collage_view_0".
                    return new ImageCollageViewBinding(dataBindingComponent, viewArr);
                }
                throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag6, "The tag for image_collage_view is invalid. Received: "));
            }
        } else {
            // Thrown for any index above 0 whose first view's tag is null. This includes indices
            // like 3 that would otherwise return null in this overload.
            throw new RuntimeException("view must have a tag");
        }
        // Reached for index 0, and for any known index other than 6, 28 and 44 to 47, when the
        // first view carries a tag.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String str) {
        Integer num;
        int i = 0;
        // The null check runs first, so a null string never reaches the map. Reading
        // LayoutTagLookup.layoutTags here is what first triggers building that map.
        if (str == null || (num = LayoutTagLookup.layoutTags.get(str)) == null) {
            return 0;
        }
        // Only reached with a non-null mapping, so unboxing the Integer cannot throw
        // NullPointerException.
        i = num.intValue();
        return i;
    }
}
