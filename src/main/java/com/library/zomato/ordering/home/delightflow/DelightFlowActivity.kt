package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the delight flow: [startFlow] (re)opens the flow's page with [initModel]. */
class DelightFlowActivity : AppCompatActivity() {

    var initModel: DelightFlowInitModel? = null

    /** Shows a fresh page of the flow, handed the current [initModel], in place of the one shown. */
    fun startFlow() {
        if (isFinishing || isDestroyed) return
        val fragment = DelightFlowFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
        }
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, DelightFlowFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"
    }
}
