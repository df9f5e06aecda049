/*
 * Runs one of many unrelated actions on the UI, database, network and analytics layers, chosen by
 * kind, with owner as the object acted on. Most cases are one call or a flag set. Larger cases
 * back-fill Firestore indexes and reschedule themselves, run a one-time overlay migration, create
 * index tables, cancel matching Cronet requests, cache a location in preferences, request an MQTT
 * connection, and signal when RecyclerView animations finish. Instances hold no state besides
 * owner and kind, so one instance can be run more than once.
 */
package androidx.activity

import android.database.sqlite.SQLiteDatabase

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1cSDK
import com.google.firebase.firestore.local.IndexManager
import com.google.firebase.firestore.local.J
import com.google.firebase.firestore.local.K
import com.google.firebase.firestore.local.L
import com.google.firebase.firestore.local.M
import com.google.firebase.firestore.local.X
import com.google.firebase.firestore.local.c_2
import com.google.firebase.firestore.local.x
import com.google.firebase.firestore.util.AsyncQueue
import com.google.firebase.firestore.util.Logger
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.LocationMetrics
import com.library.zomato.jumbo2.tables.Table
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartViewHolder
import com.zomato.android.locationkit.data.City
import com.zomato.android.locationkit.data.TrimmedLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.aerobar.AerobarController
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.mqtt.ZMqttClient
import com.zomato.mqtt.`ZMqttClient$connectRunnable$2$a`
import com.zomato.mqtt.init.MqttInit
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.RecyclerAnimationHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselItemView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ZV2ResCardType16

import org.chromium.net.UrlRequest

import unnamed.AppUtils

/**
 * One Runnable whose action is picked by kind. Each case casts owner to the type it expects, so a
 * mismatched pair throws ClassCastException. Any kind that is not listed, including negatives, falls
 * to the last branch.
 */
