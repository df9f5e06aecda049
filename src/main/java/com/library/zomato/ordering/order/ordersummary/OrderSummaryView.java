package com.library.zomato.ordering.order.ordersummary;

import android.os.Bundle;

import com.library.zomato.ordering.data.ZTab;
import com.zomato.crystal.data.MaskedNumberApiResponse;

import java.util.ArrayList;

/**
 * Screen contract called by the presenter. The presenter holds it only weakly, so each call site
 * checks for a cleared view first.
 */
public interface OrderSummaryView {
    /** Opens the menu of restaurant [resId] with the order's [queryParams] and [bundle]'s extras. */
    void openRestaurant(String queryParams, int resId, Bundle bundle);

    void restoreState(Bundle bundle);

    void showAddresses(ArrayList arrayList);

    void showError();

    void showItems(ArrayList arrayList);

    void showLoading(boolean show);

    void showMaskedNumber(MaskedNumberApiResponse maskedNumberApiResponse);

    void showOptions(String title, ArrayList arrayList);

    /** The bill's pop-up lines (taxes and charges) after a tap on the bill. */
    void showPopUpItems(ArrayList popUpItems);

    /**
     * The presenter passes an empty subtitle when ordering is closed.
     */
    void showReorderButton(String title, String subtitle, boolean enabled);

    void showTab(ZTab zTab);

    void showTabDetails(String tabId, int position, Bundle bundle);

    void showUploadComplete();
}
