package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.ordering.data.ComboDetails
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/**
 * The state of an everyday-value combo sheet ([com.library.zomato.ordering.menucart.views.EDVFragment]):
 * one dish is picked in each group of the combo ([Repo.selectedItems]); how many are picked ([itemCount]) and
 * their names ([selectedText]). Proceeding with a group still empty asks for a confirmation first
 * ([confirmationVisible]); [proceed] hands the picks on ([proceedLiveData]) and the sheet then has a request
 * pending, so it is not closed under it.
 */
class EDVFragmentViewModel(val repo: Repo?, val tracker: Tracker?) : ViewModel() {

    /** The combo [menuItem] of the menu opened with [initModel], and the dish picked in each of its groups (by group index; null = none yet). */
    class Repo(val initModel: MenuCartInitModel, val menuItem: ZMenuItem) {
        val selectedItems: ArrayList<ZMenuItem?> = ArrayList(List(menuItem.groups?.size ?: 0) { null })
    }

    /** The sheet's events of the restaurant [resId]. */
    class Tracker(private val resId: Int) {
        fun trackProceedClicked(count: Int, selectedText: String, isPickup: Boolean) {
            val builder = CustomEventMetrics.Builder()
            builder.eventName = "edv_proceed_clicked"
            builder.var1 = resId.toString()
            builder.var2 = count.toString()
            builder.var3 = selectedText
            builder.var4 = isPickup.toString()
            builder.send()
        }
    }

    private val picks: List<ZMenuItem?>
        get() = repo?.selectedItems.orEmpty()

    val itemCount: LiveData<Int>
        get() = MutableLiveData(picks.count { it != null })

    val selectedText: LiveData<String>
        get() = MutableLiveData(picks.filterNotNull().joinToString(", ") { it.name.orEmpty() })

    val confirmationVisible = MutableLiveData<Boolean>()

    /** The group whose tab is open, the tab the sheet was opened from, and the combo's tab colours. */
    val currentGroupIndex = MutableLiveData<Int?>()
    var tabIndexComingFromCombo: Int? = null
    val comboDetails: ComboDetails?
        get() = repo?.menuItem?.comboDetails

    /** The picks handed on by [proceed]. */
    val proceedLiveData = MutableLiveData<ArrayList<ZMenuItem>>()

    /** The picks handed on and not yet taken by the cart. */
    fun hasPendingRequest(): Boolean = proceedLiveData.value != null

    /** A group of the combo has no dish picked yet. */
    fun shouldShowConfirmation(): Boolean = confirmationVisible.value != true && picks.any { it == null }

    fun showConfirmation(show: Boolean) {
        confirmationVisible.value = show
    }

    fun canProceed(): Boolean = !hasPendingRequest() && picks.any { it != null }

    fun getSelectedData(): ArrayList<ZMenuItem> = ArrayList(picks.filterNotNull())

    fun proceed(selectedData: ArrayList<ZMenuItem>) {
        proceedLiveData.value = selectedData
    }
}
