package payments.zomato.paymentkit.network

import retrofit2.Callback

/** A Retrofit callback of the payment kit: each call's callback turns the answer into the state its screen observes. */
abstract class APICallback<T> : Callback<T>
