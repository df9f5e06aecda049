package com.zomato.library.locations.address.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.useraddress.UserAddressesResponse
import retrofit2.Call
import retrofit2.Response

/** The user's address book: the saved addresses as the server lists them, one row each. */
class UserAddressesActivity : AppCompatActivity() {

    /** The addresses shown, in the server's order. */
    val addresses = ArrayList<UserAddress?>()

    private val service: LocationSearchService by lazy { RetrofitHelper.createService(LocationSearchService::class.java, "Zomato") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_addresses)
        loadAddresses()
    }

    /** Fetches the addresses again, with the loader showing meanwhile. */
    fun reloadAddresses() {
        findViewById<View>(R.id.progress_container).visibility = View.VISIBLE
        findViewById<View>(R.id.orders_no_data_container).visibility = View.GONE
        loadAddresses()
    }

    fun loadAddresses() {
        service.getUserAddresses().enqueue(object : APICallback<UserAddressesResponse>() {
            override fun onResponseImpl(call: Call<UserAddressesResponse>, response: Response<UserAddressesResponse>) {
                showAddresses(if (response.isSuccessful) response.body()?.user?.addresses.orEmpty() else emptyList())
            }

            override fun onFailureImpl(call: Call<UserAddressesResponse>, t: Throwable) = showAddresses(emptyList())
        })
    }

    private fun showAddresses(list: List<UserAddress>) {
        if (isFinishing || isDestroyed) return
        addresses.clear()
        addresses.addAll(list)
        findViewById<View>(R.id.progress_container).visibility = View.GONE
        findViewById<View>(R.id.orders_no_data_container).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        val container = findViewById<LinearLayout>(R.id.addresses_container)
        container.removeAllViews()
        for (address in list) {
            container.addView(TextView(this).apply {
                text = listOfNotNull(address.alias, address.addressText).joinToString("\n")
                setPadding(PADDING, PADDING, PADDING, PADDING)
            })
        }
    }

    fun onCloseClicked() {
        finish()
    }

    companion object {
        private const val PADDING = 32
    }
}
