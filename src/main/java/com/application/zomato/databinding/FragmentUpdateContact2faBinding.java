/*
 * Inflates the new-number layout of the two-factor flow, or wraps one that is already inflated,
 * and holds its root plus five child views found by id. inflate always ends in bind, so both paths
 * produce the same fields. Nothing is bound from data; callers read the two edit texts, show
 * errors in the error view and attach the send listener themselves.
 */
package com.application.zomato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/**
 * View binding of fragment_update_contact_2fa (the new-number form of the two-factor flow).
 */
public final class FragmentUpdateContact2faBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot, the accessor ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout child of the root; the two edit texts are looked up separately from the root.
     */
    @NonNull
    public final LinearLayout contactInputView;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final EditText isdCodeEditText;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final Button sendOtpButton;

    /**
     * Private, so bind is the only way to build one, and it supplies every view.
     */
    private FragmentUpdateContact2faBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contactInputView,
            @NonNull TextView errorView, @NonNull EditText isdCodeEditText, @NonNull EditText phoneEditText,
            @NonNull Button sendOtpButton) {
        this.rootView = rootView;
        this.contactInputView = contactInputView;
        this.errorView = errorView;
        this.isdCodeEditText = isdCodeEditText;
        this.phoneEditText = phoneEditText;
        this.sendOtpButton = sendOtpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateContact2faBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params are applied, then attaches
        // below only if asked.
        View root = inflater.inflate(R.layout.fragment_update_contact_2fa, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind call as for a layout inflated elsewhere, so fields match on both paths.
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateContact2faBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, throwing ClassCastException for any other root type;
        // the five ids are searched under it.
        return new FragmentUpdateContact2faBinding((LinearLayout) rootView, rootView.findViewById(R.id.contact_input_view),
                rootView.findViewById(R.id.update_contact_error), rootView.findViewById(R.id.isd_code_edit_text),
                rootView.findViewById(R.id.phone_edit_text), rootView.findViewById(R.id.update_contact_send_otp));
    }
}
