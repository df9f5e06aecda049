/*
 * Fetches an order's tab from OrderSummaryService, runs it through OrderGsonParser.resolveTab,
 * stores it in tab and pushes it to the view, along with a reorder button whose text depends on
 * whether the restaurant is delivering now. It also sends reorder requests and reacts to upload
 * completion as a listener of the shared UploadManager. Every path reads the view through viewRef,
 * so viewRef must be set before any method is called. Each callback also re-checks the view for
 * null, because the screen may be gone by the time a network reply arrives.
 */
package com.library.zomato.ordering.order.ordersummary;

import com.application.zomato.R;
import com.library.zomato.commonskit.NetworkKit;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.crystal.network.OrderSummaryService;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.android.zcommons.uploadManager.UploadManagerListener;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.logging.AppLogger;
import com.zomato.commons.network.retrofit.APICallback;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Response;

public final class OrderSummaryPresenter implements UploadManagerListener {
    /**
     * A weak reference, so the presenter does not keep the screen alive. get() returns null once
     * the screen has been collected.
     */
    public WeakReference<OrderSummaryView> viewRef;
    /**
     * The last tab that loadTab received and resolved. It stays null until a successful load.
     */
    public ZTab tab;

    @Override
    public final void onUploadStarted(int requestType, int uploadId, Object data) {
    }

    /**
     * Sends a reorder request with the fixed entity type "RESTAURANT" plus the common network
     * params. ReorderCallback handles the reply.
     */
    public final void requestReorder(String orderId, String entityId) {
        OrderSummaryView orderSummaryView = this.viewRef.get();
        NetworkKit.createService(OrderSummaryService.class).reorder(orderId, entityId, "RESTAURANT", NetworkUtils.getCommonParams()).enqueue(new ReorderCallback(this, 0));
    }

    @Override
    public final void onUploadFinished(int requestType, int uploadId, int status, Object data, int responseCode, boolean isSuccess, String message, String response, Object extra) {
        // Unregisters itself first, outside the try, so the shared UploadManager stops calling
        // this presenter even if the view is gone or the body below throws.
        UploadManager.getInstance().removeListener(this);
        try {
            OrderSummaryView orderSummaryView = this.viewRef.get();
            // Only a successful upload calls showUploadComplete, and a failed one leaves the
            // screen unchanged.
            if (isSuccess && orderSummaryView != null) {
                orderSummaryView.showUploadComplete();
            }
        } catch (Exception e) {
            // Exceptions from reading or updating the view are logged here and not rethrown to the
            // upload manager.
            AppLogger.logException(e);
        }
    }

    /**
     * showLoader is passed to showLoading before the request starts, so a caller can fetch again
     * without forcing the loader on.
     */
    public final void loadTab(String tabId, boolean showLoader) {
        OrderSummaryView orderSummaryView = this.viewRef.get();
        if (orderSummaryView != null) {
            orderSummaryView.showLoading(showLoader);
        }
        NetworkKit.createService(OrderSummaryService.class).getTab(tabId, NetworkUtils.getCommonParams()).enqueue(new APICallback<TabResponse>() {
            @Override
            public final void onFailureImpl(Call<TabResponse> call, Throwable th) {
                // On a network failure the error state is shown, but only if the screen still
                // exists.
                OrderSummaryView orderSummaryView = OrderSummaryPresenter.this.viewRef.get();
                if (orderSummaryView != null) {
                    orderSummaryView.showError();
                }
            }

            @Override
            public final void onResponseImpl(Call<TabResponse> call, Response<TabResponse> response) {
                OrderSummaryView orderSummaryView = OrderSummaryPresenter.this.viewRef.get();
                if (orderSummaryView != null) {
                    // A reply counts only if HTTP succeeded, the body is present and it holds a
                    // ztab. Any missing piece falls through to showError below.
                    if (response.isSuccessful() && response.body() != null) {
                        if (((TabResponse) response.body()).getZtab() != null) {
                            OrderSummaryPresenter.this.tab = ((TabResponse) response.body()).getZtab();
                            // The tab is resolved before showTab, so the view and later reads of
                            // tab see the resolved object.
                            OrderGsonParser.resolveTab(OrderSummaryPresenter.this.tab);
                            orderSummaryView.showTab(OrderSummaryPresenter.this.tab);
                            RestaurantCompact restaurant = OrderSummaryPresenter.this.tab.getRestaurant();
                            // The button appears only when the tab has a restaurant and
                            // isShowReorderButton is true. If the restaurant is delivering now,
                            // the button gets repeat_order, view_cart_on_next_step and enabled.
                            // Otherwise it gets order_closed_online, an empty subtitle and
                            // disabled.
                            if (restaurant != null && OrderSummaryPresenter.this.tab.isShowReorderButton()) {
                                orderSummaryView.showReorderButton(restaurant.isDeliveringNow() ? ResourceUtils.getString(R.string.repeat_order) : ResourceUtils.getString(R.string.order_closed_online), restaurant.isDeliveringNow() ? ResourceUtils.getString(R.string.view_cart_on_next_step) : "", restaurant.isDeliveringNow());
                            }
                            // Returning here skips the showError that is reached by every rejected
                            // reply.
                            return;
                        }
                    }
                    orderSummaryView.showError();
                }
            }
        });
    }
}
