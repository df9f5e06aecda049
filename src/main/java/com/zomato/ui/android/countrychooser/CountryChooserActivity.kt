/*
 * Builds a plain list of every ISO country, sorted by its name in the default display locale, and
 * finishes with RESULT_OK and the tapped country's two-letter code.
 */
package com.zomato.ui.android.countrychooser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/** Lists the countries by name; the one tapped goes back to the caller as its ISO code ([EXTRA_COUNTRY_CODE]). */
class CountryChooserActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_COUNTRY_CODE = "country_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sorting the codes by their display names keeps the codes and the shown names in the same
        // order, so a tapped row's position indexes straight into codes.
        val codes = Locale.getISOCountries().sortedBy { Locale("", it).displayCountry }
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, codes.map { Locale("", it).displayCountry })
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_COUNTRY_CODE, codes[position]))
            finish()
        }
        setContentView(list)
    }
}
