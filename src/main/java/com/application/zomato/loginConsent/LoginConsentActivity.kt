package com.application.zomato.loginConsent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The screen that asks the user to consent before logging in: one action button, whose tap is
 * tracked and whose click action is carried out.
 */
class LoginConsentActivity : AppCompatActivity() {

    val loginConsentTracker = LoginConsentTracker()

    private lateinit var actionButton: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionButton = ZButton(this)
        setContentView(actionButton)
    }

    fun getActionButton(): ZButton = actionButton

    fun handleClickAction(action: ActionItemData?) {
        action ?: return
        loginConsentTracker.trackAction(action.actionType ?: "")
        CrystalActionHandler.performAction(action, this)
    }
}
