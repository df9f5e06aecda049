/*
 * Base for list screens. onAttach keeps the Context. onCreateView inflates the layout chosen by
 * getLayoutResId and pulls the item list from the arguments. onActivityCreated, which Android
 * calls after onCreateView, binds that list to a vertical RecyclerView through an ItemAdapter
 * built with the subclass's getItemCallback. Subclasses change the screen by overriding
 * getLayoutResId, and any layout they return must contain rv_items once items are supplied;
 * onDestroy drops the Context again.
 */
package com.application.zomato.settings.generic.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.activities.baseActivites.ZFragment;
import com.application.zomato.settings.generic.adapters.ItemAdapter;
import com.application.zomato.settings.generic.interfaces.ListItemCallback;
import com.zomato.commons.helpers.ResourceUtils;

import java.util.ArrayList;

public abstract class ListFragment extends ZFragment {
    public View rootView;
    public ItemAdapter adapter;
    public Context context;
    /**
     * Stays null unless the arguments hold "UI_DATA"; while it is null, onActivityCreated builds
     * no list.
     */
    public ArrayList items;
    public RecyclerView recyclerView;

    public abstract ListItemCallback getItemCallback();

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = this.rootView;
        if (view != null) {
            view.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
            // A null rootView or a null items list leaves the screen without an adapter and throws
            // nothing.
            if (this.items != null) {
                this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rv_items);
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
                    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                    this.adapter = new ItemAdapter(this.context, getItemCallback());
                    this.recyclerView.setAdapter(this.adapter);
                    // Items are handed to the adapter only after it is attached to the
                    // RecyclerView.
                    this.adapter.setItems(this.items);
                    return;
                }
                // Reached only when items exist but the inflated layout has no rv_items view.
                throw new RuntimeException("Recycler view not found.");
            }
        }
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        this.context = context2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false keeps the inflated view out of the container, since the fragment framework
        // adds the returned view itself.
        this.rootView = layoutInflater.inflate(getLayoutResId(), viewGroup, false);
        // Runs after inflation and before onActivityCreated, so items is already set when the list
        // is bound.
        readArguments();
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        this.context = null;
        super.onDestroy();
    }

    public int getLayoutResId() {
        return R.layout.fragment_list;
    }

    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("UI_DATA")) {
                // Replaces items only when the key is present; otherwise any earlier value stays.
                this.items = arguments.getParcelableArrayList("UI_DATA");
            }
            if (arguments.containsKey("BACKGROUND_COLOR")) {
                arguments.getInt("BACKGROUND_COLOR");
            }
        }
    }
}
