/*
 * Holds the referral request parameters and the values ReferralFetchTask fills in. start marks the
 * presenter as started and reads share_type and city_id from the bundle. It then launches a
 * ReferralFetchTask when the network is available, and otherwise reports false to the view.
 */
package com.library.zomato.ordering.order.referral;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.camera.core.SharedListener;

import com.zomato.commons.network.utils.NetworkUtils;

public final class ReferralPresenter {
    public int cityId;
    /**
     * These stay empty strings until showReferral stores a loaded referral's values.
     */
    public String referralCode = "";
    public String shareMessage = "";
    public String shareType;
    public boolean started = false;
    public final ReferralView view;

    public ReferralPresenter(@NonNull ReferralView referralView) {
        this.view = referralView;
    }

    public final void start(Bundle bundle) {
        this.started = true;
        // city_id is read only together with share_type. A bundle without share_type leaves both
        // fields as they were, which is null and 0 on the first start.
        if (bundle != null && bundle.containsKey("share_type")) {
            this.shareType = bundle.getString("share_type");
            this.cityId = bundle.getInt("city_id");
        }
        if (this.started) {
            ReferralView referralView = this.view;
            if (referralView != null) {
                SharedListener s = (SharedListener) referralView;
                if (NetworkUtils.isNetworkAvailable(((ReferralActivity) s.target).getApplicationContext())) {
                    // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks
                    // instead of waiting in the serial default queue.
                    new ReferralFetchTask(this, this.shareType, this.cityId).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    s.o(false);
                }
            }
        }
    }
}
