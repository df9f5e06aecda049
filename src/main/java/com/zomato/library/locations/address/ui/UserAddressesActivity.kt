/*
 * Lists the user's saved addresses and keeps the list in step with the server. loadAddresses
 * enqueues a fetch whose result either fills [addresses] and the adapter or shows an error toast.
 * Adding an address goes through the address form, opened for a result, and an OK result reloads
 * the list. Deleting goes through [UserAddressesPresenter], whose callback reloads the list. Fetch
 * results are dropped if the activity is finishing or destroyed.
 */
package com.zomato.library.locations.address.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.v2.rv.AddressListFragment
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.useraddress.UserAddressesResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction
import retrofit2.Call
import retrofit2.Response

/** The user's address book: the saved addresses as the server lists them, one row each. */
class UserAddressesActivity : AppCompatActivity(), AddressBookAdapter.AddressActionListener {

    /** The addresses shown, in the server's order. */
    val addresses = ArrayList<UserAddress?>()

    /**
     * Created on first use; the activity and the presenter share this one service.
     */
    private val service: LocationSearchService by lazy { RetrofitHelper.createService(LocationSearchService::class.java, "Zomato") }

    /**
     * Built with this activity as its listener, so footer taps come back to onAddAddressClicked.
     */
    val adapter = AddressBookAdapter(this)

    /** Deletes addresses on the server; the callback reloads the list once one is gone. */
    val presenter by lazy { UserAddressesPresenter(service) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)
        findViewById<RecyclerView>(R.id.addresses_container).apply {
            layoutManager = LinearLayoutManager(this@UserAddressesActivity)
            adapter = this@UserAddressesActivity.adapter
        }
        // Unlike reloadAddresses, the first load leaves the progress and empty views as the layout
        // set them.
        loadAddresses()
    }

    /** Fetches the addresses again, with the loader showing meanwhile. */
    fun reloadAddresses() {
        findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
        // The empty view is hidden while loading, so it does not show under the loader.
        findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
        loadAddresses()
    }

    fun loadAddresses() {
        service.getUserAddresses().enqueue(object : APICallback<UserAddressesResponse>() {
            override fun onResponseImpl(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) {
                // A successful response with no body, user or address list counts as an empty
                // address book, not as an error.
                if (response.isSuccessful) showAddresses(response.body()?.user?.addresses.orEmpty()) else showLoadError()
            }

            // A network failure ends the same way as an unsuccessful response.
            override fun onFailureImpl(call: Call<UserAddressesResponse>, t: Throwable) = showLoadError()
        })
    }

    private fun showLoadError() {
        // The request can finish after the screen has closed; the views are left alone then.
        if (isFinishing || isDestroyed) return
        findViewById<View>(R.id.progress_container).visibility = View.GONE
        Toast.makeText(this, R.string.error_try_again, Toast.LENGTH_SHORT).show()
    }

    private fun showAddresses(list: List<UserAddress>) {
        if (isFinishing || isDestroyed) return
        // The list is replaced, not appended to, so repeated reloads do not duplicate rows.
        addresses.clear()
        addresses.addAll(list)
        findViewById<View>(R.id.progress_container).visibility = View.GONE
        // The empty-state view shows only when the server returned no addresses.
        findViewById<View>(R.id.orders_no_data_container).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        adapter.setAddresses(list)
    }

    /** Opens the address form for a new address of the address book. */
    override fun onAddAddressClicked() {
        // The request code ties the form's result back to onActivityResult below.
        AddressFormActivity.start(this, AddressFormInitModel(AddressFormSource.ADDRESS_BOOK), AddressListFragment.REQUEST_ADD_ADDRESS)
    }

    /** An address saved through the form is listed with the others. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the list as it is.
        if (requestCode == AddressListFragment.REQUEST_ADD_ADDRESS && resultCode == Activity.RESULT_OK) reloadAddresses()
    }

    /** Runs the action picked in an address's options menu. */
    fun onAddressAction(address: UserAddress, clickAction: ActionItemData?) {
        // If no provider is set, the action is not run.
        AtomicInitHolder.provider?.resolveClickAction(this, clickAction)
    }

    /** Shows the delivery instructions of an address. */
    fun openDeliveryInstructions(action: DeliveryInstructionAction) {
        // Only the action's title is shown, with an OK button that just closes the dialog.
        AlertDialog.Builder(this).setTitle(action.title).setPositiveButton(android.R.string.ok, null).show()
    }

    fun onCloseClicked() {
        finish()
    }
}
