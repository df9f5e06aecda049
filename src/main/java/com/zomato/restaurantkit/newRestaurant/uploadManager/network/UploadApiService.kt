package com.zomato.restaurantkit.newRestaurant.uploadManager.network

/** The upload server's API (restaurant uploads and their cached lists). */
interface UploadApiService
