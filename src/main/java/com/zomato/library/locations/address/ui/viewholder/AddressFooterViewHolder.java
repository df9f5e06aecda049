/*
 * Sets up the footer row of the address list. The constructor gives the footer container and the
 * add-address action view the white colour resource as a rounded background, with the base spacing
 * dimension as the corner radius. It then puts a click listener on the action view that is built
 * from the adapter's action listener and the code 14.
 */
package com.zomato.library.locations.address.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.chatsdk.activities.fragments.base.DispatchingClickListener;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.library.locations.address.ui.AddressBookAdapter;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.atomiclib.utils.AtomicViewUtils;

public final class AddressFooterViewHolder extends RecyclerView.ViewHolder {

    public AddressFooterViewHolder(View view, AddressBookAdapter.AddressActionListener listener) {
        super(view);
        LinearLayout footerContainer = (LinearLayout) view.findViewById(R.id.address_recycleview_footer_container);
        ZActionView addAddressBtn = (ZActionView) view.findViewById(R.id.zav_add_an_address);
        int bgColor = ResourceUtils.getColor(R.color.sushi_white);
        int radius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base);
        AtomicViewUtils.applyRoundedBackground(radius, bgColor, footerContainer);
        // The colour is looked up again for the action view. Both views end up with the same white
        // background and the same radius.
        bgColor = ResourceUtils.getColor(R.color.sushi_white);
        AtomicViewUtils.applyRoundedBackground(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base), bgColor, addAddressBtn);
        // This looks the view up by id again instead of using addAddressBtn, so the listener lands
        // on the view that already has the rounded background.
        view.findViewById(R.id.zav_add_an_address)
            .setOnClickListener(new DispatchingClickListener(listener, 14));
    }

}
