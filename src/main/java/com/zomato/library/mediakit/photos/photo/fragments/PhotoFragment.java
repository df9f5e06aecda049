package com.zomato.library.mediakit.photos.photo.fragments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zomato.library.mediakit.photos.photo.recyclerview.PhotosRecyclerAdapter;

import java.util.ArrayList;

/**
 * A page of an album's photos that grows as its loader brings the next pages.
 */
public class PhotoFragment extends Fragment {
    public Context context;
    public final PhotosRecyclerAdapter adapter = new PhotosRecyclerAdapter();
    public final PhotoPageLoader loader = new PhotoPageLoader(this);
    public final ItemsProvider itemsProvider = new ItemsProvider();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds the adapter items of the last page loaded, with a loading item after them when asked.
     */
    public final class ItemsProvider {
        public ArrayList<Object> buildItems(boolean withLoader) {
            ArrayList<Object> items = new ArrayList<>();
            if (loader.pagePhotos != null) {
                items.addAll(loader.pagePhotos);
            }
            if (withLoader) {
                items.add(PhotosRecyclerAdapter.LOADING);
            }
            return items;
        }
    }
}
