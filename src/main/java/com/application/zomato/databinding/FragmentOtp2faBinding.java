/*
 * Inflates the two-factor code layout, or wraps an already inflated one, and holds its root plus
 * five child views found by id. inflate always goes through bind, so both entry points build the
 * object the same way. There is no data binding here: callers read the input and set the texts and
 * listeners themselves.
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
 * View binding of fragment_otp_2fa (the code page of the two-factor flow).
 */
public final class FragmentOtp2faBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final EditText otpInputView;

    @NonNull
    public final TextView resendButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button verifyButton;

    /**
     * Private, so instances come only from bind, which supplies each view.
     */
    private FragmentOtp2faBinding(@NonNull LinearLayout rootView, @NonNull TextView messageView,
            @NonNull EditText otpInputView, @NonNull TextView resendButton, @NonNull TextView title,
            @NonNull Button verifyButton) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.otpInputView = otpInputView;
        this.resendButton = resendButton;
        this.title = title;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtp2faBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout params, then
        // attaches by hand below.
        View root = inflater.inflate(R.layout.fragment_otp_2fa, parent, false);
        // When attachToParent is true the parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works for both paths: the root is searched whether or not it is attached yet.
        return bind(root);
    }

    @NonNull
    public static FragmentOtp2faBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; each child is
        // found by its own id, below the root.
        return new FragmentOtp2faBinding((LinearLayout) rootView, rootView.findViewById(R.id.otp_2fa_message),
                rootView.findViewById(R.id.otp_input_view), rootView.findViewById(R.id.otp_2fa_resend),
                rootView.findViewById(R.id.otp_2fa_title), rootView.findViewById(R.id.otp_2fa_verify));
    }
}
