package com.application.zomato.app;

import android.app.Activity;

/** Builds an ActivityComponentImpl for one activity, under the retained component that made it. */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
   public ZomatoAppSingletonComponent applicationComponent;
   public ActivityRetainedComponentImpl activityRetainedComponent;
   public Activity activity;

   @Override
   public ActivityComponentBuilder activity(Activity activity) {
      activity.getClass();
      this.activity = activity;
      return this;
   }

   /** The activity must be set first; otherwise IllegalStateException names the missing type. */
   @Override
   public ActivityComponentImpl build() {
      if (this.activity == null) {
         throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this.applicationComponent, this.activityRetainedComponent);
   }
}
