/*
 * Takes server response streams and resolves the wrapper objects they produce into flat model
 * lists for ordering screens: menus, categories, items, option groups, charges, taxes, subzones,
 * tabs and referrals. Each parse method passes the stream, the Gson instance from NetworkKit and a
 * response class to D.h, then unwraps or resolves the result. Menu resolution is order sensitive:
 * reference menus are resolved before the main menus, so that reference item ids in main
 * categories and groups can be matched against already built reference items. Tab resolution
 * reuses the menu resolution for each restaurant's delivery info.
 */
package com.library.zomato.ordering.api;

import android.text.TextUtils;

import androidx.camera.camera2.internal.D;

import com.library.zomato.commonskit.NetworkKit;
import com.library.zomato.ordering.data.AppConfig;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.OrderPrerequisites;
import com.library.zomato.ordering.data.OrderPrerequisitesResponse;
import com.library.zomato.ordering.data.ReferenceMenuItem;
import com.library.zomato.ordering.data.ReferralPromoAppliedResponse;
import com.library.zomato.ordering.data.TabPollingResponse;
import com.library.zomato.ordering.data.ZMenu;
import com.library.zomato.ordering.data.ZMenuCategory;
import com.library.zomato.ordering.data.ZMenuCharge;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZMenuTax;
import com.library.zomato.ordering.data.ZNotificationCollection;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.library.zomato.ordering.order.referral.Referral;
import com.library.zomato.ordering.order.referral.ReferralResponse;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.AppLogger;
import com.zomato.commons.network.BaseGsonParser;
import com.zomato.restaurantkit.newRestaurant.data.user.User;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Holds only static helpers, so it needs no instance and keeps no state between calls.
 */
public class OrderGsonParser extends BaseGsonParser {

    /**
     * Copies the non-null categories out of the menu's containers into its category list. Menus
     * without containers are left untouched, and null categories are skipped.
     */
    public static void resolveMenuCategories(ZMenu zmenu) {
        if (zmenu.getCategoryContainers() != null){
            ArrayList<ZMenuCategory> categories = new ArrayList<>();
            ZMenuCategory menuCategory;
            for (ZMenuCategory.Container mcContainer : zmenu.getCategoryContainers()) {
                menuCategory = mcContainer.getMenuCategory();
                if (menuCategory!=null) categories.add(menuCategory);
            }
            zmenu.setCategories(categories);
        }
    }

    /**
     * Builds a category's item list in two passes: first the inline items, each with its option
     * groups resolved, then the items named by reference id. The reference lookup searches the
     * reference menus, so those must already hold resolved categories and items.
     */
    public static void resolveCategoryItems(ZMenuInfo menuinfo,ZMenuCategory category){
        ArrayList<ZMenuItem> items = new ArrayList<>();

        if (null != category.getItemContainers()) {
            ZMenuItem menuItem;
            for (ZMenuItem.Container itemContainer : category.getItemContainers()) {
                menuItem = itemContainer.getMenuItem();
                // Called before the null check because resolveItemGroups ignores a null item
                // itself.
                resolveItemGroups(menuinfo,menuItem);
                if (menuItem!=null) items.add(menuItem);
            }
        }

        if (null != category.getReferenceMenuItems()) {
            ZMenuItem menuItem;
            for (ReferenceMenuItem referenceMenuItem : category.getReferenceMenuItems()) {
                // Ids with no match in the reference menus are skipped, so the list can be shorter
                // than the reference list.
                menuItem = findMenuItemById(menuinfo,referenceMenuItem.getReferenceMenuItemId());
                if (menuItem!=null) items.add(menuItem);
            }
        }
        category.setItems(items);
    }

