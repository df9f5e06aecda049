/*
 * Binds the age consent bottom sheet layout: a LinearLayout root with a title, a detail message,
 * two condition lines, a terms line and the positive and negative buttons. inflate creates the
 * layout and hands it to bind. bind looks the seven views up one after another and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.daldelia.quickdelivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class QdAgeConsentBottomSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZTextView ageConsentTitle;

    @NonNull
    public final ZButton dialogNegative;

    @NonNull
    public final ZButton dialogPositive;

    @NonNull
    public final ZTextView tvConditionOne;

    @NonNull
    public final ZTextView tvConditionTwo;

    @NonNull
    public final ZTextView tvDetailMessage;

    @NonNull
    public final ZTextView tvTermsCondition;

    /**
     * Private, so instances come only from inflate or bind, which fill every argument with a found
     * view.
     */
    private QdAgeConsentBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ZTextView ageConsentTitle, @NonNull ZButton dialogNegative, @NonNull ZButton dialogPositive, @NonNull ZTextView tvConditionOne, @NonNull ZTextView tvConditionTwo, @NonNull ZTextView tvDetailMessage, @NonNull ZTextView tvTermsCondition) {
        this.rootView = rootView;
        this.ageConsentTitle = ageConsentTitle;
        this.dialogNegative = dialogNegative;
        this.dialogPositive = dialogPositive;
        this.tvConditionOne = tvConditionOne;
        this.tvConditionTwo = tvConditionTwo;
        this.tvDetailMessage = tvDetailMessage;
        this.tvTermsCondition = tvTermsCondition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QdAgeConsentBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent's layout params apply; it is added to the parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.qd_age_consent_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QdAgeConsentBottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup fails the nesting
        // falls through to the throw with that id still set. Example: if dialog_positive is
        // missing, id was set to R.id.dialog_positive just before its lookup, after the title and
        // negative button were found. The message then names dialog_positive, and the four later
        // ids are never looked up.
        int id = R.id.age_consent_title;
        ZTextView ageConsentTitle = rootView.findViewById(id);
        if (ageConsentTitle != null) {
            id = R.id.dialog_negative;
            ZButton dialogNegative = rootView.findViewById(id);
            if (dialogNegative != null) {
                id = R.id.dialog_positive;
                ZButton dialogPositive = rootView.findViewById(id);
                if (dialogPositive != null) {
                    id = R.id.tv_condition_one;
                    ZTextView tvConditionOne = rootView.findViewById(id);
                    if (tvConditionOne != null) {
                        id = R.id.tv_condition_two;
                        ZTextView tvConditionTwo = rootView.findViewById(id);
                        if (tvConditionTwo != null) {
                            id = R.id.tv_detail_message;
                            ZTextView tvDetailMessage = rootView.findViewById(id);
                            if (tvDetailMessage != null) {
                                id = R.id.tv_terms_condition;
                                ZTextView tvTermsCondition = rootView.findViewById(id);
                                if (tvTermsCondition != null) {
                                    // Reached only with all seven views found; the root is cast to
                                    // LinearLayout, so the layout's root must be one.
                                    return new QdAgeConsentBottomSheetBinding((LinearLayout) rootView, ageConsentTitle, dialogNegative, dialogPositive, tvConditionOne, tvConditionTwo, tvDetailMessage, tvTermsCondition);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
