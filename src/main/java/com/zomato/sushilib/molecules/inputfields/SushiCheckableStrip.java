/*
 * The constructor builds a row of three children: a radio button that ignores clicks, a weighted
 * column holding the primary text, and the secondary text. The radio button is the only store of
 * the checked state, and the Checkable methods all read or write it. A click on the strip checks
 * it and then calls the single widget listener, which the group sets. State changed from code does
 * not call that listener.
 */
package com.zomato.sushilib.molecules.inputfields;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

/**
 * One choice of a {@link CheckableRadioGroup}: a radio button, a primary text and a secondary text
 * (the price) at the end. A tap checks the strip; a checked strip stays checked until its group
 * checks another one. With reverseLayout the button sits at the end, after the texts.
 */
public class SushiCheckableStrip extends LinearLayout implements Checkable {

    /** What the strip's group hears when a tap changes the strip. */
    interface OnCheckedChangeWidgetListener {
        void onCheckedChanged(SushiCheckableStrip strip, boolean isChecked);
    }

    /**
     * Holds the checked state. The strip keeps no flag of its own, so changing this button through
     * getCompoundButton changes the strip's state as well.
     */
    private final RadioButton compoundButton;
    private final LinearLayout textContainer;
    private final TextView primaryTextView;
    private final TextView secondaryTextView;
    private final boolean reverseLayout;
    private int controlColor;
    private OnCheckedChangeWidgetListener onCheckedChangeWidgetListener;

    public SushiCheckableStrip(Context context) {
        // Uses the button-first layout; reverseLayout can be chosen only through the
        // three-argument constructor.
        this(context, null, false);
    }

    public SushiCheckableStrip(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    public SushiCheckableStrip(Context context, AttributeSet attrs, boolean reverseLayout) {
        super(context, attrs);
        this.reverseLayout = reverseLayout;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        compoundButton = new RadioButton(context);
        // The strip takes the taps, so the button only shows the state.
        compoundButton.setClickable(false);
        compoundButton.setFocusable(false);
        textContainer = new LinearLayout(context);
        textContainer.setOrientation(VERTICAL);
        primaryTextView = new TextView(context);
        secondaryTextView = new TextView(context);
        textContainer.addView(primaryTextView);
        // Width 0 with weight 1 makes the text column take all the width that the button and the
        // secondary text leave, which pushes the secondary text to the end.
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        if (reverseLayout) {
            addView(textContainer, textParams);
            addView(secondaryTextView);
            addView(compoundButton);
        } else {
            addView(compoundButton);
            addView(textContainer, textParams);
            addView(secondaryTextView);
        }
        setOnClickListener(v -> {
            // Tapping a strip that is already checked does nothing, so no tap unchecks a strip,
            // and the listener only ever hears true from here.
            if (!isChecked()) {
                // The state is set before the listener runs, so the group already sees this strip
                // as checked while it unchecks the others.
                setChecked(true);
                if (onCheckedChangeWidgetListener != null) {
                    onCheckedChangeWidgetListener.onCheckedChanged(this, true);
                }
            }
        });
    }

    /**
     * Package-private, so only this package's group can attach itself. Only one listener is kept
     * at a time, and null detaches it.
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeWidgetListener listener) {
        onCheckedChangeWidgetListener = listener;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    public LinearLayout getTextContainer() {
        return textContainer;
    }

    public RadioButton getCompoundButton() {
        return compoundButton;
    }

    @Override
    public boolean isChecked() {
        return compoundButton.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        compoundButton.setChecked(checked);
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so unlike a tap it can uncheck the strip, and it calls no
        // widget listener.
        setChecked(!isChecked());
    }

    /** The state the strip shows now. */
    public boolean getCheckedState() {
        return isChecked();
    }

    public CharSequence getPrimaryText() {
        return primaryTextView.getText();
    }

    public void setPrimaryText(CharSequence text) {
        primaryTextView.setText(text);
    }

    public CharSequence getSecondaryText() {
        return secondaryTextView.getText();
    }

    public void setSecondaryText(CharSequence text) {
        secondaryTextView.setText(text);
    }

    public void setCompoundTextAppearance(int styleRes) {
        primaryTextView.setTextAppearance(styleRes);
        // The radio button gets the same style for any text of its own.
        compoundButton.setTextAppearance(styleRes);
    }

    public void setSecondaryTextAppearance(int styleRes) {
        secondaryTextView.setTextAppearance(styleRes);
    }

    public int getControlColor() {
        return controlColor;
    }

    /** Tints the radio button. */
    public void setControlColor(int color) {
        // Kept only so that getControlColor can return it; the tint is applied to the button at
        // once.
        controlColor = color;
        CompoundButtonCompat.setButtonTintList(compoundButton, ColorStateList.valueOf(color));
    }

    public void setPrimaryTextColor(int color) {
        primaryTextView.setTextColor(color);
    }

    public void setSecondaryTextColor(int color) {
        secondaryTextView.setTextColor(color);
    }

    public void setCompoundButtonTextColor(int color) {
        compoundButton.setTextColor(color);
    }

    /** A {@link Typeface} style (NORMAL, BOLD, ...) for the primary text. */
    public void setTextViewTypeFace(int style) {
        // Builds on the current typeface, so its family is kept and only the style changes; for
        // example, BOLD turns a regular sans-serif into a bold sans-serif.
        primaryTextView.setTypeface(Typeface.create(primaryTextView.getTypeface(), style));
    }
}
