package com.zomato.android.zcommons.apiservice

/** The commons kit's Retrofit service of the app's backend, made by RetrofitHelper.createService for the screens that send recordings. */
interface ApiService
