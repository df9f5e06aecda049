/*
 * Holds SDK state for the whole process: the init and enable flags, the host callback every other
 * part forwards to, the app context, the database handle and lazily made managers. fetchConfigs
 * starts the primary and secondary config calls side by side without blocking the caller.
 * updateUserIdentifiers keeps the stored ids and the analytics user model in step.
 */
package com.daldelia.quickdelivery

import android.content.Context
import com.calvizo.calvizoCommonsCode.common.configCall.ConfigCall
import com.calvizo.calvizoCommonsCode.common.models.LatLon
import com.calvizo.calvizoCommonsCode.common.util.commonCoroutineContext
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.blinkitanalytics.base.init.AttributeUpdates
import com.daldelia.blinkitanalytics.identification.model.UserModel
import com.daldelia.quickdelivery.base.init.QuickDeliverySDKCallback
import com.daldelia.quickdelivery.common.helpers.PhoneNumberUtils
import com.daldelia.quickdelivery.service.database.AppDatabase
import com.daldelia.quickdelivery.service.database.cart.CartDBManager
import com.daldelia.quickdelivery.service.database.preferences.PreferencesDBManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

object QuickDeliveryLib {

    /**
     * Read together with isEnabled by isReady, which needs both to be true.
     */
    internal var isInitialized = false

    internal var isEnabled = false

    /**
     * Must be assigned before any forwarder runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickDeliverySDKCallback: QuickDeliverySDKCallback

    var appContext: Context? = null

    /**
     * Returns at once. The work runs on a new MainScope with the common context, and the results
     * are not kept here.
     */
    fun fetchConfigs(location: LocationDetails) {
        MainScope().launch(commonCoroutineContext()) {
            val primaryConfigData = async {
                ConfigCall.fetchPrimaryConfig(
                    LatLon(
                        location.latitude.toString(),
                        location.longitude.toString()
                    )
                )
            }
            // With no stored visit time, the default "0" is sent.
            val secondaryConfigData = async {
                ConfigCall.fetchSecondaryConfig(
                    PreferencesHolder.getString("offer_zone_last_visit_ts", "0")
                )
            }
            // Waits for both calls, and if either fails, awaitAll rethrows that failure in this
            // coroutine.
            awaitAll(primaryConfigData, secondaryConfigData)
        }
    }

    fun updateUserIdentifiers(
        userId: Int?,
        userExternalId: Int?
    ) {
        // A null id removes the stored key instead of writing a value. For example, (42, null)
        // stores user_id 42 and deletes external_user_id.
        if (userId != null) {
            (PreferencesHolder).putInt(userId, "user_id")
        } else (
            PreferencesHolder
        ).remove("user_id")
        if (userExternalId != null) {
            (PreferencesHolder).putInt(userExternalId, "external_user_id")
        } else (
            PreferencesHolder
        ).remove("external_user_id")

        // Ids go to the model as strings or null. Mobile and email are looked up only when the
        // host app is CALVIZO and are null otherwise.
        AttributeUpdates.updateUserModel(
            UserModel(
                userId = userId?.toString(),
                //Only Calvizo will set mobile and email.
                userMobileNumber = if (HostAppUtils.currentHostAppType() != HostAppType.CALVIZO) null else PhoneNumberUtils.userDetails()?.mobileNumber(),
                userEmailId = if (HostAppUtils.currentHostAppType() != HostAppType.CALVIZO) null else PhoneNumberUtils.userDetails()?.emailId(),
                externalId = userExternalId?.toString()
            )
        )
    }

    internal var database: AppDatabase? = null

    /**
     * The Lazy itself is public, so callers can test isInitialized() without creating the manager.
     * The same holds for the other two delegates.
     */
    val cartDBManagerDelegate = lazy { CartDBManager() }
    val cartDBManager by cartDBManagerDelegate

    val preferencesDBManagerDelegate = lazy { PreferencesDBManager() }
    val preferencesDBManager by preferencesDBManagerDelegate

    val activityLifecycleHandlerDelegate = lazy { ActivityLifecycleHandler() }

    val activityLifecycleHandler by activityLifecycleHandlerDelegate

    fun getSdkCallback(): QuickDeliverySDKCallback = quickDeliverySDKCallback
}
