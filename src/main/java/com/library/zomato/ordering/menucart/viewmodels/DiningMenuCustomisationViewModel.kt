/*
 * Drives the dining package customisation sheet. The title and bottom snack bar LiveData are taken
 * straight from the repository. The item list is rebuilt by the dining curator every time the
 * repository's menu data emits: each emission first records the menu item and refreshes the bottom
 * button, then produces the curated rows that itemsData exposes. Package counter taps are sent as
 * a tracking event, and the nested factory builds this view model with its repository and curator.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.menucart.repo.CustomisationRepoImpl
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.curator.DiningPackagesDataCurator
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DiningMenuCustomisationViewModel(
        private val repository: CustomisationRepoImpl,
        override val curator: DiningPackagesDataCurator) : MenuCustomisationViewModel(repository, curator) {

    /**
     * Both fields are read from the repository once, at construction, so the view observes the
     * same LiveData objects the repository posts to.
     */
    private val titleTextData: MutableLiveData<TextData?> = repository.titleData
    private val snackBarLiveData: MutableLiveData<CustomisationBottomSnackBarData?> = repository.bottomSnackbarData

    /**
     * Recomputed by the curator each time the repository's menu data emits; the add button follows the picks.
     */
    private val curatedItemsData: MediatorLiveData<List<UniversalRvData>> =
        LiveDataTransformations.map(repository.menuLiveData) {
            setMenuItem(it)
            updateBottomButton()
            curator.getCuratedPackages(it, repository)
        }

    /**
     * Sends one CustomEventMetrics record per tap with the restaurant id, item id and count. Any
     * action other than 1, such as 0 or -1, is recorded as remove.
     */
    override fun trackPackagesCounterTapped(count: Int, action: Int) {
        CustomEventMetrics.newRecord().apply {
            this.eventName = "PackagesCounterTapped"
            this.resId = repository.resInfo.resId.toString()
            this.itemId = repository.menuItem.id
            // An action of 1 means the counter was increased
            this.action = if (action == 1) {
                "add"
            } else {
                "remove"
            }
            this.count = count.toString()
            this.memberType =
                if (repository.resInfo.isProMember) "pro" else "non_pro"
            this.send()
        }
    }

    override val itemsData: LiveData<List<UniversalRvData>>
        get() = curatedItemsData
    override val titleLiveData: MutableLiveData<TextData?>?
        get() = titleTextData

    /**
     * Inserts the curator's header at index 0 so that it sits above every other row; helperData is
     * not used here.
     */
    override fun addPackageHeader(helperData: CustomizationHelperData) {
        items.add(0, curator.getBrunchesCustomizationHeaderData(repository));
    }

    override fun getSnackBarData(): MutableLiveData<CustomisationBottomSnackBarData?>? {
        return snackBarLiveData
    }

    override fun getTitleData(): MutableLiveData<TextData?> {
        return titleTextData
    }

    /**
     * Ignores the requested class and always returns a DiningMenuCustomisationViewModel, so it
     * must only be asked for that type.
     */
    class DiningViewModelFactory(
            private val repo: CustomisationRepoImpl,
            private val curator: DiningPackagesDataCurator) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DiningMenuCustomisationViewModel(repo, curator) as T
        }
    }

}
