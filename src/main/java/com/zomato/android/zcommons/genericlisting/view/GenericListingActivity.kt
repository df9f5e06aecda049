package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/** A server-driven listing page: loads its rows from [InitModel.url] under its header. */
class GenericListingActivity : AppCompatActivity() {

    class InitModel(
        val url: String?,
        val postParams: String?,
        val headerData: HeaderData?,
        val postBody: String?,
        val bgColorData: ColorData?,
        val appName: String,
        val isV18: Boolean?,
    ) : Serializable

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun start(
            context: Context,
            url: String?,
            postParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            bgColorData: ColorData?,
            appName: String,
            isV18: Boolean?
        ) {
            context.startActivity(
                Intent(context, GenericListingActivity::class.java)
                    .putExtra(KEY_INIT_MODEL, InitModel(url, postParams, headerData, postBody, bgColorData, appName, isV18))
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = intent.getSerializableExtra(KEY_INIT_MODEL) as? InitModel ?: return finish()
        setContentView(TextView(this).apply { text = model.headerData?.title?.text })
    }
}
