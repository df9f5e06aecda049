/*
 * Hilt's builder for the activity-retained component. It keeps the singleton component and an id
 * from its constructor, and build() creates the component from the singleton component.
 */
package com.application.zomato.app;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Builds a new ActivityRetainedComponentImpl under the application component. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
   public final ZomatoAppSingletonComponent singletonCImpl;
   public final int id;

   public ActivityRetainedCBuilder(ZomatoAppSingletonComponent singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
   }

   /**
    * Each call returns a new component, because this builder caches none.
    */
   @Override
   public ActivityRetainedComponentImpl build() {
      return new ActivityRetainedComponentImpl(this.singletonCImpl);
   }
}
