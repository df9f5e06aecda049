/*
 * A subclass supplies the three screen callbacks. AsyncTask runs showLoading before the request
 * and showReferral after it on the main thread, so those callbacks may touch views, while
 * doInBackground touches no UI. The share type and city given to the constructor are the request's
 * only inputs.
 */
package com.library.zomato.ordering.order.referral;

import android.os.AsyncTask;

import com.library.zomato.commonskit.NetworkKit;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.zomato.commons.logging.AppLogger;
import com.zomato.commons.network.RequestExecutor;
import com.zomato.commons.network.RequestHeaderHelper;
import com.zomato.commons.network.utils.NetworkUtils;

import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the user's referral offer (order/referral.json, for a share type and city) off the main
 * thread: showLoading before, showReferral after (null when the fetch or its parsing failed), and
 * showNetworkState when the fetch is cancelled.
 */
public abstract class ReferralAsync extends AsyncTask<Void, Void, Referral> {
    private final String shareType;
    private final int cityId;

    public ReferralAsync(String shareType, int cityId) {
        this.shareType = shareType;
        this.cityId = cityId;
    }

    public abstract void showNetworkState();

    public abstract void showReferral(Referral referral);

    public abstract void showLoading();

    @Override
    protected void onPreExecute() {
        showLoading();
    }

    @Override
    protected Referral doInBackground(Void... voids) {
        // A null share type drops the share_type parameter: city 4 with no share type gives
        // order/referral.json?city_id=4& followed by the common query params.
        String url = NetworkKit.INSTANCE.getBaseUrl() + "order/referral.json?city_id=" + cityId
                + (shareType == null ? "" : "&share_type=" + shareType) + "&" + NetworkUtils.getQueryParams();
        Request.Builder request = new Request.Builder().url(url);
        RequestHeaderHelper.addHeaders(request, "Zomato");
        try {
            Response response = RequestExecutor.execute(request.build(), "Zomato");
            if (response == null) return null;
            // Any status other than 200 means no offer. The response is closed here because its
            // stream is never opened.
            if (response.code() != 200) {
                response.close();
                return null;
            }
            // try-with-resources closes the stream after parsing, even when parsing throws.
            try (InputStream in = NetworkUtils.getInputStream(response)) {
                return OrderGsonParser.parseReferral(in);
            }
        } catch (Exception e) {
            // The exception is logged, not rethrown, so onPostExecute still runs.
            AppLogger.logException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Referral referral) {
        showReferral(referral);
    }

    @Override
    protected void onCancelled() {
        showNetworkState();
    }
}
