/*
 * Hosts the hand cricket lobby screen. The launching intent carries an init model under
 * "init_model", and onCreate reads it back into initModel. The lobby fragment is then built lazily
 * with that model in its arguments. Nothing may touch the fragment before onCreate stores
 * initModel, because the lazy block copies whatever value initModel holds on first access.
 */
package com.zomato.gamification.handcricket.lobby

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.android.utils.ActivityUiUtils

class HCLobbyActivity : BaseAppCompactActivity(), BackPressHandler {

    companion object {
        fun newIntent(context: Context, model: HCLobbyInitModel?): Intent {
            val intent = Intent(context, HCLobbyActivity::class.java)
            // A null model is stored as it is and is read back later as null.
            intent.putExtra("init_model", model)
            return intent
        }
    }

    var initModel: HCLobbyInitModel? = null

    val fragment: HCLobbyFragment by lazy {
        val lobbyFragment = HCLobbyFragment()
        val bundle = Bundle()
        bundle.putSerializable("init_model", initModel)
        lobbyFragment.arguments = bundle
        lobbyFragment
    }

    /**
     * Always returns false, so this screen never claims back presses through this handler.
     */
    override fun shouldHandleBackPress(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = ContextCompat.getColor(this, R.color.color_transparent)
        window.decorView.systemUiVisibility = 1280
        val serializable = intent.extras?.getSerializable("init_model")
        // A missing extra, or one that is not this model type, leaves initModel null instead of
        // throwing.
        this.initModel = serializable as? HCLobbyInitModel
        setContentView(R.layout.layout_activity_hc_lobby)
        ActivityUiUtils.setupStatusBar(this)
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores the existing fragment under the same tag, so adding it again would create a
        // duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, "HCLobbyFragment")
                .commit()
        }
    }
}