    /**
     * Resolves a whole menu info in place. Wrapper lists become plain lists, charge and tax types
     * set the extra charge minimum, service charge and service tax, missing price texts are
     * filled, and every menu's categories, items and groups are resolved. A null menu info is
     * ignored.
     */
    public static void resolveMenuInfo(ZMenuInfo menuinfo) {
        if (menuinfo!=null){
            // A restaurant's delivery info is itself a menu info, so it is resolved recursively
            // before this one.
            if (menuinfo.getRestaurant()!=null && menuinfo.getRestaurant().getDeliveryInfo()!=null) {
                resolveMenuInfo(menuinfo.getRestaurant().getDeliveryInfo());
            }

            // A default cart category with id 0 precedes the received ones
            ArrayList<CartCategory> cartCategories = new ArrayList<>();
            CartCategory cc = new CartCategory();
            cc.setCategoryId(0);
            cartCategories.add(cc);

            // The list, default category included, is stored only when the response carried cart
            // category containers.
            if (menuinfo.getCartCategoriesContainers() != null) {
                for (CartCategory.cartCategoryContainer ccc : menuinfo.getCartCategoriesContainers()) {
                    cartCategories.add(ccc.getCartCategory());
                }
                menuinfo.setCartCategories(cartCategories);
            }

            ArrayList<ZMenu> menus = new ArrayList<>();
            for (ZMenu.Container container : menuinfo.getMenuContainers()) {
                menus.add(container.getMenu());
            }
            menuinfo.setMenus(menus);

            ArrayList<ZMenu> referenceMenus = new ArrayList<>();
            for (ZMenu.Container container : menuinfo.getReferenceMenuContainers()) {
                referenceMenus.add(container.getMenu());
            }
            menuinfo.setReferenceMenus(referenceMenus);

            // Reference menus go first because findMenuItemById searches them when main menu
            // categories and groups list reference items.
            if (menuinfo.getReferenceMenus()!=null){
                for (ZMenu menu : menuinfo.getReferenceMenus()){
                    if (menu != null) resolveMenuCategories(menu);
                    if (menu != null && menu.getCategories()!=null){
                        for(ZMenuCategory category:menu.getCategories()){
                            if (category!=null) {
                                resolveCategoryItems(menuinfo,category);
                                resolveItemPrices(category.getItems(),menuinfo);
                            }
                        }
                    }
                }
            }

            // Every charge is kept; only its type decides whether it also sets the extra charge
            // minimum.
            ArrayList<ZMenuCharge> charges = new ArrayList<>();
            for (ZMenuCharge.Container container : menuinfo.getChargeContainers()) {
                ZMenuCharge charge = container.getCharge();
                if (!TextUtils.isEmpty(charge.getType())){
                    // Matched case-insensitively and only for a positive value. With two such
                    // charges of 20 and 30, the later one, 30, remains as the minimum.
                    if (charge.getType().equalsIgnoreCase("extra") && charge.getValue()>0){
                        menuinfo.setExtraChargeMinOrder(charge.getValue());
                    }
                }
                charges.add(charge);
            }
            menuinfo.setCharges(charges);

            ArrayList<ZMenuTax> taxes = new ArrayList<>();
            // The tax type, compared case-insensitively, decides which field the value goes to.
            // Any other type only ends up in the list.
            for (ZMenuTax.Container container : menuinfo.getTaxContainers()) {
                ZMenuTax zMenuTax = container.getTax();
                if (zMenuTax != null && !TextUtils.isEmpty(zMenuTax.getTaxType())) {
                    if (zMenuTax.getTaxType().equalsIgnoreCase("service_charge")){
                        menuinfo.setServiceCharge(zMenuTax.getTaxValue());
                    } else if (zMenuTax.getTaxType().equalsIgnoreCase("service_tax")) {
                        menuinfo.setServiceTax(zMenuTax.getTaxValue());
                    }
                }
                // Null taxes and untyped taxes are still added, so the list keeps one entry per
                // container.
                taxes.add(zMenuTax);
            }
            menuinfo.setTaxes(taxes);

            ArrayList<ZMenuItem> items1 = new ArrayList<>();
            for (ZMenuItem.Container itemContainer : menuinfo.getItemContainers()) {
                ZMenuItem zMenuItem = itemContainer.getMenuItem();
                resolveItemGroups(menuinfo,zMenuItem);
                if (zMenuItem!=null){
                    // The server's price text wins; the formatted minimum price is only a fallback
                    // for an empty one.
                    if (TextUtils.isEmpty(zMenuItem.getPriceDisplayText())){
                        zMenuItem.setPriceDisplayText(
                                ZUtil.formatPrice(
                                        menuinfo.getCurrency(),
                                        zMenuItem.getMinPrice(),
                                        menuinfo.isCurrencySuffix()
                                )
                        );
                    }
                    items1.add(zMenuItem);
                }
            }
            menuinfo.setItems(items1);

            // Null containers and null locations are dropped. Without containers the subzone list
            // is not set at all.
            ArrayList<ZLocation.OrderContainer> orderContainers =
                    menuinfo.getDeliverySubzoneContainers();
            ArrayList<ZLocation> subzones = null;
            if (orderContainers!=null){
                subzones = new ArrayList<>();
                for (ZLocation.OrderContainer container:orderContainers){
                    if (container!=null){
                        ZLocation location = container.getLocation();
                        if (location!=null) subzones.add(location);
                    }
                }
                menuinfo.setDeliverySubzones(subzones);
            }

            // A non-null container whose user is null still contributes a null entry.
            ArrayList<User> users = new ArrayList<>();
            if (menuinfo.getFollowedUserContainers()!=null) {
                for (User.Container container : menuinfo.getFollowedUserContainers()) {
                    if (container != null) {
                        User user = container.getUser();
                        users.add(user);
                    }
                }
                menuinfo.setFollowedUsers(users);
            }

            // Runs last, after the top-level items and reference menus are in place.
            if (menuinfo.getMenus()!=null){
                for (ZMenu menu : menuinfo.getMenus()){
                    if (menu != null) resolveMenuCategories(menu);
                    if (menu != null && menu.getCategories()!=null){
                        for (ZMenuCategory category : menu.getCategories()){
                            if (category!=null) {
                                resolveCategoryItems(menuinfo,category);
                                resolveItemPrices(category.getItems(), menuinfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns an item's group containers into groups whose item lists hold inline items, recursively
     * resolved, followed by reference items looked up by id. The result replaces the item's
     * groups.
     */
    public static void resolveItemGroups(ZMenuInfo menuInfo, ZMenuItem item) {
        if (item != null) {
            ArrayList<ZMenuGroup> groups = new ArrayList<>();
            for (ZMenuGroup.Container container : item.getGroupContainers()) {
                ZMenuGroup group = container.getMenuGroup();
                if (group != null) {
                    ArrayList<ZMenuItem> items = new ArrayList<>();
                    if (null != group.getItemContainers()) {
                        for (ZMenuItem.Container ic : group.getItemContainers()) {
                            ZMenuItem item1 = ic.getMenuItem();
                            if (item1!=null) {
                                // Recursion depends on the nested item already reporting groups;
                                // when getGroups is null, its group containers are left
                                // unresolved.
                                if (item1.getGroups() != null) {
                                    resolveItemGroups(menuInfo,item1);
                                }
                                items.add(item1);
                            }
                        }
                    }

                    // Reference items are the same objects held in the reference menus, so they
                    // are shared across groups.
                    if (null != group.getReferenceMenuItems()) {
                        ZMenuItem item1;
                        for (ReferenceMenuItem referenceMenuItem : group.getReferenceMenuItems()) {
                            item1 = findMenuItemById(menuInfo,referenceMenuItem.getReferenceMenuItemId());
                            if (item1!=null) items.add(item1);
                        }
                    }
                    group.setItems(items);
                }
                // Added even when null, keeping one entry per container.
                groups.add(group);
            }
            item.setGroups(groups);
        }
    }

    /**
     * Same walk as resolveItemGroups, but without a menu info it cannot resolve reference items,
     * so those are left out.
     */
    @Deprecated
    public static void resolveItemGroupsWithoutInfo(ZMenuItem item) {
        if (item != null) {
            ArrayList<ZMenuGroup> groups = new ArrayList<>();
            for (ZMenuGroup.Container container : item.getGroupContainers()) {
                ZMenuGroup group = container.getMenuGroup();
                if (group != null) {
                    ArrayList<ZMenuItem> items = new ArrayList<>();
                    for (ZMenuItem.Container ic : group.getItemContainers()) {
                        ZMenuItem item1 = ic.getMenuItem();
                        if (item1!=null) {
                            if (item1.getGroups() != null) {
                                resolveItemGroupsWithoutInfo(item1);
                            }
                            items.add(item1);
                        }
                    }
                    group.setItems(items);
                }
                groups.add(group);
            }
            item.setGroups(groups);
        }
    }

    /**
     * Walks items and their nested group items depth first. It sets each total price to the item's
     * base price and fills an empty price text from the minimum price, in the currency settings of
     * the given menu info.
     */
    public static void resolveItemPrices(ArrayList<ZMenuItem> items, ZMenuInfo menuInfo) {
        if (items != null) {
            for (ZMenuItem item : items) {
                if (item != null) {
                    item.setTotalPrice(item.getPrice());

                    if (TextUtils.isEmpty(item.getPriceDisplayText())){
                        item.setPriceDisplayText(
                                ZUtil.formatPrice(menuInfo.getCurrency(), item.getMinPrice(), menuInfo.isCurrencySuffix())
                        );
                    }
                }
                // Recursion follows resolved groups, so the groups must be resolved before prices.
                if (item != null && item.getGroups() != null) {
                    for (ZMenuGroup group : item.getGroups()) {
                        if (group != null) {
                            resolveItemPrices(group.getItems(), menuInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search through the reference menus, their categories and their items, returning the
     * first item whose id matches exactly, or null when none does. Only reference menus are
     * searched, and their categories and items must already be set.
     */
    public static ZMenuItem findMenuItemById(ZMenuInfo menuInfo, String id) {
        for (ZMenu menu : menuInfo.getReferenceMenus()) {
            for (ZMenuCategory category : menu.getCategories()) {
                for (ZMenuItem item : category.getItems()) {
                    if (item.getId().equals(id)) return item;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the ordering tabs and the unrated tabs when their containers exist. A null
     * collection is returned as is.
     */
    public static ZTabsCollection parseTabsCollection(InputStream in) {
        ZTabsCollection.Response response = D.h(in, NetworkKit.getGson2(), ZTabsCollection.Response.class);
        ZTabsCollection collection = response.getTabsCollection();
        if (collection != null) {
            if (collection.getOrderingTabContainers() != null) resolveOrderingTabs(collection);
            if (collection.getUnratedTabContainers() != null) resolveUnratedTabs(collection);
        }
        return collection;
    }

    /**
     * Null tabs are skipped by resolveTab but still added, so positions match the containers.
     */
    public static void resolveOrderingTabs(ZTabsCollection collection) {
        if (collection.getOrderingTabContainers() != null) {
            ArrayList<ZTab> orderingTabs = new ArrayList<>();
            for (ZTab.Container tabContainer : collection.getOrderingTabContainers()) {
                ZTab zTab = tabContainer.getZtab();
                if (zTab!=null) resolveTab(zTab);
                orderingTabs.add(zTab);
            }
            collection.setOrderingTabs(orderingTabs);
        }
    }

    public static void resolveUnratedTabs(ZTabsCollection collection) {
        if (collection.getUnratedTabContainers() != null) {
            ArrayList<ZTab> unratedTabs = new ArrayList<>();
            for (ZTab.Container tabContainer : collection.getUnratedTabContainers()) {
                ZTab zTab = tabContainer.getZtab();
                if (zTab!=null) resolveTab(zTab);
                unratedTabs.add(zTab);
            }
            collection.setUnratedTabs(unratedTabs);
        }
    }

    /**
     * Builds the order's item lists and resolves the restaurant's delivery info as a full menu
     * info, so each tab carries ready-to-show menu data.
     */
    public static void resolveTab(ZTab tab) {
        if (tab != null) {
            if (tab.getOrder() != null) tab.getOrder().populateItemLists();
            if (tab.getRestaurant()!=null){
                resolveMenuInfo(tab.getRestaurant().getDeliveryInfo());
            }
        }
    }

    /**
     * Returns only the inner config object from the outer wrapper.
     */
    public static AppConfig parseAppConfig(InputStream in) {
        AppConfig.OuterContainer container = D.h(in, NetworkKit.getGson2(), AppConfig.OuterContainer.class);
        return container.getAppConfigObject();
    }

    /**
     * Reads the whole body as UTF-8 text and reports true only when the response object has a
     * status of exactly success, compared case-sensitively. Any read or parse failure is logged
     * and yields false.
     */
    public static boolean isSuccessResponse(InputStream in){
        try {
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            StringBuilder responseStrBuilder = new StringBuilder();

            String inputStr;
            // Line breaks are dropped when joining lines, which leaves valid JSON valid because
            // whitespace between tokens carries no meaning.
            while ((inputStr = streamReader.readLine()) != null)
                responseStrBuilder.append(inputStr);
            JSONObject root = new JSONObject(responseStrBuilder.toString());
            // org.json throws when the response key is absent or not an object, so that case ends
            // in the catch and returns false.
            if (root.getJSONObject("response")!=null){
                JSONObject response = root.getJSONObject("response");
                Iterator<String> keys= response.keys();
                while (keys.hasNext()){
                    String key = keys.next();
                    if ("status".equals(key)){
                        // Returns on the first status key; a status of any other value gives
                        // false.
                        return "success".equals(response.getString("status"));
                    }
                }
            }
        } catch (Exception e){
            // Errors are logged rather than rethrown, so callers see only false.
            AppLogger.logException(e);
        }
        return false;
    }

    /**
     * Collects the wrapped locations into the container's location list. When the result or its
     * container list is null, it returns the location list of a freshly built container instead.
     */
    public static ArrayList<ZLocation> parseLocations(InputStream in) {
        ZLocation.OrderOuterContainer outerContainer = D.h(in, NetworkKit.getGson2(), ZLocation.OrderOuterContainer.class);
        if (outerContainer!= null && outerContainer.getLocationContainers() != null) {
            ArrayList<ZLocation> zLocations = new ArrayList<>();
            for (ZLocation.OrderContainer container : outerContainer.getLocationContainers()) {
                zLocations.add(container.getLocation());
            }
            outerContainer.setLocations(zLocations);
        } else {
            outerContainer = new ZLocation.OrderOuterContainer();
        }
        return outerContainer.getLocations();
    }

    /**
     * Resolution is done here so callers receive a fully linked menu info.
     */
    public static ZMenuInfo parseMenuInfo(InputStream in) {
        ZMenuInfo menuInfo = D.h(in, NetworkKit.getGson2(), ZMenuInfo.class);
        resolveMenuInfo(menuInfo);
        return menuInfo;
    }

    /**
     * Null containers are skipped, but a null location inside a present container is still added.
     * Without containers the subzone list is not set.
     */
    public static OrderPrerequisites parseOrderPrerequisites(InputStream in) {
        OrderPrerequisites orderPrerequisites = ((OrderPrerequisitesResponse) D.h(in,
                NetworkKit.getGson2(),
                OrderPrerequisitesResponse.class)).getOrderPrerequisites();
        if (orderPrerequisites!=null && orderPrerequisites.getDeliverySubzoneContainers()!= null) {
            ArrayList<ZLocation> subZones = new ArrayList<>();
            for (ZLocation.OrderContainer container:orderPrerequisites.getDeliverySubzoneContainers()){
                if (container!=null) subZones.add(container.getLocation());
            }
            orderPrerequisites.setDeliverySubzonesList(subZones);
        }
        return orderPrerequisites;
    }

    /**
     * Returns the polling response unwrapped from its container.
     */
    public static TabPollingResponse parseTabPollingResponse(InputStream response){
        TabPollingResponse.Container container = D.h(response, NetworkKit.getGson2(), TabPollingResponse.Container.class);
        return container.getPollingResponse();
    }

    /**
     * Returns the referral unwrapped from its response.
     */
    public static Referral parseReferral(InputStream inputStream){
        ReferralResponse referralResponse = D.h(inputStream, NetworkKit.getGson2(), ReferralResponse.class);
        //noinspection UnnecessaryLocalVariable
        Referral referral = referralResponse.getReferral();
        return referral;
    }

    /**
     * Returns the applied promo response unwrapped from its container.
     */
    public static ReferralPromoAppliedResponse parseReferralPromoApplied(InputStream inputStream){
        ReferralPromoAppliedResponse.Container container = D.h(inputStream, NetworkKit.getGson2(), ReferralPromoAppliedResponse.Container.class);
        //noinspection UnnecessaryLocalVariable
        ReferralPromoAppliedResponse referralPromoAppliedResponse = container.getReferralPromoAppliedResponse();
        return referralPromoAppliedResponse;
    }


    /**
     * Does the same as parseTabsCollection, step for step.
     */
    public static ZTabsCollection parseTabsCollectionFromStream(InputStream in) {
        ZTabsCollection.Response response = D.h(in, NetworkKit.getGson2(), ZTabsCollection.Response.class);
        ZTabsCollection collection = response.getTabsCollection();
        if (collection != null) {
            if (collection.getOrderingTabContainers() != null) resolveOrderingTabs(collection);
            if (collection.getUnratedTabContainers() != null) resolveUnratedTabs(collection);
        }
        return collection;
    }

    /**
     * Returns the user unwrapped from its container.
     */
    public static User parseUser(InputStream in) {
        User.Container response = (User.Container) D.h(in,
                NetworkKit.getGson2(),
                User.Container.class);
        return response.getUser();
    }

    /**
     * The collection is returned as read, without any list resolution.
     */
    public static ZNotificationCollection parseNotificationCollection(InputStream in) {
        ZNotificationCollection collection =
                D.h(in, NetworkKit.getGson2(), ZNotificationCollection.class);
        return collection;
    }
}
