/*
 * Maps this module's data-binding layouts to their binding classes, in both directions.
 * getDataBinder turns an Android layout resource id into a local constant from 1 to 13 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag string and builds the matching
 * binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. Both tables are filled once in static initializers and only read
 * afterwards, while collectDependencies lists the mappers of other modules.
 */
package com.library.zomato.ordering;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityReferralBindingImpl;
import com.library.zomato.ordering.databinding.FragmentMenuBindingImpl;
import com.library.zomato.ordering.databinding.ItemHygieneRatingBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbMonthHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbPrizeHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderBottomBindingImpl;
import com.library.zomato.ordering.databinding.LayoutLbUserHeaderTopBindingImpl;
import com.library.zomato.ordering.databinding.LayoutPgFailureBindingImpl;
import com.library.zomato.ordering.databinding.LayoutRvDialogBindingImpl;
import com.library.zomato.ordering.databinding.LayoutTabularBottomsheetCellBindingImpl;
import com.library.zomato.ordering.databinding.PaymentPageHeaderLayoutBindingImpl;
import com.library.zomato.ordering.databinding.TooltipLeaderboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the two static tables or builds new objects, so
 * one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder treats 0 as "not a layout of this module" and any real layout must map to a
   * positive value.
   */
  private static final int LAYOUT_ACTIVITYREFERRAL = 1;

  private static final int LAYOUT_FRAGMENTMENU = 2;

  private static final int LAYOUT_ITEMHYGIENERATING = 3;

  private static final int LAYOUT_LAYOUTLBMONTHHEADER = 4;

  private static final int LAYOUT_LAYOUTLBPRIZEHEADER = 5;

  private static final int LAYOUT_LAYOUTLBUSERHEADER = 6;

  private static final int LAYOUT_LAYOUTLBUSERHEADERBOTTOM = 7;

  private static final int LAYOUT_LAYOUTLBUSERHEADERTOP = 8;

  private static final int LAYOUT_LAYOUTPGFAILURE = 9;

  private static final int LAYOUT_LAYOUTRVDIALOG = 10;

  private static final int LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL = 11;

  private static final int LAYOUT_PAYMENTPAGEHEADERLAYOUT = 12;

  private static final int LAYOUT_TOOLTIPLEADERBOARD = 13;

  /**
   * Keyed by R.layout resource id, with the local constants as values; the initial capacity of 13
   * matches the 13 entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource id gets exactly one local constant; if two R.layout ids were ever equal, the
    // later put would overwrite the earlier one and that layout would become unreachable in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hygiene_rating, LAYOUT_ITEMHYGIENERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_month_header, LAYOUT_LAYOUTLBMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_prize_header, LAYOUT_LAYOUTLBPRIZEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_user_header, LAYOUT_LAYOUTLBUSERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_user_header_bottom, LAYOUT_LAYOUTLBUSERHEADERBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lb_user_header_top, LAYOUT_LAYOUTLBUSERHEADERTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pg_failure, LAYOUT_LAYOUTPGFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rv_dialog, LAYOUT_LAYOUTRVDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tabular_bottomsheet_cell, LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_page_header_layout, LAYOUT_PAYMENTPAGEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_leaderboard, LAYOUT_TOOLTIPLEADERBOARD);
  }

  /**
   * Returns null when layoutId is not in the table, and throws when the layout is known but the
   * root view's tag is missing or differs from the expected "layout/<name>_0" string.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_menu yields 2 and control reaches case LAYOUT_FRAGMENTMENU,
    // while an id never put in the static block yields the default 0 and skips straight to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts may carry no
      // tag without causing an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREFERRAL: {
          // equals is called on the literal, so a tag that is not a String, such as an Integer,
          // simply fails the comparison and reaches the throw rather than causing a
          // ClassCastException.
          if ("layout/activity_referral_0".equals(tag)) {
            return new ActivityReferralBindingImpl(mBindingComponent, view);
          }
          // Including the received tag in the message shows which layout variant or stray tag
          // reached this layout id.
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHYGIENERATING: {
          if ("layout/item_hygiene_rating_0".equals(tag)) {
            return new ItemHygieneRatingBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hygiene_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBMONTHHEADER: {
          if ("layout/layout_lb_month_header_0".equals(tag)) {
            return new LayoutLbMonthHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBPRIZEHEADER: {
          if ("layout/layout_lb_prize_header_0".equals(tag)) {
            return new LayoutLbPrizeHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_prize_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBUSERHEADER: {
          if ("layout/layout_lb_user_header_0".equals(tag)) {
            return new LayoutLbUserHeaderBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_user_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBUSERHEADERBOTTOM: {
          if ("layout/layout_lb_user_header_bottom_0".equals(tag)) {
            return new LayoutLbUserHeaderBottomBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_user_header_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLBUSERHEADERTOP: {
          if ("layout/layout_lb_user_header_top_0".equals(tag)) {
            return new LayoutLbUserHeaderTopBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_lb_user_header_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPGFAILURE: {
          if ("layout/layout_pg_failure_0".equals(tag)) {
            return new LayoutPgFailureBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pg_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRVDIALOG: {
          if ("layout/layout_rv_dialog_0".equals(tag)) {
            return new LayoutRvDialogBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_rv_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABULARBOTTOMSHEETCELL: {
          if ("layout/layout_tabular_bottomsheet_cell_0".equals(tag)) {
            return new LayoutTabularBottomsheetCellBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_tabular_bottomsheet_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPAGEHEADERLAYOUT: {
          if ("layout/payment_page_header_layout_0".equals(tag)) {
            return new PaymentPageHeaderLayoutBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for payment_page_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTIPLEADERBOARD: {
          if ("layout/tooltip_leaderboard_0".equals(tag)) {
            return new TooltipLeaderboardBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tooltip_leaderboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, because the lookup values are exactly 1 to 13 and
    // every case either returns or throws.
    return null;
  }

  /**
   * An empty array returns null before any lookup. For a known layout this overload only insists
   * that the first view has a tag, then returns null in every case, so it never constructs a
   * binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // No merged layouts here; only the tag of the first view is validated.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder, for example "layout/tooltip_leaderboard_0" gives
   * R.layout.tooltip_leaderboard; a null or unknown tag gives 0 instead of throwing.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching sKeys here is what first triggers InnerLayoutIdLookup's static initializer, because
    // the JVM initializes a nested class on its first active use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and unboxing that null directly would throw
    // NullPointerException, so the null check maps it to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Returns null for every id, so this mapper exposes no binding-variable names.
    return null;
  }

  /**
   * Builds a fresh list on every call rather than caching one, so each caller gets its own mapper
   * instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below, so the list never resizes; the
    // list order is the order of the add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zomato.android.zcommons.DataBinderMapperImpl());
    result.add(new com.zomato.library.locations.DataBinderMapperImpl());
    result.add(new com.zomato.library.mediakit.DataBinderMapperImpl());
    result.add(new com.zomato.restaurantkit.DataBinderMapperImpl());
    result.add(new com.zomato.ui.android.DataBinderMapperImpl());
    result.add(new com.zomato.ui.atomiclib.DataBinderMapperImpl());
    result.add(new com.zomato.ui.lib.DataBinderMapperImpl());
    result.add(new com.zomato.walletkit.DataBinderMapperImpl());
    result.add(new payments.zomato.paymentkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept as a separate nested holder so the string table is built only when getLayoutId first
   * needs it, not when DataBinderMapperImpl itself is loaded.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are R.layout
     * ids. Adding a layout needs a new local constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
     * switch case and an entry here, or the two directions disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each key ends in "_0", matching the literal checked in getDataBinder; a tag spelled any
      // other way makes getLayoutId return 0 for that view.
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/item_hygiene_rating_0", R.layout.item_hygiene_rating);
      sKeys.put("layout/layout_lb_month_header_0", R.layout.layout_lb_month_header);
      sKeys.put("layout/layout_lb_prize_header_0", R.layout.layout_lb_prize_header);
      sKeys.put("layout/layout_lb_user_header_0", R.layout.layout_lb_user_header);
      sKeys.put("layout/layout_lb_user_header_bottom_0", R.layout.layout_lb_user_header_bottom);
      sKeys.put("layout/layout_lb_user_header_top_0", R.layout.layout_lb_user_header_top);
      sKeys.put("layout/layout_pg_failure_0", R.layout.layout_pg_failure);
      sKeys.put("layout/layout_rv_dialog_0", R.layout.layout_rv_dialog);
      sKeys.put("layout/layout_tabular_bottomsheet_cell_0", R.layout.layout_tabular_bottomsheet_cell);
      sKeys.put("layout/payment_page_header_layout_0", R.layout.payment_page_header_layout);
      sKeys.put("layout/tooltip_leaderboard_0", R.layout.tooltip_leaderboard);
    }
  }
}
