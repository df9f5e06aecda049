/*
 * Bundles five unrelated callbacks into one class that keeps three untyped constructor values and
 * casts them to whatever the invoked callback needs. A star-rating change writes the rating into
 * an item and forwards it to a view model. A task continuation turns two finished installation
 * tasks into a task holding an opened HTTP connection or an exception. A supplier applies a remote
 * event's target and document changes to a local store. A task listener starts the in-app review
 * flow, and an activity-result handler routes a payment screen's outcome by the payment intent
 * stored in PaymentsHelper.
 */
package com.application.zomato.red.nitro.goldRating

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.extractor.DispatchingCallback
import com.calvizo.calvizoCommonsKit.utils.util.inappreview.InAppReviewHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.m
import com.google.firebase.firestore.remote.u
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.internal.k_2
import com.google.protobuf.ByteString
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.common.payments.PaymentsHelper
import com.daldelia.quickdelivery.common.payments.data.PaymentsData
import com.daldelia.quickdelivery.common.payments.interactors.PaymentsInteractor
import com.daldelia.quickdelivery.common.payments.viewModel.PaymentsHelperViewModel
import com.daldelia.quickdelivery.ui.base.payments.models.PostFetchDefaultAction
import com.daldelia.quickdelivery.ui.base.payments.models.SelectedPaymentMethod
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentIntents
import com.zomato.ui.android.nitro.ratingitem.RatingItemData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import payments.zomato.paymentkit.makePayment.MakePaymentResult
import payments.zomato.paymentkit.models.PaymentOption

/**
 * Each instance is useful for only one of its callbacks: every override casts first, second and
 * third to its own expected types, so calling a callback the values were not built for throws
 * ClassCastException at the first cast.
 */
class DelegatingCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : ZStarRatingBar.OnRatingChangeListener, Continuation<Any?, Any?>, Supplier<Any?>, OnCompleteListener<Any?>,
    ActivityResultCallback<Any?> {

    //    ZStarRatingBar
    override fun onRatingChanged(rating: Int): Boolean {
        // Expects first to be the view model, second the item being rated, and third the
        // GoldFeedbackConfig passed along with the rating.
        val viewModel = first as GoldRatingViewModel
        val item = second as RatingItemData
        item.rating = rating
        // Raises a property change with id 108 only after the new rating is stored on the item, so
        // observers read the updated value.
        item.notifyPropertyChanged(108)
        viewModel.onRatingSelected(rating, third as GoldFeedbackConfig)
        // Always returns true to the rating bar, whatever the view model does with the rating.
        return true
    }


    // Remote config realtime connection, opened once both installation tasks succeeded
    override fun then(task: Task<Any?>): Any? {
        // The task argument is ignored; the outcome depends only on the token task in second and
        // the installation ID task in third.
        val httpClient = first as k_2
        val tokenTask = second as Task<*>
        val connectionTask: Task<HttpURLConnection>
        // The token task is checked first, so when both tasks failed the returned exception
        // describes the token failure and wraps its cause.
        if (!tokenTask.isSuccessful) {
            connectionTask = Tasks.forException(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                    tokenTask.exception
                )
            )
        } else {
            val installationIdTask = third as Task<*>
            if (!installationIdTask.isSuccessful) {
                connectionTask = Tasks.forException(
                    FirebaseRemoteConfigClientException(
                        "Firebase Installations failed to get installation ID for config update listener connection.",
                        installationIdTask.exception
                    )
                )
            } else {
                // Reached only when both tasks succeeded, so reading their results below does not
                // throw for a failed task.
                val connection = try {
                    var url: URL? = null
                    try {
                        url = URL(httpClient.c(httpClient.l))
                    } catch (e: MalformedURLException) {
                    }
                    val openedConnection = url!!.openConnection() as HttpURLConnection
                    val token = (tokenTask.result as InstallationTokenResult).token
                    // The opened connection is handed to j together with the installation ID
                    // string and the auth token string before it is returned.
                    httpClient.j(openedConnection, installationIdTask.result as String, token)
                    openedConnection
                } catch (e: IOException) {
                    // An IOException becomes a failed task returned directly instead of being
                    // thrown, so every outcome reaches the caller as a Task.
                    return Tasks.forException<HttpURLConnection>(
                        FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e)
                    )
                }
                connectionTask = Tasks.forResult(connection)
            }
        }
        return connectionTask
    }

    // Applies a remote event to the local store
    override fun get(): Any? {
        val localStore = first as com.google.firebase.firestore.local.h_2
        val remoteEvent = second as u
        val persistence = localStore.a
        // One sequence number is read before the loop and stamped on every target updated by this
        // event.
        val sequenceNumber = persistence.e().f()
        val targetCache = localStore.i
        for (entry in remoteEvent.b.entries) {
            val targetId: Int = entry.key
            val change = entry.value
            val targetDataById = localStore.j
            // Targets not found in localStore.j are skipped entirely, so their cache entries are
            // left as they were.
            val oldTargetData = targetDataById.get(targetId) ?: continue
            targetCache.a(change.e, targetId)
            targetCache.d(change.c, targetId)
            var newTargetData = oldTargetData.l(sequenceNumber)
            // Targets listed in remoteEvent.c get ByteString.EMPTY as their resume token; for the
            // others a non-empty token from the change replaces the old one with the event's
            // version, and an empty token leaves the previous token in place.
            if (remoteEvent.c.containsKey(entry.key)) {
                newTargetData = newTargetData.k(ByteString.EMPTY, m.b).j(m.b)
            } else {
                val resumeToken = change.a
                if (!resumeToken.isEmpty()) {
                    newTargetData = newTargetData.k(resumeToken, remoteEvent.a)
                }
            }
            // The in-memory map always receives the new target data, but the target cache is
            // written only when h_2.d returns true for the old data, new data and change.
            targetDataById.put(targetId, newTargetData)
            if (com.google.firebase.firestore.local.h_2.d(oldTargetData, newTargetData, change)) {
                targetCache.e(newTargetData)
            }
        }
        val documentUpdates = remoteEvent.d
        // Only keys present in both the document updates and remoteEvent.e are passed to
        // persistence.e().b.
        for (documentKey in documentUpdates.keys) {
            if (remoteEvent.e.contains(documentKey)) {
                persistence.e().b(documentKey)
            }
        }
        val changedDocs = HashMap<com.google.firebase.firestore.model.h_2, MutableDocument>()
        val removedKeys = ArrayList<com.google.firebase.firestore.model.h_2>()
        val existenceChangedKeys = HashSet<com.google.firebase.firestore.model.h_2>()
        val remoteDocuments = localStore.e
        // Existing documents for all updated keys are read in one batch before any of them is
        // compared.
        val existingDocs = remoteDocuments.getAll(documentUpdates.keys)
        for (entry in documentUpdates.entries) {
            val key = entry.key
            val doc = entry.value
            val existingDoc = existingDocs[key] as MutableDocument
            // A key is recorded as existence-changed when d() differs between the incoming and
            // stored document, even if the update is later ignored as outdated.
            if (doc.d() != existingDoc.d()) {
                existenceChangedKeys.add(key)
            }
            // Documents matching this test are added to removedKeys and to changedDocs and skip
            // the version check below.
            if (doc.c() && doc.c == m.b) {
                removedKeys.add(doc.a)
                changedDocs[key] = doc
                continue
            }
            // When existingDoc.m() is true, an incoming version that compares lower is ignored,
            // and an equal version is applied only when existingDoc.b() is true; a higher version
            // always passes.
            if (existingDoc.m() && doc.c.compareTo(existingDoc.c) <= 0
                && (doc.c.compareTo(existingDoc.c) != 0 || !existingDoc.b())
            ) {
                Logger.a(
                    "LocalStore", "Ignoring outdated watch update for %s.Current version: %s  Watch version: %s",
                    key, existingDoc.c, doc.c
                )
                continue
            }
            // The assertion fails unless doc.d differs from m.b before the document is written
            // with doc.d.
            Assert.b(m.b != doc.d, "Cannot add a document when the remote version is zero")
            remoteDocuments.d(doc, doc.d)
            changedDocs[key] = doc
        }
        // Removals are applied in one batch after all additions, using the keys collected in the
        // loop.
        remoteDocuments.e(removedKeys)
        val lastRemoteVersion = targetCache.i()
        val remoteVersion = third as m
        // The snapshot version from third updates the target cache only when it differs from m.b,
        // and it must not compare lower than the cache's current value or the assertion fails.
        if (remoteVersion != m.b) {
            Assert.b(
                remoteVersion.compareTo(lastRemoteVersion) >= 0,
                "Watch stream reverted to previous snapshot?? (%s < %s)", remoteVersion, lastRemoteVersion
            )
            targetCache.f(remoteVersion)
        }
        // The result is whatever localStore.f.e builds from the changed documents and the
        // existence-changed keys gathered above.
        return localStore.f.e(changedDocs, existenceChangedKeys)
    }

    // InAppReview
    override fun onComplete(task: Task<Any?>) {
        val inAppReviewHelper = first as InAppReviewHelper
        val manager = second as ReviewManager
        val activity = third as Activity
        // Only a successful review-info task launches the flow; the activity must be a
        // FragmentActivity or the cast below throws.
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            val flow = manager.launchReviewFlow(activity as FragmentActivity, reviewInfo)
            // A listener built from the helper and the value 25 is attached to the task that
            // launchReviewFlow returns.
            flow.b(androidx.camera.camera2.internal.DispatchingListener(inAppReviewHelper, 25))
        } else {
            val listener = inAppReviewHelper.listener
        }
    }


    // Payments activity result
    override fun onActivityResult(result: Any?) {
        val resultData = result as ActivityResult
        val fragment = first as Fragment
        val viewModel = second as PaymentsHelperViewModel
        val paymentsData = third as PaymentsData
        // Nothing happens unless PaymentsHelper reports the fragment active, and the handler
        // returns early when the fragment does not implement PaymentsInteractor.
        if (PaymentsHelper.isFragmentActive(fragment)) {
            val interactor = fragment as? PaymentsInteractor ?: return
            // Only RESULT_OK and RESULT_CANCELED are handled; every other result code is ignored.
            when (resultData.resultCode) {
                Activity.RESULT_OK -> {
                    val intent = resultData.data
                    // The branch comes from PaymentsHelper.paymentIntent, state held in the helper
                    // rather than read from the returned intent.
                    when (PaymentsHelper.paymentIntent) {
                        PaymentIntents.SELECT -> {
                            val resultParser = PaymentsHelper.resultParser
                            // Both a result parser and result data are required; without either
                            // the selection is silently dropped.
                            if (resultParser != null && intent != null) {
                                val paymentInstrument = resultParser.getPaymentInstrument(intent)
                                // The chosen instrument is posted with SKIP_CART_RELOAD before
                                // updatePaymentMethod runs, so observers see the selection first.
                                viewModel.paymentMethodLiveData.postValue(
                                    SelectedPaymentMethod(
                                        PaymentOption(paymentInstrument, null, false, null),
                                        PostFetchDefaultAction.SKIP_CART_RELOAD
                                    )
                                )
                                PaymentsHelper.updatePaymentMethod(
                                    paymentsHelperViewModel = viewModel,
                                    paymentInstrument = paymentInstrument,
                                    paymentsData = paymentsData,
                                    fragment = fragment
                                )
                            }
                        }
                        // SWITCH pays with the instrument already held in paymentMethodLiveData,
                        // not with one parsed from the result intent.
                        PaymentIntents.SWITCH -> {
                            if (PaymentsHelper.isFragmentActive(fragment)) {
                                val baseFragmentInteractor = fragment as? PaymentsInteractor
                                if (baseFragmentInteractor != null) {
                                    if (intent != null) {
                                        val paymentInstrument =
                                            viewModel.paymentMethodLiveData.value?.paymentOption?.paymentInstrument
                                        if (paymentInstrument != null) {
                                            // Only the exact type string "generic_payment" takes
                                            // the generic path, which receives the amount
                                            // converted with toInt and a map of entity_id and
                                            // entity_type.
                                            val isGenericPayment = paymentsData.paymentType == "generic_payment"
                                            val entityId = paymentsData.entityId
                                            if (isGenericPayment) {
                                                val extraParams = DispatchingCallback.n("entity_id", entityId)
                                                extraParams.put("entity_type", paymentsData.entityType)
                                                viewModel.makeGenericPayment(
                                                    paymentInstrument,
                                                    baseFragmentInteractor.getTransactionAmount().toInt(),
                                                    extraParams
                                                )
                                            } else {
                                                // The non-generic path passes the amount as a string
                                                // and any extra params the result parser reads from
                                                // the intent, or null without a parser.
                                                val amount = baseFragmentInteractor.getTransactionAmount().toString()
                                                val extraParams = PaymentsHelper.resultParser?.getExtraParams(intent)
                                                viewModel.makePayment(paymentInstrument, entityId, amount, extraParams)
                                            }
                                        } else {
                                            // With result data but no selected instrument, the
                                            // helper's missing-instrument handling runs instead of
                                            // a payment.
                                            PaymentsHelper.handleMissingInstrument(fragment, paymentsData)
                                        }
                                    } else {
                                        // Without result data the payment method is fetched again
                                        // with goBack set and
                                        // SKIP_ELIGIBILITY_CHECK_AND_START_TXN.
                                        PaymentsHelper.updatePaymentMethod(
                                            paymentsHelperViewModel = viewModel,
                                            goBack = true,
                                            postFetchDefaultAction = PostFetchDefaultAction.SKIP_ELIGIBILITY_CHECK_AND_START_TXN,
                                            paymentsData = paymentsData,
                                            fragment = fragment
                                        )
                                    }
                                }
                            }
                        }
                        PaymentIntents.RETRY -> {
                            // RETRY completes the transaction without reading the result data.
                            interactor.onTransactionComplete()
                        }
                        PaymentIntents.START -> {
                            if (PaymentsHelper.isFragmentActive(fragment)) {
                                val baseFragmentInteractor = fragment as? PaymentsInteractor
                                if (baseFragmentInteractor != null) {
                                    val resultParser = PaymentsHelper.resultParser
                                    if (intent != null) {
                                        // A null parser or null result data means nothing happens.
                                        val paymentResult = resultParser?.getMakePaymentResult(intent)
                                        // Completed and Pending both count as finished and
                                        // complete the transaction; Failed goes to the failure
                                        // handler, and any other result does nothing.
                                        val shouldNavigateToScreen =
                                            paymentResult is MakePaymentResult.Completed || paymentResult is MakePaymentResult.Pending
                                        if (shouldNavigateToScreen) {
                                            baseFragmentInteractor.onTransactionComplete()
                                        } else if (paymentResult is MakePaymentResult.Failed) {
                                            PaymentsHelper.handlePaymentFailure(
                                                fragment,
                                                viewModel,
                                                paymentResult.data
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        PaymentIntents.ADD -> {
                            if (PaymentsHelper.isFragmentActive(fragment)) {
                                val baseFragmentInteractor = fragment as? PaymentsInteractor
                                if (baseFragmentInteractor != null) {
                                    val resultParser = PaymentsHelper.resultParser
                                    if (resultParser != null && intent != null) {
                                        try {
                                            // Same as SELECT but with START_TXN, so the
                                            // transaction begins once the method is updated.
                                            val paymentInstrument = resultParser.getPaymentInstrument(intent)
                                            viewModel.paymentMethodLiveData.postValue(
                                                SelectedPaymentMethod(
                                                    PaymentOption(paymentInstrument, null, false, null),
                                                    PostFetchDefaultAction.SKIP_CART_RELOAD
                                                )
                                            )
                                            PaymentsHelper.updatePaymentMethod(
                                                paymentsHelperViewModel = viewModel,
                                                paymentInstrument = paymentInstrument,
                                                postFetchDefaultAction = PostFetchDefaultAction.START_TXN,
                                                paymentsData = paymentsData,
                                                fragment = fragment
                                            )
                                        } catch (e_: Exception) {
                                            if (arrayListOf(
                                                    "saved_card",
                                                    "saved_bank",
                                                    "bank_transfer",
                                                    "linked_wallet",
                                                    "upi_data",
                                                    "upi_collect",
                                                    "generic_payment_method",
                                                    "saved_pay_on_delivery"
                                                ).any {
                                                    intent.extras?.containsKey(
                                                        it
                                                    ) == true
                                                }
                                            ) {
                                                QuickDeliveryLib.getLogger()
                                                    .log("No key present")
                                            }
                                            // Any exception from parsing or updating is logged and
                                            // turned into a generic message rather than
                                            // propagated.
                                            QuickDeliveryLib.getLogger()
                                                .logAndPrintException(
                                                    e_
                                                )
                                            baseFragmentInteractor.showMessage("Something went wrong!")
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other payment intent value only shows a generic error message.
                            interactor.showMessage("Something went wrong!")
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // The cancel message appears only while a transaction is marked started, and
                    // the flag is cleared so a later cancel shows nothing.
                    if (PaymentsHelper.transactionStarted) {
                        interactor.showMessage("Transaction Cancelled!")
                        PaymentsHelper.transactionStarted = false
                    }
                }
            }
        }
    }
}
