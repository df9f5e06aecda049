/*
 * Binds one key/value row to two text views. Each side shows its text, or is hidden when that text
 * is empty, and a null item hides both sides.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.android.zcommons.legacyViews.NitroTextView;

public final class KeyValueViewHolder extends RecyclerView.ViewHolder {
    public final NitroTextView keyTextView;
    public final NitroTextView valueTextView;

    public KeyValueViewHolder(View view) {
        super(view);
        this.keyTextView = (NitroTextView) view.findViewById(R.id.key_text);
        this.valueTextView = (NitroTextView) view.findViewById(R.id.value_text);
    }

    /**
     * Each side is decided on its own, so a row can show only a key, only a value, both, or
     * neither. For example, key "Subtotal" with an empty value shows just "Subtotal".
     */
    public final void bind(KeyValueStringPairData keyValueStringPairData) {
        if (keyValueStringPairData != null) {
            if (TextUtils.isEmpty(keyValueStringPairData.getKeyText())) {
                // GONE rather than INVISIBLE, so the hidden side takes no layout space.
                this.keyTextView.setVisibility(View.GONE);
            } else {
                this.keyTextView.setText(keyValueStringPairData.getKeyText());
                this.keyTextView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(keyValueStringPairData.getValueText())) {
                this.valueTextView.setVisibility(View.GONE);
                return;
            }
            this.valueTextView.setText(keyValueStringPairData.getValueText());
            this.valueTextView.setVisibility(View.VISIBLE);
            return;
        }
        // A null item hides both views, so a recycled holder shows none of its previous row's
        // text.
        this.keyTextView.setVisibility(View.GONE);
        this.valueTextView.setVisibility(View.GONE);
    }
}
