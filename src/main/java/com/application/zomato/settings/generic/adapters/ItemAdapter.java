/*
 * Keeps its own copy of the rows and picks the layout by each row's type: type 14 gets the
 * edit-text layout, any other the plain row layout with title, subtitle and arrow. Binding then
 * checks the row's class: list items get their texts, arrow and click listener; both header kinds
 * get title and subtitle with no arrow; an EditTextItem gets hint, lines, text and a new watcher.
 * The one callback given at construction is passed on only where it implements the interface that
 * row needs, and null is passed otherwise.
 */
package com.application.zomato.settings.generic.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.application.zomato.settings.generic.interfaces.EditTextCallback;
import com.application.zomato.settings.generic.interfaces.ListItemCallback;
import com.application.zomato.settings.generic.interfaces.NitroItemActionCallback;
import com.application.zomato.settings.generic.viewHolders.RowClickListener;
import com.application.zomato.settings.generic.viewHolders.SettingsTextWatcher;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a settings list screen. A clickable row reports its taps to the screen's callback
 * when that callback listens for row taps; a text field (EditTextItem) reports what is typed to a
 * callback that listens for text.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.RowViewHolder> {
    /**
     * Rows of this type are inflated from the edit-text layout, and onBindViewHolder casts
     * itemView to EditText for EditTextItem rows, so that layout's root must be an EditText.
     */
    private static final int EDIT_TEXT_TYPE = 14;
    private final Context context;
    private final ListItemCallback callback;
    /**
     * setItems copies into this list, so later changes to the caller's list do not reach the
     * screen until setItems is called again.
     */
    private final List<CustomRecyclerViewData> items = new ArrayList<>();

    public ItemAdapter(Context context, ListItemCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * A null list empties the screen, and every call redraws all rows.
     */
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
        if (viewType == EDIT_TEXT_TYPE) {
            return new RowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_edit_text, parent, false));
        }
        return new RowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_settings_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        CustomRecyclerViewData data = items.get(position);
        if (data instanceof NitroListItemData) {
            // If the callback does not implement NitroItemActionCallback, the RowClickListener of
            // a clickable row is built with a null listener.
            holder.bind((NitroListItemData) data, callback instanceof NitroItemActionCallback ? (NitroItemActionCallback) callback : null);
        } else if (data instanceof NitroPageHeaderData) {
            holder.bindHeader(((NitroPageHeaderData) data).title, ((NitroPageHeaderData) data).subtitle);
        } else if (data instanceof HeaderRvData) {
            holder.bindHeader(((HeaderRvData) data).title, ((HeaderRvData) data).subtitle);
        } else if (data instanceof EditTextItem) {
            EditTextItem item = (EditTextItem) data;
            EditText editText = (EditText) holder.itemView;
            // A recycled field drops the watcher of the item it showed before.
            if (editText.getTag() instanceof SettingsTextWatcher) {
                editText.removeTextChangedListener((SettingsTextWatcher) editText.getTag());
            }
            editText.setHint(item.hint);
            editText.setMinLines(item.minLines);
            // The text is set before the new watcher is attached, and after the old one is
            // removed, so filling the field reports no change to the callback.
            editText.setText(item.spannableText);
            // The watcher gets the callback only when it implements EditTextCallback, and null
            // otherwise.
            SettingsTextWatcher watcher = new SettingsTextWatcher(0, item, callback instanceof EditTextCallback ? callback : null);
            editText.addTextChangedListener(watcher);
            // Keeping the watcher in the view's tag is what lets the next bind of this recycled
            // view find and remove it.
            editText.setTag(watcher);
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

        void bindHeader(String headerTitle, String headerSubtitle) {
            title.setText(headerTitle);
            subtitle.setText(headerSubtitle);
            // A null or empty subtitle is GONE, so the header leaves no blank line for it.
            subtitle.setVisibility(headerSubtitle == null || headerSubtitle.isEmpty() ? View.GONE : View.VISIBLE);
            arrow.setVisibility(View.GONE);
        }

        void bind(NitroListItemData item, NitroItemActionCallback listener) {
            title.setText(item.title);
            subtitle.setText(item.subtitle);
            subtitle.setVisibility(item.subtitle == null || item.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
            arrow.setVisibility(item.isArrowVisible ? View.VISIBLE : View.GONE);
            // A non-clickable row clears both the listener and clickability, so a recycled view
            // that showed a clickable row stops reacting to taps.
            itemView.setOnClickListener(item.isClickable ? new RowClickListener(listener, item) : null);
            itemView.setClickable(item.isClickable);
        }
    }
}
