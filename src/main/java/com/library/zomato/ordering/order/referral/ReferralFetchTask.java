/*
 * Background referral fetch that reports its progress and result to a ReferralPresenter's screen.
 * Each callback does nothing unless the presenter has started and has a view. The view is cast to
 * SharedListener, and its target to ReferralActivity, to reach the activity's views. A loaded
 * referral fills in the title, message, subtext and code and shows the share container. A null
 * referral is handled like a network-state report.
 */
package com.library.zomato.ordering.order.referral;

import android.text.TextUtils;
import android.view.View;

import androidx.camera.core.SharedListener;

import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.TitleData;
import com.zomato.ui.android.utils.ViewUtils;

public final class ReferralFetchTask extends ReferralAsync {
    public final ReferralPresenter presenter;

    /**
     * shareType and cityId go to ReferralAsync, which runs the fetch. The presenter is kept only
     * for the UI callbacks.
     */
    public ReferralFetchTask(ReferralPresenter presenter, String shareType, int cityId) {
        super(shareType, cityId);
        this.presenter = presenter;
    }

    @Override
    public final void showNetworkState() {
        ReferralPresenter referralPresenter = this.presenter;
        // started is set by ReferralPresenter.start, so callbacks that arrive before it are
        // ignored.
        if (referralPresenter.started) {
            ReferralView referralView = referralPresenter.view;
            if (referralView != null) {
                SharedListener s = (SharedListener) referralView;
                // The casts require the view to be built as in ReferralActivity.onCreate. Any
                // other ReferralView implementation would throw ClassCastException here.
                s.o(NetworkUtils.isNetworkAvailable(((ReferralActivity) s.target).getApplicationContext()));
            }
        }
    }

    @Override
    public final void showReferral(Referral referral) {
        ReferralPresenter referralPresenter = this.presenter;
        if (referralPresenter.started) {
            ReferralView referralView = referralPresenter.view;
            if (referralView != null) {
                if (referral != null) {
                    // The code and share message are kept on the presenter, replacing its
                    // empty-string defaults.
                    referralPresenter.referralCode = referral.getReferralCode();
                    referralPresenter.shareMessage = referral.getReferralShareMessage();
                    ReferralActivity referralActivity = (ReferralActivity) ((SharedListener) referralPresenter.view).target;
                    referralActivity.binding.setTitle(new TitleData(referral.getReferralTitle(), "", null));
                    View view = referralActivity.referralShareSubtextView;
                    String referralMessage = referral.getReferralMessage();
                    int i = ViewUtils.a;
                    // Each message view is hidden when its text is empty and shown otherwise.
                    // setText still runs in both cases, so an empty message also clears any old
                    // text.
                    view.setVisibility(TextUtils.isEmpty(referralMessage) ? View.GONE : View.VISIBLE);
                    referralActivity.referralShareSubtextView.setText(referral.getReferralMessage());
                    referralActivity.referralMessageSubtextView.setVisibility(TextUtils.isEmpty(referral.getReferralMessageSubtext()) ? View.GONE : View.VISIBLE);
                    referralActivity.referralMessageSubtextView.setText(referral.getReferralMessageSubtext());
                    // The code is written only when it is non-empty, so an empty code leaves the
                    // button's previous title in place.
                    if (!TextUtils.isEmpty(referral.getReferralCode())) {
                        referralActivity.referralCodeText.setTitleText(referral.getReferralCode());
                    }
                    ReferralActivity activity = (ReferralActivity) ((SharedListener) referralPresenter.view).target;
                    // Final state: the share container is visible, and the progress and no-content
                    // views are hidden.
                    activity.noContentView.setVisibility(View.GONE);
                    activity.referralProgressContainer.setVisibility(View.GONE);
                    activity.referralShareContainer.setVisibility(View.VISIBLE);
                } else {
                    // A null referral passes the current network availability to the view, just as
                    // showNetworkState does.
                    SharedListener s = (SharedListener) referralView;
                    s.o(NetworkUtils.isNetworkAvailable(((ReferralActivity) s.target).getApplicationContext()));
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        ReferralPresenter referralPresenter = this.presenter;
        if (referralPresenter.started) {
            ReferralView referralView = referralPresenter.view;
            if (referralView != null) {
                // The loading state shows only the progress container and hides the share and
                // no-content views.
                ReferralActivity referralActivity = (ReferralActivity) ((SharedListener) referralView).target;
                referralActivity.noContentView.setVisibility(View.GONE);
                referralActivity.referralProgressContainer.setVisibility(View.VISIBLE);
                referralActivity.referralShareContainer.setVisibility(View.GONE);
            }
        }
    }
}
