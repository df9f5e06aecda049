package com.application.zomato.feedingindia.cartPage.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.application.zomato.brandreferral.view.ClickActionHandler;

/**
 * The donation cart page. When the payment fails, [pgFailure] shows; its retry button asks the
 * host ([Interactor]) to pay again and hides the failure.
 */
public class FeedingIndiaCartFragment extends Fragment {

    /** What the page asks of the screen that hosts it. */
    public interface Interactor {
        void retryPayment();
    }

    /** The page's factory side. */
    public static final class FeedingIndiaCartFragmentCompanion {
        @NonNull
        public FeedingIndiaCartFragment newInstance() {
            return new FeedingIndiaCartFragment();
        }
    }

    public static final FeedingIndiaCartFragmentCompanion Companion = new FeedingIndiaCartFragmentCompanion();

    @Nullable
    private Interactor interactor;

    private View pgFailure;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        interactor = context instanceof Interactor ? (Interactor) context : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        pgFailure = new FrameLayout(inflater.getContext());
        pgFailure.setVisibility(View.GONE);
        pgFailure.setOnClickListener(new ClickActionHandler(this, 1));
        root.addView(pgFailure);
        return root;
    }

    @Nullable
    public Interactor getInteractor() {
        return interactor;
    }

    public View getPgFailure() {
        return pgFailure;
    }
}
