/*
 * Wraps one included button layout whose root is the LinearLayout itself, and finds the icon and
 * title inside it by id. ItemResInfoBarBinding builds one of these per slot and toggles
 * buttonLayout's visibility.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/** View binding of item_res_info_bar_button: one action button of the restaurant page's info bar. */
public final class ItemResInfoBarButtonBinding implements ViewBinding {

    /**
     * Both the root and the view whose visibility the parent binding toggles.
     */
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ZIconFontTextView buttonIcon;
    @NonNull
    public final ZTextView buttonTitle;

    /**
     * Private, so bind is the only way to build one.
     */
    private ItemResInfoBarButtonBinding(@NonNull LinearLayout buttonLayout, @NonNull ZIconFontTextView buttonIcon,
            @NonNull ZTextView buttonTitle) {
        this.buttonLayout = buttonLayout;
        this.buttonIcon = buttonIcon;
        this.buttonTitle = buttonTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // No separate root field: the layout container is the root.
        return buttonLayout;
    }

    @NonNull
    public static ItemResInfoBarButtonBinding bind(@NonNull View rootView) {
        // The view passed in must be a LinearLayout or the cast throws ClassCastException; the
        // icon and title are searched below it.
        return new ItemResInfoBarButtonBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.button_icon),
                rootView.findViewById(R.id.button_title));
    }
}
