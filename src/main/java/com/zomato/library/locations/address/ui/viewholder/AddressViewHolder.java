/*
 * Holds the views of one address row: the list item, the share button, the right container and the
 * row's parent layout. It connects three callbacks on the list item's data to the adapter's action
 * listener. Each callback gets this holder and its own code (12, 8 and 15), so a handler can reach
 * the clicked row, including its item field.
 */
package com.zomato.library.locations.address.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener2;
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener3;
import com.zomato.chatsdk.views.DispatchingClickListener;
import com.zomato.library.locations.address.ui.AddressBookAdapter;
import com.zomato.library.locations.address.ui.items.UserAddressItem;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final ZListItem listItem;
    public final LinearLayout rightContainer;
    public final ZIconFontTextView shareButton;
    public final RelativeLayout rowParentContainer;
    /**
     * The address shown in this row. It stays null until something assigns it, so code reading it
     * through a callback must allow for null.
     */
    public UserAddressItem item = null;

    public AddressViewHolder(View view, final AddressBookAdapter.AddressActionListener listener) {
        super(view);
        listItem = (ZListItem) view.findViewById(R.id.zli_user_address);
        shareButton = (ZIconFontTextView) view.findViewById(R.id.btn_share);
        rightContainer = (LinearLayout) view.findViewById(R.id.right_container);
        rowParentContainer = (RelativeLayout) view.findViewById(R.id.address_row_parent_container);
        // refreshView() follows each of the three setters on listItemData, so the list item is
        // refreshed once after each listener is attached, three times in all.
        listItem.listItemData.setProceedOnClickListener(new SnippetClickListener2(12, this, listener));
        listItem.refreshView();
        listItem.listItemData.setShareBtnClickListener(new SnippetClickListener3(8, this, listener));
        listItem.refreshView();
        listItem.listItemData.setBottomButtonClickListener(
            new DispatchingClickListener(15, this, listener));
        listItem.refreshView();
    }

}
