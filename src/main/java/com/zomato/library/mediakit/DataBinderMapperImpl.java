/*
 * Data-binding mapper for 14 layouts of this module. getDataBinder turns a layout resource id into
 * a local index from 1 to 14 through layoutIdMap. It then checks the root view's tag against the
 * exact "layout/<name>_0" string expected for that index and builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to a layout id, through LayoutNameLookup.
 * collectDependencies names five mappers from other modules that the data-binding framework can
 * use for layouts this one does not know.
 */
package com.zomato.library.mediakit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.camera.core.internal.d_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.extractor.DispatchingCallback;

import com.application.zomato.R;
import com.zomato.library.mediakit.databinding.CompleteSnippetReviewForListBindingImpl;
import com.zomato.library.mediakit.databinding.DetailedReviewTagsLayoutBindingImpl;
import com.zomato.library.mediakit.databinding.ItemLoadingBindingImpl;
import com.zomato.library.mediakit.databinding.ItemSelectedMediaBindingImpl;
import com.zomato.library.mediakit.databinding.ItemTagUserBindingImpl;
import com.zomato.library.mediakit.databinding.LayoutPhotoTextViewBindingImpl;
import com.zomato.library.mediakit.databinding.ManagementCommentLayoutBindingImpl;
import com.zomato.library.mediakit.databinding.MyReviewOptionsLayoutBindingImpl;
import com.zomato.library.mediakit.databinding.ReviewTagPillBindingImpl;
import com.zomato.library.mediakit.databinding.ReviewTagSelectionItemLayoutBindingImpl;
import com.zomato.library.mediakit.databinding.ReviewTextfieldItemLayoutBindingImpl;
import com.zomato.library.mediakit.databinding.SearchTagLoaderShimmerBindingImpl;
import com.zomato.library.mediakit.databinding.WriteReviewLoaderShimmerBindingImpl;
import com.zomato.library.mediakit.databinding.WriteReviewSeparatorLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its local index. SparseIntArray.get returns 0 for an id never
     * put here, and getDataBinder treats 0 as "not one of this mapper's layouts".
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(14);

    public DataBinderMapperImpl() {
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every localId, so this mapper gives no BR id a name.
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        List<DataBinderMapper> dataBinderMappers = new ArrayList<DataBinderMapper>(5);

        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        dataBinderMappers.add(new com.zomato.android.zcommons.DataBinderMapperImpl());

        dataBinderMappers.add(new com.zomato.ui.android.DataBinderMapperImpl());

        dataBinderMappers.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());

        dataBinderMappers.add(new com.zomato.ui.lib.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    static {
        // The indices 1 to 14 must match the case labels in getDataBinder. Adding a layout needs a
        // new entry here, a new case there, and a tag entry in LayoutNameLookup.
        layoutIdMap.put(R.layout.complete_snippet_review_for_list, 1);
        layoutIdMap.put(R.layout.detailed_review_tags_layout, 2);
        layoutIdMap.put(R.layout.item_loading, 3);
        layoutIdMap.put(R.layout.item_selected_media, 4);
        layoutIdMap.put(R.layout.item_tag_user, 5);
        layoutIdMap.put(R.layout.layout_photo_text_view, 6);
        layoutIdMap.put(R.layout.management_comment_layout, 7);
        layoutIdMap.put(R.layout.my_review_options_layout, 8);
        layoutIdMap.put(R.layout.review_tag_pill, 9);
        layoutIdMap.put(R.layout.review_tag_selection_item_layout, 10);
        layoutIdMap.put(R.layout.review_textfield_item_layout, 11);
        layoutIdMap.put(R.layout.search_tag_loader_shimmer, 12);
        layoutIdMap.put(R.layout.write_review_loader_shimmer, 13);
        layoutIdMap.put(R.layout.write_review_separator_layout, 14);
    }


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_loading gives 3, and a layout id from another module gives 0,
        // which skips to the final null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a known layout with an untagged root view
            // throws RuntimeException whichever case it would have taken.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Each case accepts only its exact tag string. For index 3, only
                // "layout/item_loading_0" builds ItemLoadingBindingImpl; any other tag throws
                // IllegalArgumentException with the received tag in the message.
                case  1: {
                    if("layout/complete_snippet_review_for_list_0".equals(tag)) {
                        return new CompleteSnippetReviewForListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for complete_snippet_review_for_list is invalid. Received: "));
                }
                case  2: {
                    if("layout/detailed_review_tags_layout_0".equals(tag)) {
                        return new DetailedReviewTagsLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for detailed_review_tags_layout is invalid. Received: "));
                }
                case  3: {
                    if("layout/item_loading_0".equals(tag)) {
                        return new ItemLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for item_loading is invalid. Received: "));
                }
                case  4: {
                    if("layout/item_selected_media_0".equals(tag)) {
                        return new ItemSelectedMediaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for item_selected_media is invalid. Received: "));
                }
                case  5: {
                    if("layout/item_tag_user_0".equals(tag)) {
                        return new ItemTagUserBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for item_tag_user is invalid. Received: "));
                }
                case  6: {
                    if("layout/layout_photo_text_view_0".equals(tag)) {
                        return new LayoutPhotoTextViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for layout_photo_text_view is invalid. Received: "));
                }
                case  7: {
                    if("layout/management_comment_layout_0".equals(tag)) {
                        return new ManagementCommentLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for management_comment_layout is invalid. Received: "));
                }
                case  8: {
                    if("layout/my_review_options_layout_0".equals(tag)) {
                        return new MyReviewOptionsLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for my_review_options_layout is invalid. Received: "));
                }
                case  9: {
                    if("layout/review_tag_pill_0".equals(tag)) {
                        return new ReviewTagPillBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for review_tag_pill is invalid. Received: "));
                }
                case  10: {
                    if("layout/review_tag_selection_item_layout_0".equals(tag)) {
                        return new ReviewTagSelectionItemLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for review_tag_selection_item_layout is invalid. Received: "));
                }
                case  11: {
                    if("layout/review_textfield_item_layout_0".equals(tag)) {
                        return new ReviewTextfieldItemLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for review_textfield_item_layout is invalid. Received: "));
                }
                case  12: {
                    if("layout/search_tag_loader_shimmer_0".equals(tag)) {
                        return new SearchTagLoaderShimmerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for search_tag_loader_shimmer is invalid. Received: "));
                }
                case  13: {
                    if("layout/write_review_loader_shimmer_0".equals(tag)) {
                        return new WriteReviewLoaderShimmerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for write_review_loader_shimmer is invalid. Received: "));
                }
                case  14: {
                    if("layout/write_review_separator_layout_0".equals(tag)) {
                        return new WriteReviewSeparatorLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(DispatchingCallback.textWithValue(tag,"The tag for write_review_separator_layout is invalid. Received: "));
                }
            }
        }
        // Reached only when layoutIdMap has no entry for layoutId. Returning null lets the caller
        // try another mapper.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Check array:
        if(views.length == 0) {
            return null;
        }

        int localizeLayoutId  = layoutIdMap.get(layoutId);
        // Only views[0]'s tag is checked, and only for a layout id that layoutIdMap knows. Unknown
        // ids skip the check.
        if(localizeLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag missing from layoutNames both give 0.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameLookup.layoutNames.get(tag);
        // The null check keeps a missing key from being unboxed, which would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the tag-to-layout-id map in a nested class, so its static initializer runs only when
     * getLayoutId first reads it.
     */
    public static final class LayoutNameLookup {
        /**
         * Sized for the 14 layouts; each key is a "layout/<name>_0" tag string.
         */
        public static final HashMap<String, Integer> layoutNames = new HashMap<String, Integer>(14);

        static {
            // Each statement passes two layout ids with their tag strings, so the seven statements
            // cover the 14 layouts listed in layoutIdMap.
            d_2.x(R.layout.complete_snippet_review_for_list, layoutNames, "layout/complete_snippet_review_for_list_0", R.layout.detailed_review_tags_layout, "layout/detailed_review_tags_layout_0");
            d_2.x(R.layout.item_loading, layoutNames, "layout/item_loading_0", R.layout.item_selected_media, "layout/item_selected_media_0");
            d_2.x(R.layout.item_tag_user, layoutNames, "layout/item_tag_user_0", R.layout.layout_photo_text_view, "layout/layout_photo_text_view_0");
            d_2.x(R.layout.management_comment_layout, layoutNames, "layout/management_comment_layout_0", R.layout.my_review_options_layout, "layout/my_review_options_layout_0");
            d_2.x(R.layout.review_tag_pill, layoutNames, "layout/review_tag_pill_0", R.layout.review_tag_selection_item_layout, "layout/review_tag_selection_item_layout_0");
            d_2.x(R.layout.review_textfield_item_layout, layoutNames, "layout/review_textfield_item_layout_0", R.layout.search_tag_loader_shimmer, "layout/search_tag_loader_shimmer_0");
            d_2.x(R.layout.write_review_loader_shimmer, layoutNames, "layout/write_review_loader_shimmer_0", R.layout.write_review_separator_layout, "layout/write_review_separator_layout_0");
        }
    }

}
