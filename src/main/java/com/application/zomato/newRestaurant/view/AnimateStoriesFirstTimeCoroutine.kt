/*
 * Suspend wrapper that hands the activity to ResMenuCartActivity.animateStoriesFirstTime.
 */
package com.application.zomato.newRestaurant.view

suspend fun animateStoriesFirstTimeCoroutine(activity: ResMenuCartActivity) {
    ResMenuCartActivity.animateStoriesFirstTime(activity)
}
