/*
 * Maps 88 layout resources to the binding classes built for them. The static block gives every
 * listed R.layout id a local index from 1 to 88. getDataBinder turns a layout id into that index,
 * checks the root view's tag against the exact "layout/<name>_0" string for that layout, and
 * constructs the matching binding; a wrong tag throws, and an unlisted layout returns null.
 * LayoutTagLookup serves the reverse path, from a tag string back to a layout id, through
 * getLayoutId. The index table, the tag strings in the switch cases and the tag strings passed in
 * LayoutTagLookup must all stay in step.
 */
package com.application.zomato;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.core.internal.d_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.extractor.DispatchingCallback;

import com.application.zomato.databinding.ActivityDailyNTextMenuBinding;
import com.application.zomato.databinding.ActivityGoldRatingBinding;
import com.application.zomato.databinding.ActivityGoldUnlockBinding;
import com.application.zomato.databinding.ActivityNitroBookmarksBinding;
import com.application.zomato.databinding.ActivityNpsReviewBinding;
import com.application.zomato.databinding.RestaurantMenuBinding;
import com.application.zomato.databinding.ActivityTabbedRestaurantBinding;
import com.application.zomato.databinding.ActivityUserFollowBinding;
import com.application.zomato.databinding.CollectionHeaderTitleSubtitleBinding;
import com.application.zomato.databinding.FaqSectionItemBinding;
import com.application.zomato.databinding.FragmentCoverPhotoBinding;
import com.application.zomato.databinding.FragmentDailyNTextMenuBinding;
import com.application.zomato.databinding.FragmentFeedListBinding;
import com.application.zomato.databinding.FragmentGoldCartBinding;
import com.application.zomato.databinding.FragmentTrBookingBinding;
import com.application.zomato.databinding.FragmentVideoRecyclerViewBinding;
import com.application.zomato.databinding.GoldProfileHeaderBinding;
import com.application.zomato.databinding.ItemFooterType1Binding;
import com.application.zomato.databinding.ItemGoldImageBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBinding;
import com.application.zomato.databinding.ItemHomeSmallCardBottomTitleBinding;
import com.application.zomato.databinding.ItemHorizontalPlanBinding;
import com.application.zomato.databinding.ItemPlanHeaderBinding;
import com.application.zomato.databinding.ItemPlanSearchBinding;
import com.application.zomato.databinding.ItemPlanStoryBinding;
import com.application.zomato.databinding.ItemPlanTutorialBinding;
import com.application.zomato.databinding.ItemPredictedLocationBinding;
import com.application.zomato.databinding.ItemResInfoBarBinding;
import com.application.zomato.databinding.ItemResSectionFooterBinding;
import com.application.zomato.databinding.ItemResSimilarRestaurantsBinding;
import com.application.zomato.databinding.ItemResUpcomingBookingBinding;
import com.application.zomato.databinding.ItemSearchLabelBinding;
import com.application.zomato.databinding.ItemSeperatorBinding;
import com.application.zomato.databinding.ItemSuspendedPlanSectionBinding;
import com.application.zomato.databinding.PlanListBinding;
import com.application.zomato.databinding.ItemVerticalPlanElementBinding;
import com.application.zomato.databinding.ItemVerticalPlanSearchBinding;
import com.application.zomato.databinding.LayoutDummyBinding;
import com.application.zomato.databinding.LayoutEventSnippetBinding;
import com.application.zomato.databinding.LayoutFeedBlogBinding;
import com.application.zomato.databinding.LayoutFeedPhotoBinding;
import com.application.zomato.databinding.LayoutFeedRatingBinding;
import com.application.zomato.databinding.LayoutFeedReviewBinding;
import com.application.zomato.databinding.LayoutFeedSocialSnippetBinding;
import com.application.zomato.databinding.LayoutFeedSubzoneExpertBinding;
import com.application.zomato.databinding.LayoutGoldActivatedBinding;
import com.application.zomato.databinding.LayoutGoldCardBinding;
import com.application.zomato.databinding.LayoutGoldDisclaimerBinding;
import com.application.zomato.databinding.LayoutGoldImageBinding;
import com.application.zomato.databinding.LayoutGoldRenewalBinding;
import com.application.zomato.databinding.LayoutGoldTextViewBinding;
import com.application.zomato.databinding.UnlockFlowBinding;
import com.application.zomato.databinding.LayoutImageSelectionBinding;
import com.application.zomato.databinding.LayoutMagicCellBinding;
import com.application.zomato.databinding.LayoutPhotoRowBinding;
import com.application.zomato.databinding.LayoutPreferenceItemBinding;
import com.application.zomato.databinding.LayoutRatingSnippetItemBinding;
import com.application.zomato.databinding.LayoutReviewDraftItemBinding;
import com.application.zomato.databinding.LayoutVideoRecyclerViewBinding;
import com.application.zomato.databinding.ConnectOptionsBinding;
import com.application.zomato.databinding.ListItemGoldVatNumberBinding;
import com.application.zomato.databinding.ListItemKeyValueBinding;
import com.application.zomato.databinding.ListItemSpaceBinding;
import com.application.zomato.databinding.LoginOtpBinding;
import com.application.zomato.databinding.LoginSignupBinding;
import com.application.zomato.databinding.LoginVerifyBinding;
import com.application.zomato.databinding.MembershipHeaderBinding;
import com.application.zomato.databinding.NitroSelectCityMsgItemBinding;
import com.application.zomato.databinding.NpsReviewPageItemsFragmentBinding;
import com.application.zomato.databinding.PersonalDetailsLayoutBinding;
import com.application.zomato.databinding.RatingButtonItemBinding;
import com.application.zomato.databinding.RatingScaleItemViewBinding;
import com.application.zomato.databinding.RecyclerviewOverlayContainerBinding;
import com.application.zomato.databinding.RedUnlockBottomSheetBinding;
import com.application.zomato.databinding.UserActionButtonBinding;
import com.application.zomato.databinding.RestaurantItemBinding;
import com.application.zomato.databinding.ReviewSocialActionSnippetBinding;
import com.application.zomato.databinding.SearchPageLayoutBinding;
import com.application.zomato.databinding.ShimmerMenuBinding;
import com.application.zomato.databinding.ShimmerMenuHeaderV2Binding;
import com.application.zomato.databinding.ShimmerOrpBinding;
import com.application.zomato.databinding.ShimmerOrpGroceryBinding;
import com.application.zomato.databinding.ShimmerRestaurantFooterBinding;
import com.application.zomato.databinding.SneakpeekHeaderBinding;
import com.application.zomato.databinding.TileProfileHeaderBusinessactionBinding;
import com.application.zomato.databinding.TileProfileHeaderExpertisePillBinding;
import com.application.zomato.databinding.UserBeenHereItemBinding;
import com.application.zomato.databinding.UserCollectionDetailEmptyLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All five overrides are final and keep no instance state, so every instance answers the same way.
 * The only shared state is the two static tables, layoutIds and LayoutTagLookup.layoutTagIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local indices that getDataBinder switches on.
     * SparseIntArray.get returns 0 for a missing key, so index 0 is never assigned: it serves as
     * the not-found marker tested in both getDataBinder overloads. The argument 88 is only an
     * initial capacity, equal to the number of puts below. The field is public and mutable, so a
     * put made anywhere else would change how every later call dispatches.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(88);

    // Maps each layout resource to its local index (1..88) used by the binder switches.
    static {
        // Index 1 is the lowest value, and (1 - 1) / 50 = 0 places it in the first group of
        // getDataBinder's outer switch.
        layoutIds.put(R.layout.activity_daily_n_text_menu, 1);
        layoutIds.put(R.layout.activity_gold_rating, 2);
        layoutIds.put(R.layout.activity_gold_unlock, 3);
        layoutIds.put(R.layout.activity_nitro_bookmarks, 4);
        layoutIds.put(R.layout.activity_nps_review, 5);
        // Index 6 belongs to activity_res_menu_cart, but its case constructs
        // RestaurantMenuBinding. The class name does not follow the layout name, so find the case
        // by index, not by class name, when changing this layout.
        layoutIds.put(R.layout.activity_res_menu_cart, 6);
        layoutIds.put(R.layout.activity_tabbed_restaurant, 7);
        layoutIds.put(R.layout.activity_user_follow, 8);
        layoutIds.put(R.layout.collection_header_title_subtitle, 9);
        layoutIds.put(R.layout.faq_section_item, 10);
        layoutIds.put(R.layout.fragment_cover_photo, 11);
        // fragment_daily_n_text_menu shares its tail with index 1, activity_daily_n_text_menu.
        // Only the full tag string tells the two apart, and the cases compare the whole string.
        layoutIds.put(R.layout.fragment_daily_n_text_menu, 12);
        layoutIds.put(R.layout.fragment_feed_list, 13);
        layoutIds.put(R.layout.fragment_gold_cart, 14);
        layoutIds.put(R.layout.fragment_tr_booking, 15);
        layoutIds.put(R.layout.fragment_video_recycler_view, 16);
        layoutIds.put(R.layout.gold_profile_header, 17);
        // The layout name already ends in _1, and the tag for it still gets _0 appended, giving
        // "layout/item_footer_type_1_0" in both the case and the lookup table.
        layoutIds.put(R.layout.item_footer_type_1, 18);
        layoutIds.put(R.layout.item_gold_image, 19);
        layoutIds.put(R.layout.item_home_small_card, 20);
        layoutIds.put(R.layout.item_home_small_card_bottom_title, 21);
        layoutIds.put(R.layout.item_horizontal_plan, 22);
        layoutIds.put(R.layout.item_plan_header, 23);
        layoutIds.put(R.layout.item_plan_search, 24);
        layoutIds.put(R.layout.item_plan_story, 25);
        layoutIds.put(R.layout.item_plan_tutorial, 26);
        layoutIds.put(R.layout.item_predicted_location, 27);
        layoutIds.put(R.layout.item_res_info_bar, 28);
        layoutIds.put(R.layout.item_res_section_footer, 29);
        layoutIds.put(R.layout.item_res_similar_restaurants, 30);
        layoutIds.put(R.layout.item_res_upcoming_booking, 31);
        layoutIds.put(R.layout.item_search_label, 32);
        layoutIds.put(R.layout.item_seperator, 33);
        layoutIds.put(R.layout.item_suspended_plan_section, 34);
        // Index 35 belongs to item_vertical_plan, whose case constructs PlanListBinding. The class
        // name does not follow the layout name.
        layoutIds.put(R.layout.item_vertical_plan, 35);
        layoutIds.put(R.layout.item_vertical_plan_element, 36);
        // item_vertical_plan_search has index 37. The tags for indices 35, 36 and 37 share a
        // prefix, and each case needs an exact match, so none of them is taken for another.
        layoutIds.put(R.layout.item_vertical_plan_search, 37);
        layoutIds.put(R.layout.layout_dummy, 38);
        layoutIds.put(R.layout.layout_event_snippet, 39);
        layoutIds.put(R.layout.layout_feed_blog, 40);
        layoutIds.put(R.layout.layout_feed_photo, 41);
        layoutIds.put(R.layout.layout_feed_rating, 42);
        layoutIds.put(R.layout.layout_feed_review, 43);
        layoutIds.put(R.layout.layout_feed_social_snippet, 44);
        layoutIds.put(R.layout.layout_feed_subzone_expert, 45);
        layoutIds.put(R.layout.layout_gold_activated, 46);
        layoutIds.put(R.layout.layout_gold_card, 47);
        layoutIds.put(R.layout.layout_gold_disclaimer, 48);
        layoutIds.put(R.layout.layout_gold_image, 49);
        // Index 50 is the last one in group 0, since (50 - 1) / 50 = 0. Its case sits at the end
        // of the first inner switch.
        layoutIds.put(R.layout.layout_gold_renewal, 50);
        // Index 51 opens group 1, since (51 - 1) / 50 = 1. Renumbering a layout across this
        // boundary means moving its case into the other inner switch, or the index falls to a
        // break and the method returns null.
        layoutIds.put(R.layout.layout_gold_text_view, 51);
        // Index 52 belongs to layout_gold_user_profile, whose case constructs UnlockFlowBinding.
        // The tag still uses the layout name.
        layoutIds.put(R.layout.layout_gold_user_profile, 52);
        layoutIds.put(R.layout.layout_image_selection, 53);
        layoutIds.put(R.layout.layout_magic_cell, 54);
        layoutIds.put(R.layout.layout_photo_row, 55);
        layoutIds.put(R.layout.layout_preference_item, 56);
        layoutIds.put(R.layout.layout_rating_snippet_item, 57);
        layoutIds.put(R.layout.layout_review_draft_item, 58);
        layoutIds.put(R.layout.layout_video_recycler_view, 59);
        // Index 60 belongs to link_email_layout, whose case constructs ConnectOptionsBinding. The
        // tag follows the layout name.
        layoutIds.put(R.layout.link_email_layout, 60);
        layoutIds.put(R.layout.list_item_gold_vat_number, 61);
        layoutIds.put(R.layout.list_item_key_value, 62);
        layoutIds.put(R.layout.list_item_space, 63);
        layoutIds.put(R.layout.login_otp, 64);
        layoutIds.put(R.layout.login_signup, 65);
        layoutIds.put(R.layout.login_verify, 66);
        layoutIds.put(R.layout.membership_header, 67);
        layoutIds.put(R.layout.nitro_select_city_msg_item, 68);
        layoutIds.put(R.layout.nps_review_page_items_fragment, 69);
        layoutIds.put(R.layout.personal_details_layout, 70);
        layoutIds.put(R.layout.rating_button_item, 71);
        // Index 72 is the only index with a case in the View[] overload of getDataBinder as well
        // as in the single-view one.
        layoutIds.put(R.layout.rating_scale_item_view, 72);
        layoutIds.put(R.layout.recyclerview_overlay_container, 73);
        layoutIds.put(R.layout.red_unlock_bottom_sheet, 74);
        // Index 75 belongs to res_info_bar_button_layout, whose case constructs
        // UserActionButtonBinding.
        layoutIds.put(R.layout.res_info_bar_button_layout, 75);
        layoutIds.put(R.layout.restaurant_item, 76);
        layoutIds.put(R.layout.review_social_action_snippet, 77);
        layoutIds.put(R.layout.search_page_layout, 78);
        layoutIds.put(R.layout.shimmer_menu, 79);
        layoutIds.put(R.layout.shimmer_menu_header_v2, 80);
        layoutIds.put(R.layout.shimmer_orp, 81);
        layoutIds.put(R.layout.shimmer_orp_grocery, 82);
        layoutIds.put(R.layout.shimmer_restaurant_footer, 83);
        layoutIds.put(R.layout.sneakpeek_header, 84);
        layoutIds.put(R.layout.tile_profile_header_businessaction, 85);
        layoutIds.put(R.layout.tile_profile_header_expertise_pill, 86);
        layoutIds.put(R.layout.user_been_here_item, 87);
        // 88 is the highest index, and (88 - 1) / 50 = 1. Any new index up to 100 still lands in
        // group 1. Index 101 would give group 2, which has no case in getDataBinder, so such a
        // layout would always return null.
        layoutIds.put(R.layout.user_collection_detail_empty_layout, 88);
    }

    /**
     * Holds the table from tag strings to layout ids that getLayoutId reads. As a nested class
     * with its own static initializer, it is initialized on first use of layoutTagIds, not when
     * the outer class loads. In the shown code, that first use is the first getLayoutId call with
     * a non-null tag.
     */
    public static final class LayoutTagLookup {
        /**
         * Keys are the same "layout/<name>_0" strings that getDataBinder compares against view
         * tags, and values are R.layout ids. The argument 88 is only a starting capacity; HashMap
         * rounds it up to a power of two, a table of 128 buckets. The field is public and mutable,
         * and getLayoutId reads it with no copy.
         */
        public static final HashMap<String, Integer> layoutTagIds = new HashMap<>(88);

        static {
            // Each call hands d_2.x the map with two layouts, passing the first layout id, the
            // map, its tag, then the second layout id and its tag. The 44 calls name the 88
            // layouts of layoutIds in the same order. A new layout needs the same argument order
            // and the same tag text as its case in getDataBinder.
            d_2.x(R.layout.activity_daily_n_text_menu, layoutTagIds, "layout/activity_daily_n_text_menu_0", R.layout.activity_gold_rating, "layout/activity_gold_rating_0");
            d_2.x(R.layout.activity_gold_unlock, layoutTagIds, "layout/activity_gold_unlock_0", R.layout.activity_nitro_bookmarks, "layout/activity_nitro_bookmarks_0");
            d_2.x(R.layout.activity_nps_review, layoutTagIds, "layout/activity_nps_review_0", R.layout.activity_res_menu_cart, "layout/activity_res_menu_cart_0");
            d_2.x(R.layout.activity_tabbed_restaurant, layoutTagIds, "layout/activity_tabbed_restaurant_0", R.layout.activity_user_follow, "layout/activity_user_follow_0");
            d_2.x(R.layout.collection_header_title_subtitle, layoutTagIds, "layout/collection_header_title_subtitle_0", R.layout.faq_section_item, "layout/faq_section_item_0");
            d_2.x(R.layout.fragment_cover_photo, layoutTagIds, "layout/fragment_cover_photo_0", R.layout.fragment_daily_n_text_menu, "layout/fragment_daily_n_text_menu_0");
            d_2.x(R.layout.fragment_feed_list, layoutTagIds, "layout/fragment_feed_list_0", R.layout.fragment_gold_cart, "layout/fragment_gold_cart_0");
            d_2.x(R.layout.fragment_tr_booking, layoutTagIds, "layout/fragment_tr_booking_0", R.layout.fragment_video_recycler_view, "layout/fragment_video_recycler_view_0");
            d_2.x(R.layout.gold_profile_header, layoutTagIds, "layout/gold_profile_header_0", R.layout.item_footer_type_1, "layout/item_footer_type_1_0");
            d_2.x(R.layout.item_gold_image, layoutTagIds, "layout/item_gold_image_0", R.layout.item_home_small_card, "layout/item_home_small_card_0");
            d_2.x(R.layout.item_home_small_card_bottom_title, layoutTagIds, "layout/item_home_small_card_bottom_title_0", R.layout.item_horizontal_plan, "layout/item_horizontal_plan_0");
            d_2.x(R.layout.item_plan_header, layoutTagIds, "layout/item_plan_header_0", R.layout.item_plan_search, "layout/item_plan_search_0");
            d_2.x(R.layout.item_plan_story, layoutTagIds, "layout/item_plan_story_0", R.layout.item_plan_tutorial, "layout/item_plan_tutorial_0");
            d_2.x(R.layout.item_predicted_location, layoutTagIds, "layout/item_predicted_location_0", R.layout.item_res_info_bar, "layout/item_res_info_bar_0");
            d_2.x(R.layout.item_res_section_footer, layoutTagIds, "layout/item_res_section_footer_0", R.layout.item_res_similar_restaurants, "layout/item_res_similar_restaurants_0");
            d_2.x(R.layout.item_res_upcoming_booking, layoutTagIds, "layout/item_res_upcoming_booking_0", R.layout.item_search_label, "layout/item_search_label_0");
            d_2.x(R.layout.item_seperator, layoutTagIds, "layout/item_seperator_0", R.layout.item_suspended_plan_section, "layout/item_suspended_plan_section_0");
            d_2.x(R.layout.item_vertical_plan, layoutTagIds, "layout/item_vertical_plan_0", R.layout.item_vertical_plan_element, "layout/item_vertical_plan_element_0");
            d_2.x(R.layout.item_vertical_plan_search, layoutTagIds, "layout/item_vertical_plan_search_0", R.layout.layout_dummy, "layout/layout_dummy_0");
            d_2.x(R.layout.layout_event_snippet, layoutTagIds, "layout/layout_event_snippet_0", R.layout.layout_feed_blog, "layout/layout_feed_blog_0");
            d_2.x(R.layout.layout_feed_photo, layoutTagIds, "layout/layout_feed_photo_0", R.layout.layout_feed_rating, "layout/layout_feed_rating_0");
            d_2.x(R.layout.layout_feed_review, layoutTagIds, "layout/layout_feed_review_0", R.layout.layout_feed_social_snippet, "layout/layout_feed_social_snippet_0");
            d_2.x(R.layout.layout_feed_subzone_expert, layoutTagIds, "layout/layout_feed_subzone_expert_0", R.layout.layout_gold_activated, "layout/layout_gold_activated_0");
            d_2.x(R.layout.layout_gold_card, layoutTagIds, "layout/layout_gold_card_0", R.layout.layout_gold_disclaimer, "layout/layout_gold_disclaimer_0");
            d_2.x(R.layout.layout_gold_image, layoutTagIds, "layout/layout_gold_image_0", R.layout.layout_gold_renewal, "layout/layout_gold_renewal_0");
            // layout_gold_user_profile is passed with its own tag. getDataBinder binds that tag
            // with UnlockFlowBinding, but the tag string follows the layout name, not the class
            // name.
            d_2.x(R.layout.layout_gold_text_view, layoutTagIds, "layout/layout_gold_text_view_0", R.layout.layout_gold_user_profile, "layout/layout_gold_user_profile_0");
            d_2.x(R.layout.layout_image_selection, layoutTagIds, "layout/layout_image_selection_0", R.layout.layout_magic_cell, "layout/layout_magic_cell_0");
            d_2.x(R.layout.layout_photo_row, layoutTagIds, "layout/layout_photo_row_0", R.layout.layout_preference_item, "layout/layout_preference_item_0");
            d_2.x(R.layout.layout_rating_snippet_item, layoutTagIds, "layout/layout_rating_snippet_item_0", R.layout.layout_review_draft_item, "layout/layout_review_draft_item_0");
            // link_email_layout's tag likewise follows the layout name. getDataBinder builds
            // ConnectOptionsBinding for it.
            d_2.x(R.layout.layout_video_recycler_view, layoutTagIds, "layout/layout_video_recycler_view_0", R.layout.link_email_layout, "layout/link_email_layout_0");
            d_2.x(R.layout.list_item_gold_vat_number, layoutTagIds, "layout/list_item_gold_vat_number_0", R.layout.list_item_key_value, "layout/list_item_key_value_0");
            d_2.x(R.layout.list_item_space, layoutTagIds, "layout/list_item_space_0", R.layout.login_otp, "layout/login_otp_0");
            d_2.x(R.layout.login_signup, layoutTagIds, "layout/login_signup_0", R.layout.login_verify, "layout/login_verify_0");
            d_2.x(R.layout.membership_header, layoutTagIds, "layout/membership_header_0", R.layout.nitro_select_city_msg_item, "layout/nitro_select_city_msg_item_0");
            d_2.x(R.layout.nps_review_page_items_fragment, layoutTagIds, "layout/nps_review_page_items_fragment_0", R.layout.personal_details_layout, "layout/personal_details_layout_0");
            d_2.x(R.layout.rating_button_item, layoutTagIds, "layout/rating_button_item_0", R.layout.rating_scale_item_view, "layout/rating_scale_item_view_0");
            d_2.x(R.layout.recyclerview_overlay_container, layoutTagIds, "layout/recyclerview_overlay_container_0", R.layout.red_unlock_bottom_sheet, "layout/red_unlock_bottom_sheet_0");
            // res_info_bar_button_layout is paired with restaurant_item here. The pairing only
            // groups arguments and has no link to how getDataBinder dispatches.
            d_2.x(R.layout.res_info_bar_button_layout, layoutTagIds, "layout/res_info_bar_button_layout_0", R.layout.restaurant_item, "layout/restaurant_item_0");
            d_2.x(R.layout.review_social_action_snippet, layoutTagIds, "layout/review_social_action_snippet_0", R.layout.search_page_layout, "layout/search_page_layout_0");
            d_2.x(R.layout.shimmer_menu, layoutTagIds, "layout/shimmer_menu_0", R.layout.shimmer_menu_header_v2, "layout/shimmer_menu_header_v2_0");
            d_2.x(R.layout.shimmer_orp, layoutTagIds, "layout/shimmer_orp_0", R.layout.shimmer_orp_grocery, "layout/shimmer_orp_grocery_0");
            d_2.x(R.layout.shimmer_restaurant_footer, layoutTagIds, "layout/shimmer_restaurant_footer_0", R.layout.sneakpeek_header, "layout/sneakpeek_header_0");
            d_2.x(R.layout.tile_profile_header_businessaction, layoutTagIds, "layout/tile_profile_header_businessaction_0", R.layout.tile_profile_header_expertise_pill, "layout/tile_profile_header_expertise_pill_0");
            // The last call names indices 87 and 88. With an odd layout count, the final call
            // could not be written in this two-layout form.
            d_2.x(R.layout.user_been_here_item, layoutTagIds, "layout/user_been_here_item_0", R.layout.user_collection_detail_empty_layout, "layout/user_collection_detail_empty_layout_0");
        }
    }

    /**
     * Builds the binding for one root view. Example: the id of item_seperator gives index 33, the
     * group is (33 - 1) / 50 = 0, and a tag equal to "layout/item_seperator_0" returns a new
     * ItemSeperatorBinding. Unknown ids return null without reading the view. A known id with a
     * null tag throws RuntimeException, and any other mismatch throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for any id absent from layoutIds, such as 0 itself or
        // layouts that are not listed here.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Indices start at 1, so this test separates listed layouts from the 0 not-found result.
        // Because the view is not read before this point, an unlisted layout returns null even
        // when view is null.
        if (localizedLayoutId > 0) {
            // The tag is read only for listed layouts, and a null view reaches this line and
            // throws NullPointerException.
            Object tag = view.getTag();
            // A listed layout without a tag fails here instead of returning null. The caller
            // therefore cannot mistake an untagged view for a layout this class does not handle.
            if (tag == null) throw new RuntimeException("view must have a tag");

            // Local indices are split into groups of 50.
            switch ((localizedLayoutId - 1) / 50) {
                // Group 0 covers indices 1 through 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0. The
                // inner switch then picks the exact index.
                case 0: {
                    switch (localizedLayoutId) {
                        // Every case follows this shape: equals is called on the string literal,
                        // so the tag may be any object, and a non-String tag simply fails the
                        // test. Any other tag, even one that differs in one character, goes to the
                        // throw below.
                        case 1: {
                            if ("layout/activity_daily_n_text_menu_0".equals(tag)) {
                                return new ActivityDailyNTextMenuBinding(bindingComponent, view);
                            }
                            // The exception message comes from DispatchingCallback.textWithValue,
                            // which gets the received tag and fixed text naming the layout. That
                            // text tells which case rejected the view.
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_daily_n_text_menu is invalid. Received: "));
                        }
                        case 2: {
                            if ("layout/activity_gold_rating_0".equals(tag)) {
                                return new ActivityGoldRatingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_gold_rating is invalid. Received: "));
                        }
                        case 3: {
                            if ("layout/activity_gold_unlock_0".equals(tag)) {
                                return new ActivityGoldUnlockBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_gold_unlock is invalid. Received: "));
                        }
                        case 4: {
                            if ("layout/activity_nitro_bookmarks_0".equals(tag)) {
                                return new ActivityNitroBookmarksBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_nitro_bookmarks is invalid. Received: "));
                        }
                        case 5: {
                            if ("layout/activity_nps_review_0".equals(tag)) {
                                return new ActivityNpsReviewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_nps_review is invalid. Received: "));
                        }
                        // Index 6 is activity_res_menu_cart. The tag check uses the layout name,
                        // and the object built is a RestaurantMenuBinding.
                        case 6: {
                            if ("layout/activity_res_menu_cart_0".equals(tag)) {
                                return new RestaurantMenuBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_res_menu_cart is invalid. Received: "));
                        }
                        case 7: {
                            if ("layout/activity_tabbed_restaurant_0".equals(tag)) {
                                return new ActivityTabbedRestaurantBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_tabbed_restaurant is invalid. Received: "));
                        }
                        case 8: {
                            if ("layout/activity_user_follow_0".equals(tag)) {
                                return new ActivityUserFollowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for activity_user_follow is invalid. Received: "));
                        }
                        case 9: {
                            if ("layout/collection_header_title_subtitle_0".equals(tag)) {
                                return new CollectionHeaderTitleSubtitleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for collection_header_title_subtitle is invalid. Received: "));
                        }
                        case 10: {
                            if ("layout/faq_section_item_0".equals(tag)) {
                                return new FaqSectionItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for faq_section_item is invalid. Received: "));
                        }
                        case 11: {
                            if ("layout/fragment_cover_photo_0".equals(tag)) {
                                return new FragmentCoverPhotoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for fragment_cover_photo is invalid. Received: "));
                        }
                        case 12: {
                            if ("layout/fragment_daily_n_text_menu_0".equals(tag)) {
                                return new FragmentDailyNTextMenuBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for fragment_daily_n_text_menu is invalid. Received: "));
                        }
                        // Example: index 13 gives (13 - 1) / 50 = 0, so group 0, and the tag must
                        // equal "layout/fragment_feed_list_0" exactly.
                        case 13: {
                            if ("layout/fragment_feed_list_0".equals(tag)) {
                                return new FragmentFeedListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for fragment_feed_list is invalid. Received: "));
                        }
                        case 14: {
                            if ("layout/fragment_gold_cart_0".equals(tag)) {
                                return new FragmentGoldCartBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for fragment_gold_cart is invalid. Received: "));
                        }
                        case 15: {
                            if ("layout/fragment_tr_booking_0".equals(tag)) {
                                return new FragmentTrBookingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for fragment_tr_booking is invalid. Received: "));
                        }
                        case 16: {
                            if ("layout/fragment_video_recycler_view_0".equals(tag)) {
                                return new FragmentVideoRecyclerViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for fragment_video_recycler_view is invalid. Received: "));
                        }
                        case 17: {
                            if ("layout/gold_profile_header_0".equals(tag)) {
                                return new GoldProfileHeaderBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for gold_profile_header is invalid. Received: "));
                        }
                        // The tag for item_footer_type_1 ends in "_1_0". Only the trailing _0 is
                        // common to every tag; the _1 is part of the layout name.
                        case 18: {
                            if ("layout/item_footer_type_1_0".equals(tag)) {
                                return new ItemFooterType1Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_footer_type_1 is invalid. Received: "));
                        }
                        case 19: {
                            if ("layout/item_gold_image_0".equals(tag)) {
                                return new ItemGoldImageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_gold_image is invalid. Received: "));
                        }
                        // item_home_small_card's tag is a prefix of the tag checked in case 21.
                        // The equals test keeps the longer tag from matching here, and the
                        // reverse.
                        case 20: {
                            if ("layout/item_home_small_card_0".equals(tag)) {
                                return new ItemHomeSmallCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_home_small_card is invalid. Received: "));
                        }
                        case 21: {
                            if ("layout/item_home_small_card_bottom_title_0".equals(tag)) {
                                return new ItemHomeSmallCardBottomTitleBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_home_small_card_bottom_title is invalid. Received: "));
                        }
                        case 22: {
                            if ("layout/item_horizontal_plan_0".equals(tag)) {
                                return new ItemHorizontalPlanBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_horizontal_plan is invalid. Received: "));
                        }
                        case 23: {
                            if ("layout/item_plan_header_0".equals(tag)) {
                                return new ItemPlanHeaderBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_plan_header is invalid. Received: "));
                        }
                        case 24: {
                            if ("layout/item_plan_search_0".equals(tag)) {
                                return new ItemPlanSearchBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_plan_search is invalid. Received: "));
                        }
                        case 25: {
                            if ("layout/item_plan_story_0".equals(tag)) {
                                return new ItemPlanStoryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_plan_story is invalid. Received: "));
                        }
                        case 26: {
                            if ("layout/item_plan_tutorial_0".equals(tag)) {
                                return new ItemPlanTutorialBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_plan_tutorial is invalid. Received: "));
                        }
                        case 27: {
                            if ("layout/item_predicted_location_0".equals(tag)) {
                                return new ItemPredictedLocationBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_predicted_location is invalid. Received: "));
                        }
                        case 28: {
                            if ("layout/item_res_info_bar_0".equals(tag)) {
                                return new ItemResInfoBarBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_info_bar is invalid. Received: "));
                        }
                        case 29: {
                            if ("layout/item_res_section_footer_0".equals(tag)) {
                                return new ItemResSectionFooterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_section_footer is invalid. Received: "));
                        }
                        case 30: {
                            if ("layout/item_res_similar_restaurants_0".equals(tag)) {
                                return new ItemResSimilarRestaurantsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_similar_restaurants is invalid. Received: "));
                        }
                        case 31: {
                            if ("layout/item_res_upcoming_booking_0".equals(tag)) {
                                return new ItemResUpcomingBookingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_res_upcoming_booking is invalid. Received: "));
                        }
                        case 32: {
                            if ("layout/item_search_label_0".equals(tag)) {
                                return new ItemSearchLabelBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_search_label is invalid. Received: "));
                        }
                        // The literal must match the resource name character for character, with
                        // the same spelling as the item_seperator entry in LayoutTagLookup.
                        // Otherwise getLayoutId and getDataBinder would disagree.
                        case 33: {
                            if ("layout/item_seperator_0".equals(tag)) {
                                return new ItemSeperatorBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_seperator is invalid. Received: "));
                        }
                        case 34: {
                            if ("layout/item_suspended_plan_section_0".equals(tag)) {
                                return new ItemSuspendedPlanSectionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_suspended_plan_section is invalid. Received: "));
                        }
                        // Index 35 is item_vertical_plan, bound with PlanListBinding. Cases 36 and
                        // 37 check longer tags that start with the same text.
                        case 35: {
                            if ("layout/item_vertical_plan_0".equals(tag)) {
                                return new PlanListBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_vertical_plan is invalid. Received: "));
                        }
                        case 36: {
                            if ("layout/item_vertical_plan_element_0".equals(tag)) {
                                return new ItemVerticalPlanElementBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_vertical_plan_element is invalid. Received: "));
                        }
                        case 37: {
                            if ("layout/item_vertical_plan_search_0".equals(tag)) {
                                return new ItemVerticalPlanSearchBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for item_vertical_plan_search is invalid. Received: "));
                        }
                        // layout_dummy follows the same check as every other case. Its binding is
                        // created only when the tag is exactly "layout/layout_dummy_0".
                        case 38: {
                            if ("layout/layout_dummy_0".equals(tag)) {
                                return new LayoutDummyBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_dummy is invalid. Received: "));
                        }
                        case 39: {
                            if ("layout/layout_event_snippet_0".equals(tag)) {
                                return new LayoutEventSnippetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_event_snippet is invalid. Received: "));
                        }
                        case 40: {
                            if ("layout/layout_feed_blog_0".equals(tag)) {
                                return new LayoutFeedBlogBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_blog is invalid. Received: "));
                        }
                        case 41: {
                            if ("layout/layout_feed_photo_0".equals(tag)) {
                                return new LayoutFeedPhotoBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_photo is invalid. Received: "));
                        }
                        case 42: {
                            if ("layout/layout_feed_rating_0".equals(tag)) {
                                return new LayoutFeedRatingBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_rating is invalid. Received: "));
                        }
                        case 43: {
                            if ("layout/layout_feed_review_0".equals(tag)) {
                                return new LayoutFeedReviewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_review is invalid. Received: "));
                        }
                        case 44: {
                            if ("layout/layout_feed_social_snippet_0".equals(tag)) {
                                return new LayoutFeedSocialSnippetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_social_snippet is invalid. Received: "));
                        }
                        case 45: {
                            if ("layout/layout_feed_subzone_expert_0".equals(tag)) {
                                return new LayoutFeedSubzoneExpertBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_feed_subzone_expert is invalid. Received: "));
                        }
                        case 46: {
                            if ("layout/layout_gold_activated_0".equals(tag)) {
                                return new LayoutGoldActivatedBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_activated is invalid. Received: "));
                        }
                        case 47: {
                            if ("layout/layout_gold_card_0".equals(tag)) {
                                return new LayoutGoldCardBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_card is invalid. Received: "));
                        }
                        case 48: {
                            if ("layout/layout_gold_disclaimer_0".equals(tag)) {
                                return new LayoutGoldDisclaimerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_disclaimer is invalid. Received: "));
                        }
                        case 49: {
                            if ("layout/layout_gold_image_0".equals(tag)) {
                                return new LayoutGoldImageBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_image is invalid. Received: "));
                        }
                        // Index 50 is the last case of this inner switch. Index 51 never arrives
                        // here, because the outer switch sends it to group 1.
                        case 50: {
                            if ("layout/layout_gold_renewal_0".equals(tag)) {
                                return new LayoutGoldRenewalBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_renewal is invalid. Received: "));
                        }
                    }
                    // Reached only for an index in group 0 with no case. Indices 1 through 50 each
                    // have one, so values taken from layoutIds do not get here. Other values would
                    // fall through to the null return.
                    break;
                }
                // By the arithmetic, group 1 spans indices 51 through 100: (51 - 1) / 50 = 1 and
                // (100 - 1) / 50 = 1. Only 51 through 88 have cases; any other index in that span
                // falls to the break and returns null.
                case 1: {
                    switch (localizedLayoutId) {
                        // Example: index 51 gives (51 - 1) / 50 = 1, so the outer switch picks
                        // group 1. The tag must equal "layout/layout_gold_text_view_0".
                        case 51: {
                            if ("layout/layout_gold_text_view_0".equals(tag)) {
                                return new LayoutGoldTextViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_text_view is invalid. Received: "));
                        }
                        // Index 52 is layout_gold_user_profile, bound with UnlockFlowBinding while
                        // the tag keeps the layout name.
                        case 52: {
                            if ("layout/layout_gold_user_profile_0".equals(tag)) {
                                return new UnlockFlowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_gold_user_profile is invalid. Received: "));
                        }
                        case 53: {
                            if ("layout/layout_image_selection_0".equals(tag)) {
                                return new LayoutImageSelectionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_image_selection is invalid. Received: "));
                        }
                        case 54: {
                            if ("layout/layout_magic_cell_0".equals(tag)) {
                                return new LayoutMagicCellBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_magic_cell is invalid. Received: "));
                        }
                        case 55: {
                            if ("layout/layout_photo_row_0".equals(tag)) {
                                return new LayoutPhotoRowBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_photo_row is invalid. Received: "));
                        }
                        case 56: {
                            if ("layout/layout_preference_item_0".equals(tag)) {
                                return new LayoutPreferenceItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_preference_item is invalid. Received: "));
                        }
                        case 57: {
                            if ("layout/layout_rating_snippet_item_0".equals(tag)) {
                                return new LayoutRatingSnippetItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_rating_snippet_item is invalid. Received: "));
                        }
                        case 58: {
                            if ("layout/layout_review_draft_item_0".equals(tag)) {
                                return new LayoutReviewDraftItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_review_draft_item is invalid. Received: "));
                        }
                        case 59: {
                            if ("layout/layout_video_recycler_view_0".equals(tag)) {
                                return new LayoutVideoRecyclerViewBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for layout_video_recycler_view is invalid. Received: "));
                        }
                        // Index 60 is link_email_layout, bound with ConnectOptionsBinding.
                        case 60: {
                            if ("layout/link_email_layout_0".equals(tag)) {
                                return new ConnectOptionsBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for link_email_layout is invalid. Received: "));
                        }
                        case 61: {
                            if ("layout/list_item_gold_vat_number_0".equals(tag)) {
                                return new ListItemGoldVatNumberBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for list_item_gold_vat_number is invalid. Received: "));
                        }
                        case 62: {
                            if ("layout/list_item_key_value_0".equals(tag)) {
                                return new ListItemKeyValueBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for list_item_key_value is invalid. Received: "));
                        }
                        case 63: {
                            if ("layout/list_item_space_0".equals(tag)) {
                                return new ListItemSpaceBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for list_item_space is invalid. Received: "));
                        }
                        case 64: {
                            if ("layout/login_otp_0".equals(tag)) {
                                return new LoginOtpBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for login_otp is invalid. Received: "));
                        }
                        case 65: {
                            if ("layout/login_signup_0".equals(tag)) {
                                return new LoginSignupBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for login_signup is invalid. Received: "));
                        }
                        case 66: {
                            if ("layout/login_verify_0".equals(tag)) {
                                return new LoginVerifyBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for login_verify is invalid. Received: "));
                        }
                        case 67: {
                            if ("layout/membership_header_0".equals(tag)) {
                                return new MembershipHeaderBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for membership_header is invalid. Received: "));
                        }
                        case 68: {
                            if ("layout/nitro_select_city_msg_item_0".equals(tag)) {
                                return new NitroSelectCityMsgItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for nitro_select_city_msg_item is invalid. Received: "));
                        }
                        case 69: {
                            if ("layout/nps_review_page_items_fragment_0".equals(tag)) {
                                return new NpsReviewPageItemsFragmentBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for nps_review_page_items_fragment is invalid. Received: "));
                        }
                        case 70: {
                            if ("layout/personal_details_layout_0".equals(tag)) {
                                return new PersonalDetailsLayoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for personal_details_layout is invalid. Received: "));
                        }
                        case 71: {
                            if ("layout/rating_button_item_0".equals(tag)) {
                                return new RatingButtonItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for rating_button_item is invalid. Received: "));
                        }
                        // This constructor takes a View array, so the single root view is wrapped
                        // in a one-element array. The View[] overload below passes the caller's
                        // whole array to the same constructor, and both overloads check the same
                        // tag string.
                        case 72: {
                            if ("layout/rating_scale_item_view_0".equals(tag)) {
                                return new RatingScaleItemViewBinding(bindingComponent, new View[]{view});
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for rating_scale_item_view is invalid. Received: "));
                        }
                        case 73: {
                            if ("layout/recyclerview_overlay_container_0".equals(tag)) {
                                return new RecyclerviewOverlayContainerBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for recyclerview_overlay_container is invalid. Received: "));
                        }
                        case 74: {
                            if ("layout/red_unlock_bottom_sheet_0".equals(tag)) {
                                return new RedUnlockBottomSheetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for red_unlock_bottom_sheet is invalid. Received: "));
                        }
                        // Index 75 is res_info_bar_button_layout, bound with
                        // UserActionButtonBinding.
                        case 75: {
                            if ("layout/res_info_bar_button_layout_0".equals(tag)) {
                                return new UserActionButtonBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for res_info_bar_button_layout is invalid. Received: "));
                        }
                        case 76: {
                            if ("layout/restaurant_item_0".equals(tag)) {
                                return new RestaurantItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for restaurant_item is invalid. Received: "));
                        }
                        case 77: {
                            if ("layout/review_social_action_snippet_0".equals(tag)) {
                                return new ReviewSocialActionSnippetBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for review_social_action_snippet is invalid. Received: "));
                        }
                        case 78: {
                            if ("layout/search_page_layout_0".equals(tag)) {
                                return new SearchPageLayoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for search_page_layout is invalid. Received: "));
                        }
                        // shimmer_menu's tag is a prefix of shimmer_menu_header_v2's in case 80.
                        // The exact equals test keeps them separate.
                        case 79: {
                            if ("layout/shimmer_menu_0".equals(tag)) {
                                return new ShimmerMenuBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_menu is invalid. Received: "));
                        }
                        case 80: {
                            if ("layout/shimmer_menu_header_v2_0".equals(tag)) {
                                return new ShimmerMenuHeaderV2Binding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_menu_header_v2 is invalid. Received: "));
                        }
                        // shimmer_orp and shimmer_orp_grocery in case 82 also share a prefix and
                        // are told apart only by the full string.
                        case 81: {
                            if ("layout/shimmer_orp_0".equals(tag)) {
                                return new ShimmerOrpBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_orp is invalid. Received: "));
                        }
                        case 82: {
                            if ("layout/shimmer_orp_grocery_0".equals(tag)) {
                                return new ShimmerOrpGroceryBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_orp_grocery is invalid. Received: "));
                        }
                        case 83: {
                            if ("layout/shimmer_restaurant_footer_0".equals(tag)) {
                                return new ShimmerRestaurantFooterBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for shimmer_restaurant_footer is invalid. Received: "));
                        }
                        case 84: {
                            if ("layout/sneakpeek_header_0".equals(tag)) {
                                return new SneakpeekHeaderBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for sneakpeek_header is invalid. Received: "));
                        }
                        case 85: {
                            if ("layout/tile_profile_header_businessaction_0".equals(tag)) {
                                return new TileProfileHeaderBusinessactionBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for tile_profile_header_businessaction is invalid. Received: "));
                        }
                        case 86: {
                            if ("layout/tile_profile_header_expertise_pill_0".equals(tag)) {
                                return new TileProfileHeaderExpertisePillBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for tile_profile_header_expertise_pill is invalid. Received: "));
                        }
                        case 87: {
                            if ("layout/user_been_here_item_0".equals(tag)) {
                                return new UserBeenHereItemBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for user_been_here_item is invalid. Received: "));
                        }
                        // Index 88 is the highest assigned index and the last case. A new layout
                        // added after it needs a put in layoutIds, tag arguments in
                        // LayoutTagLookup, and a case here.
                        case 88: {
                            if ("layout/user_collection_detail_empty_layout_0".equals(tag)) {
                                return new UserCollectionDetailEmptyLayoutBinding(bindingComponent, view);
                            }
                            throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for user_collection_detail_empty_layout is invalid. Received: "));
                        }
                    }
                    // As in group 0, reached only for an index with no case in 51 through 100. The
                    // method then returns null.
                    break;
                }
            }
        }
        // Returned for ids missing from layoutIds, and for an index that maps to a group or case
        // with no handler. Callers must be ready for null.
        return null;
    }

    /**
     * Builds the binding when a layout comes as several root views. Only index 72,
     * rating_scale_item_view, has a case. Every other layout returns null here, listed or not,
     * even though the single-view overload would bind it.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, which also keeps the views[0] read below
        // in bounds. A null array throws NullPointerException when its length is read.
        if (views.length == 0) {
            return null;
        }
        // Same table lookup as the single-view overload, with 0 for unlisted ids.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read and checked; tags on the other views in the array
            // are not examined here. A null first element throws NullPointerException.
            Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");

            // With only one case, the index is switched on directly, with no grouping by 50.
            switch (localizedLayoutId) {
                // Example: the id of rating_scale_item_view gives index 72. The tag of views[0]
                // must be "layout/rating_scale_item_view_0", and then the whole array goes to the
                // constructor, not just views[0].
                case 72: {
                    if ("layout/rating_scale_item_view_0".equals(tag)) {
                        return new RatingScaleItemViewBinding(bindingComponent, views);
                    }
                    // A wrong tag on the first view throws, just as a wrong tag on the single view
                    // does in the other overload.
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag, "The tag for rating_scale_item_view is invalid. Received: "));
                }
            }
        }
        // Returned for unlisted ids and for every listed index other than 72.
        return null;
    }

    /**
     * Reverse lookup from a tag string to an R.layout id through LayoutTagLookup. 0 means not
     * found, the same marker getDataBinder gets from SparseIntArray, so feeding a 0 result back
     * into getDataBinder returns null.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Returning here means a null tag never triggers initialization of LayoutTagLookup.
        if (tag == null) {
            return 0;
        }
        // The first lookup initializes LayoutTagLookup and runs its static block before the get.
        Integer tmpVal = LayoutTagLookup.layoutTagIds.get(tag);
        // A missing key gives a null Integer. It is mapped to 0 rather than unboxed, since
        // unboxing null would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns null for every localId. This class keeps no table from those ids to names.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Builds a fresh list with fresh mapper instances on each call, so a caller that keeps or
     * changes the result does not affect later calls. The initial capacity of 14 equals the number
     * of add calls, so the list never grows past its first allocation. The entries keep the order
     * in which they are added.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        // The first entry is the mapper class of the androidx data binding base adapters package,
        // and the next thirteen come from other modules of the program. Each one is reached only
        // through this list; this class does not call into any of them itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calvizo.calvizoCommonsKit.DataBinderMapperImpl());
        result.add(new com.calvizo.commonWidgetizedUiKit.DataBinderMapperImpl());
        result.add(new com.daldelia.quickdelivery.DataBinderMapperImpl());
        result.add(new com.library.zomato.ordering.DataBinderMapperImpl());
        result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
        result.add(new com.zomato.library.locations.DataBinderMapperImpl());
        result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
        result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
        result.add(new com.zomato.ui.android.DataBinderMapperImpl());
        result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
        result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        result.add(new com.zomato.walletkit.DataBinderMapperImpl());
        // The fourteenth and last entry. Adding another module means adding a line here, and
        // raising 14 if the capacity should keep matching the count.
        result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
        // The same list object is handed to the caller, with no unmodifiable wrapper.
        return result;
    }
}
