/*
 * Builds the menu page's rows and counts from the menus in a CuratorModel, asking the repository
 * which dishes are shown, which dishes the ids name, and how each dish row looks. The private
 * shownItems is the one dish filter: the row builders, counts, section visibility, sections and
 * fab all go through it. getMenuRvItems is the main row builder, and several builders reuse or
 * copy its output. Search text narrows the main rows and search results, while counts and sections
 * ignore it.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.AlternateRecommendationsConfig
import com.library.zomato.ordering.data.ItemSectionData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.filter.MenuFilterConfig
import com.library.zomato.ordering.menucart.filter.MenuFilterParams
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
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
 * Turns the restaurant's menu into the menu page's rows: for each category that has dishes to show, its header
 * and its dishes (with their counts in the cart), as the applied filter ([MenuCartRepository.filterItems]) and
 * the search text leave them. The cart data is the repository's.
 */
class MenuDataCuratorImpl(
    private val repository: MenuCartRepository
) : BaseMenuRvDataCurator(), MenuDataCurator, CartDataRepository by repository {

    /** Every dish whose food tag has the filter's id passes the filter. */
    override fun getMenuFilterConfig(): MenuFilterConfig = MenuFilterConfig()

    /**
     * An empty list stands for a missing model, menu info or menu list, so callers never check for
     * null.
     */
    private fun menus(curatorModel: CuratorModel?): List<ZMenu> = curatorModel?.menuInfo?.menus.orEmpty()

    /**
     * A dish passes when it is visible, the repository shows it for its menu (skipped when menu is
     * null), and the search is blank or matches its name or subtext. The !! below is only reached
     * once isSearchQueryEmpty has ruled out null.
     */
    private fun shownItems(category: ZMenuCategory?, menu: ZMenu?, searchString: String?): List<ZMenuItem> =
        category?.items.orEmpty().filter { item ->
            item.isVisible && (menu == null || repository.isItemShown(item, menu)) &&
                (isSearchQueryEmpty(searchString) || matches(searchString!!, item.name, item.subText))
        }

    /**
     * The search is trimmed and matched case-blind as a substring, so "  paneer " matches "Paneer
     * Tikka"; null texts never match.
     */
    private fun matches(search: String, vararg texts: String?): Boolean =
        texts.any { it?.contains(search.trim(), ignoreCase = true) == true }

    override fun getMenuRvItems(curatorModel: CuratorModel, removeEffects: Boolean, searchString: String?): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        // Rows keep menu order, then category order, then the category's dish order.
        menus(curatorModel).forEach { menu ->
            menu.categories.orEmpty().forEach { category ->
                val items = shownItems(category, menu, searchString)
                // Categories left with no dish after filtering get no header, so no empty section
                // shows.
                if (items.isNotEmpty()) {
                    rows.add(MenuCategoryHeaderData(category.id, category.name))
                    items.forEach { rows.add(repository.buildItemRow(it)) }
                }
            }
        }
        return rows
    }

    /**
     * Only dish rows, category headers and menu headers can match; any other row type is dropped
     * from search results.
     */
    override fun isRvDataMatching(search: String, rvData: UniversalRvData): Boolean = when (rvData) {
        is MenuItemData -> matches(search, rvData.name, rvData.desc)
        is MenuCategoryHeaderData -> matches(search, rvData.title)
        is MenuHeaderData -> matches(search, rvData.text)
        else -> false
    }

    /**
     * Null, empty and whitespace-only text all count as no search.
     */
    override fun isSearchQueryEmpty(searchExrpession: String?): Boolean = searchExrpession.isNullOrBlank()

    /**
     * Matches on id alone, not on the row instance; returns -1 when no such row exists.
     */
    override fun getCollapsibleItemIndex(items: ArrayList<UniversalRvData>, collapsibleData: MenuCollapsibleItemData): Int =
        items.indexOfFirst { it is MenuCollapsibleItemData && it.id == collapsibleData.id }

    /**
     * Splits items into sections keyed by header positions. With headers at 0 and 3 and five
     * items, section 0 is items 0..2 plus footer 0, and section 3 is items 3..4 plus footer 3.
     */
    override fun buildRvPairs(
        curatorModel: CuratorModel?,
        header: HashMap<Int, MenuHeaderData>,
        items: List<UniversalRvData>?,
        footers: HashMap<Int, UniversalRvData>
    ): Pair<HashMap<Int, MenuHeaderData>, HashMap<Int, List<UniversalRvData>>> {
        val sections = HashMap<Int, List<UniversalRvData>>()
        header.keys.sorted().forEachIndexed { index, start ->
            val end = header.keys.sorted().getOrNull(index + 1) ?: items.orEmpty().size
            // The coercion turns a header key at or past the end of items into an empty section.
            sections[start] = items.orEmpty().subList(start.coerceAtMost(end), end) + listOfNotNull(footers[start])
        }
        return Pair(header, sections)
    }

    override fun getRvDataClasses(): List<Class<out UniversalRvData>> =
        listOf(MenuCategoryHeaderData::class.java, MenuItemData::class.java)

    /**
     * Null when the id is not in the repository's menuMap.
     */
    override fun buildMenuItemData(curatorModel: CuratorModel, itemId: String): MenuItemData? =
        repository.menuMap[itemId]?.let { repository.buildItemRow(it) }

    /**
     * Null for an unknown dish id; type and source are passed through to the row.
     */
    override fun buildRecommendedItem(itemId: String, curatorModel: CuratorModel, type: String, source: String): MenuRecommendedItemData? =
        repository.menuMap[itemId]?.let { MenuRecommendedItemData(it, type, source) }

    override fun createMenuItemRv(item: MenuItemData, menuItem: ZMenuItem, menu: ZMenu?, curatorModel: CuratorModel, categoryPos: Int): UniversalRvData =
        repository.buildItemRow(menuItem)

    /**
     * Counts without search. The category's menu is the first one that lists it; if no menu lists
     * it, the repository check is skipped.
     */
    override fun getCategoryItemCount(category: ZMenuCategory?, curatorModel: CuratorModel): Int =
        shownItems(category, menus(curatorModel).firstOrNull { category in it.categories.orEmpty() }, null).size

    /**
     * Same number as getCategoryItemCount.
     */
    override fun getCategoryCount(category: ZMenuCategory?, curatorModel: CuratorModel): Int = getCategoryItemCount(category, curatorModel)

    /**
     * The first menu that holds a category with this id; null when none does.
     */
    override fun getMenuForCategory(curatorModel: CuratorModel, categoryId: String?): ZMenu? =
        menus(curatorModel).firstOrNull { menu -> menu.categories.orEmpty().any { it.id == categoryId } }

    override fun getItemCount(curatorModel: CuratorModel): Int =
        menus(curatorModel).sumOf { menu -> menu.categories.orEmpty().sumOf { shownItems(it, menu, null).size } }

    /**
     * False when no menu has this id or the category has no shown dish.
     */
    override fun isSectionVisible(curatorModel: CuratorModel, sectionId: String): Boolean =
        getMenuForCategory(curatorModel, sectionId)?.categories?.firstOrNull { it.id == sectionId }
            ?.let { getCategoryItemCount(it, curatorModel) > 0 } ?: false

    override fun buildFabAndRvData(
        curatorModel: CuratorModel,
        addressResultModel: AddressResultModel?,
        itemId: String?,
        isDineout: Boolean?,
        isCustomized: Boolean,
        source: String,
        filterParams: MenuFilterParams,
        isPopulateRv: Boolean?,
        buildAllMenus: Boolean?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>> {
        // Rows are built unless isPopulateRv is exactly false, so null builds them too; they
        // follow the filter's search text.
        val rows = if (isPopulateRv != false) getMenuRvItems(curatorModel, false, filterParams.searchString) else emptyList()
        // One fab entry per category across all menus, counted without search; categories with no
        // shown dish are left out.
        val fab = menus(curatorModel).flatMap { it.categories.orEmpty() }
            .map { MenuFab.FabListData(it.id, it.name, getCategoryItemCount(it, curatorModel)) }.filter { it.count > 0 }
        return Pair(rows, fab)
    }

    /**
     * Ids missing from the menu are skipped, and the rest keep the order of itemListID.
     */
    override fun buildStoryRvData(curatorModel: CuratorModel, itemListID: ArrayList<String>?, config: StoryMenuItemConfig?): ArrayList<UniversalRvData> =
        ArrayList(itemListID.orEmpty().mapNotNull { buildMenuItemData(curatorModel, it) })

    /**
     * Changes and returns the given overlay when there is one, otherwise a new one.
     */
    override fun attachNoContentView(overlayContainer: UniversalOverlayData?, noContentViewData: NoContentViewData?): UniversalOverlayData =
        (overlayContainer ?: UniversalOverlayData()).apply {
            this.noContentViewData = noContentViewData
            // Hides the progress so the no-content view is what shows.
            showProgress = false
        }

    /**
     * Always a fresh overlay showing progress, whatever the arguments.
     */
    override fun buildOverlayData(zomatoGoldImageUrl: String?, itemLevelOfferingsViews: Boolean, showInfoIcon: Boolean): UniversalOverlayData =
        UniversalOverlayData(showProgress = true)

    /**
     * Null unless the menu has gold data and a gold state is given.
     */
    override fun buildGoldStateData(menuInfo: ZMenuInfo?, goldState: GoldState?): OrderGoldStateData? =
        if (menuInfo?.goldData == null || goldState == null) null else OrderGoldStateData(goldState)

    override fun buildTabSnippetType7(curatorModel: CuratorModel, rvArrayList: ArrayList<UniversalRvData?>?): TabSnippetType7Data? {
        // No tab snippet at all when the menu has no tabs.
        val tabs = curatorModel.menuInfo.menuTabs ?: return null
        // The first tab starts selected.
        return TabSnippetType7Data(tabs.map { TabSnippetType7Data.TabItem(it.id, TextData(it.name), null) }, tabs.firstOrNull()?.id)
    }

    override fun buildTabSnippetType5(curatorModel: CuratorModel, rvArrayList: ArrayList<UniversalRvData?>?): TabSnippetType5Data {
        // Unlike type 7, a snippet is always returned; with no tabs it has no items and a null
        // selection.
        val tabs = curatorModel.menuInfo.menuTabs.orEmpty()
        return TabSnippetType5Data(tabs.map { TabSnippetType5Data.TabItem(it.id, TextData(it.name)) }, tabs.firstOrNull()?.id)
    }

    override fun buildPairedRvData(curatorModel: CuratorModel, allItems: ArrayList<*>?): Pair<*, *> {
        // Entries that are not UniversalRvData are dropped.
        val rows = allItems.orEmpty().filterIsInstance<UniversalRvData>()
        // First holds the category headers and second holds every other row, each in its original
        // order.
        return rows.partition { it is MenuCategoryHeaderData }
    }

    /**
     * A blank query returns a copy of every result; otherwise only the matching rows.
     */
    override fun buildSearchResultRvList(searchQuery: String?, searchResults: ArrayList<UniversalRvData>): ArrayList<UniversalRvData?> =
        ArrayList(if (isSearchQueryEmpty(searchQuery)) searchResults else searchResults.filter { isRvDataMatching(searchQuery!!, it) })

    override fun buildHeaderPair(
        curatorModel: CuratorModel,
        headerId: String,
        extracted: Boolean,
        name: String?,
        isCustomised: Boolean
    ): Pair<MenuHeaderData, List<UniversalRvData>>? {
        // Null when no menu has a category with headerId.
        val menu = getMenuForCategory(curatorModel, headerId) ?: return null
        // first cannot miss here, since getMenuForCategory only returned a menu holding this id.
        val category = menu.categories.first { it.id == headerId }
        // The given name wins over the category's; the dish rows ignore search.
        return Pair(MenuHeaderData(name ?: category.name.orEmpty(), id = headerId), shownItems(category, menu, null).map { repository.buildItemRow(it) })
    }

    override fun buildCompleteRvList(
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
    ): ArrayList<UniversalRvData?>? {
        // No list without the dish row.
        menuItemData ?: return null
        // Order: the dish row, then external info, then interactions.
        return ArrayList<UniversalRvData?>().apply {
            add(menuItemData)
            externalInfo?.let { addAll(it) }
            interactions?.let { addAll(it) }
        }
    }

    /**
     * The full menu without search.
     */
    override fun buildMenuRvList(curatorModel: CuratorModel): ArrayList<UniversalRvData?> = ArrayList(getMenuRvItems(curatorModel, false, null))

    override fun buildInteractionRvList(item: MenuRvInteractionImpl, itemId: MenuRvInteractionImpl): ArrayList<UniversalRvData> =
        ArrayList(listOf(item, itemId).distinctBy { it.itemId }.mapNotNull { repository.menuMap[it.itemId]?.let { dish -> repository.buildItemRow(dish) } })

    /**
     * A no-content overlay stands in as footer only when no dish shows at all; otherwise there is
     * no footer.
     */
    override fun buildFooterRvData(curatorModel: CuratorModel, needSpacer: Boolean): UniversalRvData? =
        if (getItemCount(curatorModel) == 0) attachNoContentView(null, NoContentViewData()) else null

    override fun buildTripleRvData(
        curatorModel: CuratorModel,
        salesText: String,
        catalogueText: String,
        isBillingEnabled: Boolean,
        shopsIconUrl: String?,
        isPayMenu: Boolean
    ): Triple<UniversalRvData?, List<UniversalRvData?>?, Boolean>? {
        val rows = getMenuRvItems(curatorModel, false, null)
        // Null rather than a header over an empty list.
        if (rows.isEmpty()) return null
        // The header reads salesText for a pay menu and catalogueText otherwise.
        return Triple(MenuHeaderData(if (isPayMenu) salesText else catalogueText), rows, isBillingEnabled)
    }

    /**
     * True only when a layout config is given and the list holds at least one dish row.
     */
    override fun applyLayoutConfig(curatorModel: CuratorModel, rvList: ArrayList<UniversalRvData>, menuItemLayoutConfig: LayoutConfigData?): Boolean =
        menuItemLayoutConfig != null && rvList.any { it is MenuItemData }

    /**
     * Only headers of categories with a shown dish, since getMenuRvItems skips the empty ones.
     */
    override fun buildHeaderRvList(curatorModel: CuratorModel): java.util.ArrayList<UniversalRvData> =
        ArrayList(getMenuRvItems(curatorModel, false, null).filterIsInstance<MenuCategoryHeaderData>())

    /**
     * A null category gives no sections; otherwise a single section with its shown dishes,
     * ignoring search.
     */
    override fun buildSectionItems(category: ZMenuCategory?, curatorModel: CuratorModel): ArrayList<ItemSectionData> =
        if (category == null) ArrayList() else arrayListOf(ItemSectionData(category.name, shownItems(category, getMenuForCategory(curatorModel, category.id), null)))

    /**
     * The address text becomes the title of a no-content overlay, with progress off.
     */
    override fun buildOverlayForQuery(addressText: String?): UniversalOverlayData =
        attachNoContentView(null, NoContentViewData().apply { setTitle(addressText) })
}
