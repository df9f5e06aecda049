package com.library.zomato.ordering.dine.paymentStatus.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Hosts the dine-in payment status page ([DinePaymentStatusFragment]); its status bar colour follows the page's. */
class DinePaymentStatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DinePaymentStatusFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