class ActionRunnable(@JvmField val owner :Any?, @JvmField val kind : Int) : Runnable{
    /**
     * owner is read once into target, so each case works on the same reference.
     */
    override fun run() {
        val target = owner
        when(kind){
            0 -> (target as ComponentActivity).invalidateMenu()
            // Sets F to true on the owner and does nothing else.
            1 -> (target as androidx.media3.exoplayer.source.s).F = true
            2 -> {
                // Links both ways: the new listener points back to the activity, and the activity
                // keeps the listener.
                val activity = target as ResMenuCartActivity
                val listener = RestaurantActivityListenerImpl()
                listener.activity = activity
                activity.restaurantActivityListener = listener
            }
            3 -> AFLogger.b(target as Array<AFg1cSDK>)
            4 -> {
                // Runs one backfill pass through backfiller.b.i, labelled "Backfill Indexes", with
                // task as the work. The result must be an Int or the cast throws.
                val scheduler = target as c_2.a_2
                val backfiller = scheduler.`this$0`
                val task = androidx.compose.ui.graphics.colorspace.DispatchingClickListener(backfiller, 12)
                val documentsWritten = backfiller.b.i("Backfill Indexes", task) as Int
                // After logging, a new ActionRunnable with kind 4 for the same scheduler is queued
                // under INDEX_BACKFILL with delay c_2.g, so each pass queues the next one.
                Logger.a("IndexBackfiller", "Documents written: %s", documentsWritten)
                // schedule the next backfill run
                scheduler.a.a(AsyncQueue.TimerId.INDEX_BACKFILL, c_2.g, ActionRunnable(scheduler, 4))
            }
            5 -> {
                // A one-element array is passed to K along with 0. The migration below runs only
                // if migrationDone[0] is true afterwards.
                val migrationDone = arrayOf(false)
                val database: M = (target as L).a
                database.n("SELECT migration_name FROM data_migrations")
                    .c(K(migrationDone, 0))
                // For each user id found in mutation_queues, the keys of all that user's mutation
                // batches are gathered, their remote documents are fetched, and the result is
                // handed to a new backfiller's g. The BUILD_OVERLAYS row is deleted only after
                // every user finishes, so if any user throws, the row stays.
                if (migrationDone[0]) {
                    // Get all known users
                    val uids: MutableSet<String> = HashSet()
                    // use closes the cursor even if reading throws.
                    database.n("SELECT DISTINCT uid FROM mutation_queues").d().use { cursor ->
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user_1 = com.google.firebase.firestore.auth.c_2(uid)
                        val queue = database.c(user_1, database.b(user_1))
                        val mutationBatches = (queue as J).j() as ArrayList<com.google.firebase.firestore.model.mutation.g_2>
                        // Keys shared by several batches appear once, so each document is fetched
                        // once.
                        val batchKeysSet: MutableSet<Any?> = HashSet()
                        for (batch in mutationBatches) {
                            batchKeysSet.addAll(batch.b())
                        }
                        val overlayCache = database.a(user_1)
                        val indexManager: IndexManager = database.b(user_1)
                        val remoteDocumentCache: x = database.e
                        val backfiller_1 = com.google.firebase.firestore.local.e_2(
                            remoteDocumentCache,
                            queue,
                            overlayCache,
                            indexManager
                        )
                        val remoteDictionary = remoteDocumentCache.getAll(batchKeysSet)
                        backfiller_1.g(remoteDictionary)
                    }
                    // With the row deleted, the SELECT above finds no BUILD_OVERLAYS row on later
                    // runs.
                    database.m("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
            }
            6 -> {
                // Creates three tables and an index. execSQL throws SQLException if any of them
                // already exists.
                val db: SQLiteDatabase = (target as X).a
                db.execSQL(
                    "CREATE TABLE index_configuration ("
                            + "index_id INTEGER, "
                            + "collection_group TEXT, "
                            + "index_proto BLOB, "
                            + "PRIMARY KEY (index_id))")
                db.execSQL(
                    "CREATE TABLE index_state ("
                            + "index_id INTEGER, "
                            + "uid TEXT, "
                            + "sequence_number INTEGER, "
                            + "read_time_seconds INTEGER, "
                            + "read_time_nanos INTEGER, "
                            + "document_key TEXT, "
                            + "largest_batch_id INTEGER, "
                            + "PRIMARY KEY (index_id, uid))")
                db.execSQL(
                    "CREATE TABLE index_entries ("
                            + "index_id INTEGER, "
                            + "uid TEXT, "
                            + "array_value BLOB, "
                            + "directional_value BLOB, "
                            + "document_key TEXT, "
                            + "PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))")
                // The remote_documents table must already exist for this index to be created.
                db.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
            }
            7 -> {
                // Acts only while o is null. The first run sets o, so later runs do nothing.
                if ((target as AppStartTrace).o == null) {
                    target.o = Timer()

                    var startTimeUs = target.c().a
                    val setValue = target.e
                    setValue.E(startTimeUs)
                    setValue.F(target.c().b(target.o))

                    // setValue is updated through E and F before it is passed to target.e.
                    target.e(setValue)
                }
            }

            8 -> {
                // Walks the entries of map b and cancels the UrlRequest of each entry whose key's
                // h() is true.
                val cache = (target as com.google.net.cronet.okhttptransport.b_2)
                    .b.entries.iterator()
                while (cache.hasNext()) {
                    try {
                        val pair = cache.next() as MutableMap.MutableEntry<okhttp3.d_2, UrlRequest>
                        if (pair.key.h()) {
                            // Removing through the iterator avoids ConcurrentModificationException
                            // while walking the map, and the request is cancelled only after its
                            // entry is gone.
                            cache.remove()
                            pair.value.cancel()
                        }
                    } catch (e: RuntimeException) {
                        // a failing entry must not stop cancelling the others
                    }
                }
            }
            // Any Throwable, including one from serialize, is logged and not rethrown, so this
            // case never fails run.
            9 ->
                try {
                    Jumbo.sendToTable(
                        "app_location_metrics", null  ,
                        JumboHelper.serialize(target as LocationMetrics, Jumbo.serializer)
                    )
                } catch (t: Throwable) {
                    Jumbo.logError(t)
                }
            // 8 is View.GONE, so the tag is hidden and takes no layout space.
            10 -> (target as ZTag).setVisibility(8)
            11 -> MenuCartViewHolder.runPendingAction(target as MenuCartViewHolder)
            // owner must be a map entry whose value is a CartRepo.
            12 -> ((target as Map.Entry<*, *>).value as CartRepo).saveCart()
            13 -> {
                // Logs a location-prompt event if a tracker is set, then caches a trimmed copy of
                // the location in preferences.
                target as ZomatoLocation
                if(LocationKitUtils.tracker != null){
                    val table = Table.builder()
                    table.eventName = "fetch_location_prompt"
                    // The parser instance is chosen by name: "Zomato" when an app provider is set,
                    // else null. The same choice is made again below.
                    val selectedPackage = if(LocationKitUtils.appProvider != null) {
                        // fails if the communicator is not initialised yet
                        AppUtils.communicator
                        "Zomato"
                    } else null
                    table.payload = BaseGsonParser.getInstance(AdapterFactoryTypes.APP, selectedPackage).m(target.locationPrompt)
                    Jumbo.logEvent(table.build())
                }

                // Only the fields listed here are copied. A field added to both types but not
                // copied here stays unset in the cache.
                val obj = TrimmedLocation()
                obj.cityId = target.cityId
                obj.locationId = target.locationId
                obj.city = target.city
                obj.deliverySubzoneAliasId = target.deliverySubzoneAliasId
                obj.entityId = target.entityId
                obj.entityName = target.entityName
                obj.entityNameAlias = target.entityNameAlias
                obj.entityTitle = target.entityTitle
                obj.entitySubtitle = target.entitySubtitle
                obj.entityType = target.entityType
                obj.locationType = target.locationType
                obj.entityLatitude = target.entityLatitude
                obj.entityLongitude = target.entityLongitude
                obj.userDefinedLatitude = target.userDefinedLatitude
                obj.userDefinedLongitude = target.userDefinedLongitude
                obj.locationLatitude = target.locationLatitude
                obj.locationLongitude = target.locationLongitude
                obj.isOrderLocation = target.isOrderLocation
                obj.isGoogleSearchEnabled = target.isGoogleSearchEnabled
                obj.addressId = target.addressId
                obj.place = target.place
                obj.displayTitle = target.displayTitle
                obj.displaySubtitle = target.displaySubtitle
                obj.locationAlias = target.locationAlias
                obj.icon = target.icon
                obj.distance = target.distance
                obj.distanceText = target.distanceText
                obj.lat = target.lat
                obj.lon = target.lon
                obj.shouldRefresh = target.shouldRefresh
                obj.poiStatus = target.poiStatus

                // The cached flag is set before the JSON is written.
                LocationKitUtils.isLocationCached = true
                BasePreferencesManager.putString(
                    "cached_zomato_location_v2",
                    BaseGsonParser.getInstance(
                        AdapterFactoryTypes.APP,
                        if (LocationKitUtils.appProvider != null) {
                            AppUtils.communicator
                            "Zomato"
                        } else null
                    ).m(obj)
                )

                // Despite its name, locationId holds cityId. putInt takes the value first and the
                // key second.
                val locationId = obj.cityId
                if (locationId != null) {
                    BasePreferencesManager.putInt(locationId.toInt(), "cached_zomato_city_id")
                }
                val city: City? = obj.city
                if (city != null) {
                    // The stored flag is the inverse of useMiles(): a city using miles stores
                    // "false".
                    BasePreferencesManager.putString(
                        "cached_zomato_is_metric",
                        (!city.useMiles() as Boolean).toString()
                    )
                }
            }
            14 -> AerobarController.runPendingAction(target as AerobarController)
            15 -> {
                // The listener is told whether the lifecycle from androidx.lifecycle.x.b() is at
                // least RESUMED, and a connection is attempted only when it is.
                target as ZMqttClient
                try {
                    target.eventListener?.onConnectRequested(target.connectionConfig,
                    androidx.lifecycle.x.b().f.d.isAtLeast(Lifecycle.State.RESUMED)
                )

                if(androidx.lifecycle.x.b().f.d.isAtLeast(Lifecycle.State.RESUMED)){
                    MqttInit.logger?.log("CONNECT_REQUEST")
                    // The connect call's result gets its field a set to a new callback bound to
                    // this client.
                    target.getMqttClient().a(ZMqttClient.getConnectOptions(target)).a = `ZMqttClient$connectRunnable$2$a`(target)
                    }
                }

                catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from any of the calls above is reported to the
                // listener with the client's f, then onConnectError runs.
                target.eventListener?.onConnectFailed(target.getMqttClient().f, e.message, false)
                target.onConnectError()
                }
            }
            16 -> {
                target as RecyclerAnimationHelper
                val recyclerView :RecyclerView = target.recyclerView
                // If Q is null or Q.l() is false, the callback fires at once.
                if( recyclerView.Q != null && recyclerView.Q.l()){
                    // If Q.l() is true but there is no itemAnimator, neither the finish listener
                    // nor the callback is called.
                    val itemAnimator = recyclerView.itemAnimator
                    if(itemAnimator != null) {
                        // When the animator's l() is false, the finish listener runs now.
                        // Otherwise it is added to the animator's list b to run later.
                        if (!itemAnimator.l()) {
                            if(target.finishListener != null)
                                target.finishListener!!.a()
                        } else {
                            if(target.finishListener != null)
                                itemAnimator.b.add(target.finishListener)
                        }
                    }
                }else{
                    if(target.callback != null)
                        target.callback!!.onAnimationsDone()
                }
            }
            17 -> ZV2ImageTextSnippetType19.runPendingAction(target as ZV2ImageTextSnippetType19)
            // Sets the pressed state only and never clears it.
            18 -> (target as CarouselItemView).setPressed(true)
            else -> ZV2ResCardType16.runPendingAction(target as ZV2ResCardType16)
        }
    }
}
