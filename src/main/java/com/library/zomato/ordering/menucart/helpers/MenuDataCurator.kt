package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.AlternateRecommendationsConfig
import com.library.zomato.ordering.data.ItemSectionData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.filter.MenuFilterParams
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.StoryMenuItemConfig
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data

/**
 * Also carries the members of CartDataRepository and MenuCurationBase. getMenuFilterConfig, which
 * the filter count uses, is not declared here, so it comes from one of those parents.
 */
interface MenuDataCurator : CartDataRepository, MenuCurationBase {
    /**
     * searchString may be null, so implementations must handle having no search text.
     */
    fun getMenuRvItems(
        curatorModel: CuratorModel,
        removeEffects: Boolean,
        searchString: String?
    ): ArrayList<UniversalRvData>

    fun isRvDataMatching(search: String, rvData: UniversalRvData): Boolean

    /**
     * Takes the header and footer maps along with the items. Returns the headers together with the
     * item lists, both in Int-keyed maps.
     */
    fun buildRvPairs(
        curatorModel: CuratorModel?,
        header: HashMap<Int, MenuHeaderData>,
        items: List<UniversalRvData>?,
        footers: HashMap<Int, UniversalRvData>
    ): Pair<
            HashMap<Int, MenuHeaderData>,
            HashMap<Int, List<UniversalRvData>>
    >

    /**
     * Callers get the concrete UniversalRvData subclasses this curator can produce.
     */
    fun getRvDataClasses(): List<Class<out UniversalRvData>>

    /**
     * Both builders return null when no data is produced, so callers must handle null.
     */
    fun buildMenuItemData(curatorModel: CuratorModel, itemId: String): MenuItemData?
    fun buildRecommendedItem(itemId: String, curatorModel: CuratorModel, type: String, source: String): MenuRecommendedItemData?
    fun createMenuItemRv(
        item: MenuItemData,
        menuItem: ZMenuItem,
        menu: ZMenu?,
        curatorModel: CuratorModel,
        categoryPos: Int
    ): UniversalRvData

    /**
     * The category may be null; a count is still returned.
     */
    fun getCategoryItemCount(category: ZMenuCategory?, curatorModel: CuratorModel): Int

    fun getMenuForCategory(curatorModel: CuratorModel, categoryId: String?): ZMenu?
    fun buildFabAndRvData(
        curatorModel: CuratorModel,
        addressResultModel: AddressResultModel?,
        itemId: String?,
        isDineout: Boolean?,
        isCustomized: Boolean,
        source: String,
        filterParams: MenuFilterParams,
        isPopulateRv: Boolean?,
        buildAllMenus: Boolean?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>>

    fun buildStoryRvData(
        curatorModel: CuratorModel,
        itemListID: ArrayList<String>?,
        config: StoryMenuItemConfig?
    ): ArrayList<UniversalRvData>

    /**
     * Always returns an overlay, even when overlayContainer or noContentViewData is null.
     */
    fun attachNoContentView(overlayContainer: UniversalOverlayData?, noContentViewData: NoContentViewData?): UniversalOverlayData

    fun buildOverlayData(
        zomatoGoldImageUrl: String?,
        itemLevelOfferingsViews: Boolean,
        showInfoIcon: Boolean
    ): UniversalOverlayData

    /**
     * Returns null when no gold state data applies; both inputs may be null.
     */
    fun buildGoldStateData(menuInfo: ZMenuInfo?, goldState: GoldState?): OrderGoldStateData?

    fun buildTabSnippetType7(
        curatorModel: CuratorModel,
        rvArrayList: ArrayList<UniversalRvData?>?
    ): TabSnippetType7Data?

    fun getCategoryCount(category: ZMenuCategory?, curatorModel: CuratorModel): Int
    /**
     * Both the input list and the returned Pair are star-projected, so callers must cast the
     * contents.
     */
    fun buildPairedRvData(
        curatorModel: CuratorModel,
        allItems: ArrayList<*>?
    ): Pair<*, *>

    fun getItemCount(curatorModel: CuratorModel): Int
    fun isSearchQueryEmpty(searchExrpession: String?): Boolean
    fun isSectionVisible(curatorModel: CuratorModel, sectionId: String): Boolean
    /**
     * A null query is accepted, and the returned list may contain null entries.
     */
    fun buildSearchResultRvList(
        searchQuery: String?,
        searchResults: ArrayList<UniversalRvData>
    ): ArrayList<UniversalRvData?>

    fun getCollapsibleItemIndex(items: ArrayList<UniversalRvData>, collapsibleData: MenuCollapsibleItemData): Int

    /**
     * Returns null when no header pair is built for headerId.
     */
    fun buildHeaderPair(
        curatorModel: CuratorModel,
        headerId: String,
        extracted: Boolean,
        name: String?,
        isCustomised: Boolean
    ): Pair<MenuHeaderData, List<UniversalRvData>>?

    fun buildCompleteRvList(
        curatorModel: CuratorModel?,
        menuTagCirclesHashMap: HashMap<*, *>,
        cartInstructionViewData: Int,
        interactions: ArrayList<UniversalRvData>?,
        externalInfo: List<UniversalRvData>?,
        menuItemName: TextData?,
        menuItemNameColor: ColorData?,
        menuHashMap: HashMap<*, *>,
        description: String?,
        enableNewFoodTag: Boolean,
        trustLogoData: HashMap<*, *>,
        trustLogoImageUrl: String?,
        containsCustomisationsView: Boolean,
        menuItemData: MenuItemData?,
        renderRemoveMenuView: Boolean,
        maxOrder: Int?,
        currencySymbol: String,
        brandLogoUrl: String?,
        dataForAlternateRecommendation: AlternateRecommendationsConfig?,
        reloadRecommendation: Boolean?,
        promoText: TextData?,
        promoTextColorData: IconData?
    ): ArrayList<UniversalRvData?>?

    fun buildMenuRvList(curatorModel: CuratorModel): ArrayList<UniversalRvData?>
    fun buildInteractionRvList(
        item: MenuRvInteractionImpl,
        itemId: MenuRvInteractionImpl
    ): ArrayList<UniversalRvData>

    /**
     * Returns null when no footer row is produced.
     */
    fun buildFooterRvData(curatorModel: CuratorModel, needSpacer: Boolean): UniversalRvData?
    fun buildTripleRvData(
        curatorModel: CuratorModel,
        salesText: String,
        catalogueText: String,
        isBillingEnabled: Boolean,
        shopsIconUrl: String?,
        isPayMenu: Boolean
    ): Triple<UniversalRvData?, List<UniversalRvData?>?, Boolean>?

    fun applyLayoutConfig(
        curatorModel: CuratorModel,
        rvList: ArrayList<UniversalRvData>,
        menuItemLayoutConfig: LayoutConfigData?
    ): Boolean

    /**
     * Unlike buildTabSnippetType7, this never returns null.
     */
    fun buildTabSnippetType5(
        curatorModel: CuratorModel,
        rvArrayList: ArrayList<UniversalRvData?>?
    ): TabSnippetType5Data

    /**
     * java.util.ArrayList is the same type as Kotlin's ArrayList.
     */
    fun buildHeaderRvList(curatorModel: CuratorModel): java.util.ArrayList<UniversalRvData>
    fun buildSectionItems(
        category: ZMenuCategory?,
        curatorModel: CuratorModel
    ): ArrayList<ItemSectionData>

    fun buildOverlayForQuery(addressText: String?): UniversalOverlayData
}
