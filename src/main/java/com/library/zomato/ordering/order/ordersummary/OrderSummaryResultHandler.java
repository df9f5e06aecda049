/*
 * Handles two kinds of input for the order summary screen: a storage-permission result and a retry
 * click. If the permission result is DENIED, it shows a rationale dialog that can relaunch the
 * request through the activity's storagePermissionLauncher. Otherwise it resumes the pending
 * invoice download. It copies the action data and callback from the activity's
 * DownloadInvoiceHelper into a new helper, then performs the action through CrystalActionHandler.
 * A click simply reloads the current tab with the loader shown.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.CrystalActionHandler;
import com.zomato.android.zcommons.clickAction.FLOW_TYPE;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRationaleData;
import com.zomato.android.zcommons.permissions.PermissionUtils;
import com.zomato.android.zcommons.permissions.StoragePermissionStatus;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.crystal.util.DownloadInvoiceHelper;
import com.zomato.ui.atomiclib.data.action.ActionCallback;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler;

import java.util.Map;

public final class OrderSummaryResultHandler implements ActivityResultCallback, ClickHandler {
    public final OrderSummaryActivity activity;

    public OrderSummaryResultHandler(OrderSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result is treated as a map keyed by permission name. The keys must be Strings,
        // because they are copied into a String[] below.
        Map permissionsMap = (Map) obj;
        int i = OrderSummaryActivity.x;
        OrderSummaryActivity activity = this.activity;
        StoragePermissionStatus status = PermissionUtils.getStoragePermissionStatus(permissionsMap);
        StoragePermissionStatus storagePermissionStatus = StoragePermissionStatus.DENIED;
        // Only the DENIED status leads to the rationale dialog. Every other status goes on to
        // resume the download.
        if (status == storagePermissionStatus) {
            String[] permissions = (String[]) permissionsMap.keySet().toArray(new String[0]);
            // The dialog receives every requested permission name and the download message, and
            // uses storagePermissionLauncher to ask again.
            PermissionDialogHelper.showRationaleDialog(new PermissionRationaleData(permissions, activity, ResourceUtils.getString(R.string.permission_storage_message_download)), activity, activity.storagePermissionLauncher);
        } else {
            OrderSummaryActions.DownloadInvoiceListener listener = activity.downloadInvoiceListener;
            // Without a pending download listener there is nothing to resume, so the result is
            // dropped.
            if (listener == null) {
                return;
            }
            DownloadInvoiceHelper downloadInvoiceHelper = activity.downloadInvoiceHelper;
            if (downloadInvoiceHelper != null) {
                ActionItemData actionItemData = downloadInvoiceHelper.actionItemData;
                ActionCallback actionCallback = downloadInvoiceHelper.actionCallback;
                Object currentValue = androidx.compose.ui.util.AppHelpers.orderSdkCommunicator;
                // The action runs only when orderSdkCommunicator is set and the helper holds
                // action data. Otherwise the result leaves no effect.
                if (currentValue != null && actionItemData != null) {
                    DownloadInvoiceHelper helper = new DownloadInvoiceHelper(actionItemData, actionCallback);
                    OrderSummaryActivity orderSummaryActivity = listener.this$0;
                    // A new helper with the same data and callback is stored on the listener's
                    // activity before the action runs.
                    orderSummaryActivity.downloadInvoiceHelper = helper;
                    FLOW_TYPE flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER;
                    CrystalActionHandler.performAction(actionItemData, orderSummaryActivity, actionCallback, null, null, null, flowType);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        OrderSummaryActivity activity = this.activity;
        // Retry reloads the same tabId through the presenter with the loader shown.
        activity.presenter.loadTab(activity.tabId, true);
    }
}
