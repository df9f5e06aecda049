package com.library.zomato.ordering.order.ordersummary;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.CustomEventMetrics;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchingClickListener;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.android.zcommons.baseinterface.BaseCommonsActivity;
import com.zomato.crystal.data.MaskedNumberApiResponse;
import com.zomato.crystal.util.DownloadInvoiceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A past order's summary ("tab"): the presenter loads the tab by its id and the screen lists its rows;
 * the rows' taps reach this screen through the small handlers below.
 */
public class OrderSummaryActivity extends BaseCommonsActivity implements OrderSummaryView {

    /** Request code of the screens this one opens for a result. */
    public static int x = 1901;

    public static final String KEY_TAB_ID = "tab_id";
    public static final String KEY_RES_ID = "res_id";
    public static final String KEY_SOURCE = "source";

    public OrderSummaryPresenter presenter;
    public RecyclerView recyclerView;
    public OrderSummaryAdapter adapter;
    /** "Repeat order", below the rows; shown once the tab offers it. */
    public Button reorderButton;

    public String tabId;
    public String orderId;
    public int resId;
    public String source;
    public String orderStatus;
    public String paymentStatus;
    public String deliveryStatus;

    /** The tab and restaurant the screen's taps are tracked under. */
    public String trackingTabId;
    public int trackingResId;

    /** The call row's numbers, restaurant and masking, kept while the call permission is asked. */
    public ArrayList<String> phoneNumbers;
    public String resIdString;
    public boolean callMaskingEnabled;
    public String callMaskingParams;
    public CallMaskingHelper callMaskingHelper;

    /** Asks for storage before an invoice is downloaded; the answer goes to [OrderSummaryResultHandler]. */
    public ActivityResultLauncher<String[]> storagePermissionLauncher;
    /** The invoice download waiting for storage access, and where it resumes. */
    public DownloadInvoiceHelper downloadInvoiceHelper;
    public OrderSummaryActions.DownloadInvoiceListener downloadInvoiceListener;

    /** Places a call whose number the server masks. */
    public interface CallMaskingHelper {
        void initiateCall(String callMaskingParams, ArrayList<String> phoneNumbers);
    }

    /** What the summary's rows hold to reach this screen. */
    public static final class OrderSummaryHolder {
        public final OrderSummaryActivity activity;

        public OrderSummaryHolder(OrderSummaryActivity activity) {
            this.activity = activity;
        }
    }

    /** The bill rows' click handler. */
    public static final class BillInfoClickHandler implements ClickHandler {
        public final OrderSummaryActivity activity;

        public BillInfoClickHandler(OrderSummaryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            trackClick(activity.trackingTabId, activity.trackingResId, "bill_item");
        }
    }

    /** The bill section's callback. */
    public static final class BillCallback {
        public final OrderSummaryActivity activity;

        public BillCallback(OrderSummaryActivity activity) {
            this.activity = activity;
        }
    }

    /** The call rows' listener. */
    public static final class CallClickListener implements View.OnClickListener {
        public final OrderSummaryActivity activity;

        public CallClickListener(OrderSummaryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            trackButtonClick(activity.orderId, activity.resId, "call");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            tabId = extras.getString(KEY_TAB_ID);
            resId = extras.getInt(KEY_RES_ID, 0);
            source = extras.getString(KEY_SOURCE);
        }
        orderId = tabId;
        trackingTabId = tabId;
        trackingResId = resId;
        recyclerView = new RecyclerView(this);
        recyclerView.setId(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderSummaryAdapter(new OrderSummaryHolder(this), resId, new CallClickListener(this));
        recyclerView.setAdapter(adapter);
        reorderButton = new Button(this);
        reorderButton.setVisibility(View.GONE);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        page.addView(reorderButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(page);
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new OrderSummaryResultHandler(this));
        downloadInvoiceListener = new OrderSummaryActions.DownloadInvoiceListener(this);
        presenter = new OrderSummaryPresenter();
        presenter.viewRef = new WeakReference<>(this);
        presenter.loadTab(tabId, true);
    }

