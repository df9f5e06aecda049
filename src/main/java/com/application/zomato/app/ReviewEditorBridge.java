/*
 * Implements the media kit's callbacks with app classes: it builds the write-review intent, loads
 * the saved draft for the current user, and reports whether the ordering SDK is enabled.
 */
package com.application.zomato.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.application.zomato.newRestaurant.RestaurantIntentHelper;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.PreferencesManager;
import com.zomato.library.mediakit.initialise.MediaKitCommunicator;
import com.zomato.library.mediakit.model.Draft;
import com.zomato.restaurantkit.newRestaurant.uploadManager.upload.db.DraftDBWrapper;
import com.zomato.reviewsFeed.review.display.view.ReviewBundleHelper;
import com.zomato.zdatakit.restaurantModals.ReviewTag;

public final class ReviewEditorBridge implements MediaKitCommunicator {
   public Intent getWriteReviewIntent(FragmentActivity activity, int resId, String key, ReviewTag tag) {
      Bundle bundle = ReviewBundleHelper.createBundle(activity, resId, key, tag);
      Intent intent = RestaurantIntentHelper.createIntent(activity, bundle, resId);
      // The same bundle is given to createIntent and also attached under the key "Init", so the
      // receiver can find it there no matter what createIntent did with it.
      intent.putExtra("Init", bundle);
      return intent;
   }

   public Draft getDraft(int resId, String key) {
      // Makes a new wrapper on the app instance for each call; the draft is looked up by resId,
      // the user id from preferences, and key.
      DraftDBWrapper wrapper = new DraftDBWrapper(ZomatoApp.instance);
      return wrapper.getDraft(resId, PreferencesManager.getUserId(), key);
   }

   public Boolean isOrderSdkEnabled() {
      // Reads the field at call time, so the result reflects the SDK's current state, boxed into a
      // Boolean.
      return OrderSDK.getInstance().enabled;
   }
}
