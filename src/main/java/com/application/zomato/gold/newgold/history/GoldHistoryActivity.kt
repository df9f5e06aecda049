package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** The gold membership history screen: it hosts the history list ([GoldHistoryFragment]); its back button closes it. */
class GoldHistoryActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, GoldHistoryFragment()).commit()
        }
    }
}
