package com.zomato.dining.zomatoPayV3.view

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.GenericPromoInitModel

/**
 * Opens the offer wall for the pay cart, for a result (request 980, which the screen hands to its
 * promo helper), when a page of the app takes the offer-wall link.
 */
class PromoDataHandler(private val fragment: Fragment) : (GenericPromoInitModel?) -> Unit {
    override fun invoke(initModel: GenericPromoInitModel?) {
        initModel ?: return
        val context = fragment.context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(OFFER_WALL_LINK)).setPackage(context.packageName)
            .putExtra(EXTRA_INIT_MODEL, initModel)
        if (fragment.isAdded && intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivityForResult(intent, REQUEST_OFFER_WALL)
        }
    }

    companion object {
        const val OFFER_WALL_LINK = "zomato://offer_wall"
        const val EXTRA_INIT_MODEL = "init_model"
        const val REQUEST_OFFER_WALL = 980
    }
}