    private static void track(String eventName, String id, int resId, String element) {
        CustomEventMetrics.EventRecord record = new CustomEventMetrics.EventRecord();
        record.setEventName(eventName);
        record.setVar1(id);
        record.setVar2(String.valueOf(resId));
        record.setVar3(element);
        Jumbo.logEvent(record.build());
    }

    /** A tap on "repeat order" (or another reorder [element]). */
    public static void trackReorder(String orderId, int resId, String element) {
        track("order_summary_reorder_tapped", orderId, resId, element);
    }

    /** A tap on an [element] of the summary (e.g. the restaurant's name). */
    public static void trackClick(String tabId, int resId, String element) {
        track("order_summary_element_tapped", tabId, resId, element);
    }

    /** A tap on one of the summary's buttons (e.g. support). */
    public static void trackButtonClick(String orderId, int resId, String element) {
        track("order_summary_button_tapped", orderId, resId, element);
    }

    @Override
    public void showTab(ZTab zTab) {
        showLoading(false);
        ArrayList<CustomRecyclerViewData> rows = new ArrayList<>();
        rows.add(new OrderSummaryAdapter.KeyValueRow(new KeyValueStringPairData(getString(R.string.order_summary_order_id), tabId)));
        // The bill's lines: each dish with its quantity and cost, then the charges and the grand total.
        if (zTab.getOrder() != null) {
            for (OrderItem line : zTab.getOrder().getAllOrderItem()) {
                String name = line.quantity > 0 ? line.quantity + " x " + line.item_name : line.item_name;
                rows.add(new OrderSummaryAdapter.KeyValueRow(new KeyValueStringPairData(name, line.display_cost)));
            }
        }
        adapter.setData(rows);
    }

    @Override
    public void showItems(ArrayList arrayList) {
        ArrayList<CustomRecyclerViewData> rows = new ArrayList<>();
        for (Object item : arrayList) {
            if (item instanceof CustomRecyclerViewData) rows.add((CustomRecyclerViewData) item);
        }
        adapter.setData(rows);
    }

    @Override
    public void showLoading(boolean show) {
        recyclerView.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showError() {
        showLoading(false);
        Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openRestaurant(String queryParams, int resId, Bundle bundle) {
        bundle.putString(ZUtil.KEY_QUERY_PARAMS, queryParams);
        OrderSDK.openMenu(resId, this, bundle, "order_summary");
    }

    @Override
    public void restoreState(Bundle bundle) {
        resId = bundle.getInt(KEY_RES_ID, resId);
        orderId = bundle.getString("order_id", orderId);
    }

    @Override
    public void showAddresses(ArrayList arrayList) {
        showItems(arrayList);
    }

    @Override
    public void showMaskedNumber(MaskedNumberApiResponse maskedNumberApiResponse) {
    }

    @Override
    public void showOptions(String title, ArrayList arrayList) {
        showItems(arrayList);
    }

    @Override
    public void showPopUpItems(ArrayList popUpItems) {
        StringBuilder lines = new StringBuilder();
        for (Object item : popUpItems) {
            if (!(item instanceof OrderItem)) continue;
            OrderItem line = (OrderItem) item;
            if (lines.length() > 0) lines.append('\n');
            lines.append(line.item_name).append("  ").append(line.display_cost);
        }
        new AlertDialog.Builder(this).setMessage(lines.toString()).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Offers the reorder (disabled while the restaurant is closed): a tap is tracked and asks the server to order the tab again. */
    @Override
    public void showReorderButton(String title, String subtitle, boolean enabled) {
        reorderButton.setText(subtitle.isEmpty() ? title : title + "\n" + subtitle);
        reorderButton.setEnabled(enabled);
        reorderButton.setVisibility(View.VISIBLE);
        reorderButton.setOnClickListener(view -> {
            new DispatchingClickListener(this, 27).onClick(view);
            presenter.requestReorder(orderId, String.valueOf(resId));
        });
    }

    @Override
    public void showTabDetails(String tabId, int position, Bundle bundle) {
    }

    @Override
    public void showUploadComplete() {
        adapter.refresh();
    }
}
