/*
 * Static holder of the account-deletion rows: five public lists, one per page, and the final page,
 * which getFinalDeleteItems builds fresh on each call. That page is a header followed by two rows
 * whose ids DeleteAccountFragment matches to submit the request or to go back.
 */
package com.application.zomato.settings.account.accountDeletion;

import com.application.zomato.R;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.data.NitroPageHeaderData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;

/**
 * The rows of the account-deletion pages. The screen rebuilds each list when it opens the page;
 * the final page (confirm or go back) is built here.
 */
public final class UI {
    /**
     * Both ids lie above every id that DeleteAccountFragment's switch handles for other rows (1 to
     * 15), so the final rows match no other case.
     */
    public static final int ID_CONFIRM_DELETE = 16;
    public static final int ID_BACK_TO_SETTINGS = 17;

    public static ArrayList reasonItems;
    public static ArrayList privacyItems;
    public static ArrayList notificationItems;
    public static ArrayList appIssueItems;
    public static ArrayList anythingElseItems;

    private UI() {
    }

    public static ArrayList<CustomRecyclerViewData> getFinalDeleteItems() {
        ArrayList<CustomRecyclerViewData> items = new ArrayList<>();
        items.add(new NitroPageHeaderData(ResourceUtils.getString(R.string.delete_account), ResourceUtils.getString(R.string.delete_account_final_text)));
        items.add(finalRow(R.string.delete_my_account, ID_CONFIRM_DELETE));
        items.add(finalRow(R.string.back_to_settings, ID_BACK_TO_SETTINGS));
        return items;
    }

    /**
     * Each final row has an empty subtitle, which ItemAdapter hides, and no arrow; being
     * clickable, it gets a RowClickListener there.
     */
    private static NitroListItemData finalRow(int titleRes, int id) {
        NitroListItemData row = new NitroListItemData(ResourceUtils.getString(titleRes), "", id);
        row.isArrowVisible = false;
        row.isTrackable = true;
        row.isClickable = true;
        return row;
    }
}
