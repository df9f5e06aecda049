/*
 * Exposes a button's text, image, subtitle, discount and layout values, and accepts a selected
 * index.
 */
package com.zomato.ui.android.viewInterface;

public interface ButtonData2 {
    String getButtonText();

    int getImageRes();

    int getMaxLines();

    int getSubtitleRes();

    int getSpanCount();

    Integer getDiscount();

    String getSubtitle();

    String getTitle();

    void setSelectedIndex(int index);
}
