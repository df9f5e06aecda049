/*
 * A contract for opening a dish's customisation and looking up menu items. It extends
 * CartDataRepository with the header text, visibility flag, opened-from source, food tags and
 * template configs that a customisation screen reads.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.zomato.ui.atomiclib.data.text.TextData

interface CustomisationRepo : CartDataRepository {
    fun openCustomisation(
        item: ZMenuItem,
        quantity: Int,
        selectedSize: Int,
        categoryId: String?,
        config: CustomizationHelperData,
        miscData: Any?,
        recommendationId: List<String>
    )

    val headerText: TextData?
    val isCustomisationVisible: Boolean
    /**
     * CustomisationRepoImpl's init calls getItemByCategory when the helper data has a category id,
     * and getMenuItemById otherwise. Both must return a non-null ZMenuItem.
     */
    fun getMenuItemById(resId: Int, itemId: String): ZMenuItem
    fun getItemByCategory(itemId: String, categoryId: String?): ZMenuItem
    fun openCustomisationDialog(
        item: ZMenuItem,
        quantity: Int,
        selectedSize: Int,
        customizationHelperData: CustomizationHelperData,
        categoryId: String?
    )
    var openedFrom: MenuCustomisationOpenedFrom?
    var foodTags: List<FoodTag>?
    fun getTemplateConfigs(): ArrayList<TemplateConfig>?
    fun isCustomisationEnabled(): Boolean
}
