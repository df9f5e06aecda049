/*
 * Hosts the status page fragment, passing it this activity's extras as arguments, and finishes
 * when the fragment asks to be dismissed.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the dine-in payment status page (extra "init_model"); the page closes it. */
class ZPayDiningStatusActivity : AppCompatActivity(), ZPayDiningStatusFragment.Listener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation, the restored fragment is
        // found by tag below and given this activity as its listener again, since a plain field is
        // not restored.
        if (savedInstanceState == null) {
            val fragment = ZPayDiningStatusFragment()
            fragment.arguments = intent.extras
            // commitNow makes the fragment findable by tag on the next line.
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "ZPayDiningStatusFragment").commitNow()
        }
        (supportFragmentManager.findFragmentByTag("ZPayDiningStatusFragment") as? ZPayDiningStatusFragment)?.listener = this
    }

    override fun dismissStatusPage() {
        finish()
    }
}
