/*
 * Card state for data binding: extending Observable lets bound views register property-change
 * callbacks, while the getters supply display values and the void methods receive user actions
 * such as retry, dismiss, refresh, remove and hide.
 */
package com.zomato.ui.android.viewInterface;

import androidx.databinding.Observable;

public interface ObservableCardData extends Observable {
    boolean isExpanded();

    void collapse();

    boolean isBadgeVisible();

    boolean isLoading();

    void onRetry();

    void onDismiss();

    String getHeaderText();

    String getFooterText();

    String getDescription();

    String getLink();

    void onRefresh();

    int getTopPadding();

    String getSubheader();

    boolean isDisabled();

    String getImageUrl();

    boolean isSelectedItem();

    String getLabel();

    void onRemove();

    String getSecondaryText();

    boolean isHighlighted();

    void onHide();
}
