package com.application.zomato.settings.generic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.ListItemCallback;
import com.application.zomato.settings.generic.interfaces.NitroItemActionCallback;
import com.application.zomato.settings.generic.viewHolders.RowClickListener;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings list screen. A clickable row reports its taps to the screen's callback
 * when that callback listens for row taps.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.RowViewHolder> {
    private final Context context;
    private final ListItemCallback callback;
    private final List<CustomRecyclerViewData> items = new ArrayList<>();

    public ItemAdapter(Context context, ListItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setItems(List<? extends CustomRecyclerViewData> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CustomRecyclerViewData data = items.get(position);
        if (data instanceof NitroListItemData) {
            holder.bind((NitroListItemData) data, callback instanceof NitroItemActionCallback ? (NitroItemActionCallback) callback : null);
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView subtitle;
        private final View arrow;

        public RowViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            arrow = itemView.findViewById(R.id.arrow);
        }

        void bind(NitroListItemData item, NitroItemActionCallback listener) {
            title.setText(item.title);
            subtitle.setText(item.subtitle);
            subtitle.setVisibility(item.subtitle == null || item.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            arrow.setVisibility(item.isArrowVisible ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(item.isClickable ? new RowClickListener(listener, item) : null);
            itemView.setClickable(item.isClickable);
        }
    }
}
