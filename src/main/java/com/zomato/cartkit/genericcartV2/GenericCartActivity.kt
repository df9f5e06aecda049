/*
 * Opens the generic cart from an intent built by newIntent, which puts the init model and an app
 * name into the extras. onCreate reads the model back and shows its service type.
 */
package com.zomato.cartkit.genericcartV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The cart of a service other than food delivery, loaded from the cart API its init model names. */
class GenericCartActivity : AppCompatActivity() {

    companion object {
        const val KEY_INIT_MODEL = "init_model"
        const val KEY_APP_NAME = "app_name"

        @JvmStatic
        fun newIntent(context: Context, model: GenericCartInitModel, appName: String): Intent =
            Intent(context, GenericCartActivity::class.java).putExtra(KEY_INIT_MODEL, model).putExtra(KEY_APP_NAME, appName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, finishes the activity and ends onCreate before
        // any content is set.
        val model = intent.getSerializableExtra(KEY_INIT_MODEL) as? GenericCartInitModel ?: return finish()
        setContentView(TextView(this).apply { text = model.serviceType })
    }
}
