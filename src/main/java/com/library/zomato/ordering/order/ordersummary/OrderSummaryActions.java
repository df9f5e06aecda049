package com.library.zomato.ordering.order.ordersummary;

/** What the order summary screen does for its rows and results. */
public interface OrderSummaryActions {

    /** Resumes an invoice download on the screen ({@code this$0}) once storage access is granted. */
    final class DownloadInvoiceListener {
        public final OrderSummaryActivity this$0;

        public DownloadInvoiceListener(OrderSummaryActivity activity) {
            this.this$0 = activity;
        }
    }
}
