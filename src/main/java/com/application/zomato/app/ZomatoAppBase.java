/*
 * Application base that owns the app-wide dependency component. The component manager creates it
 * through a supplier that makes a fresh instance of each module. onCreate injects the app before
 * the superclass onCreate runs, and the injected flag makes sure injection happens at most once
 * per instance, even if onCreate is called again.
 */
package com.application.zomato.app;

import android.app.Application;

import com.application.zomato.di.CommonModule;
import com.application.zomato.di.ConfigModule;
import com.application.zomato.di.DatabaseModule;
import com.application.zomato.di.NotificationsModule;
import com.application.zomato.di.RetrofitModule;
import com.application.zomato.di.VernacStringsModule;
import com.zomato.library.locations.address.di.AddressFormModule;

public abstract class ZomatoAppBase extends Application implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   /**
    * Becomes true just before the first injection, so a second onCreate call skips it.
    */
   public boolean injected = false;
   /**
    * The manager calls this supplier to create the component; the supplier itself builds
    * everything new on each call.
    */
   public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
      public ZomatoAppSingletonComponent get() {
         // Built with this application instance, which the address view-model factory later reads
         // back from the module's field a as its Context.
         dagger.hilt.android.internal.modules.a_2 applicationContextModule = new dagger.hilt.android.internal.modules.a_2(ZomatoAppBase.this);
         AddressFormModule addressFormModule = new AddressFormModule();
         CommonModule commonModule = new CommonModule();
         ConfigModule configModule = new ConfigModule();
         DatabaseModule databaseModule = new DatabaseModule();
         NotificationsModule notificationsModule = new NotificationsModule();
         RetrofitModule retrofitModule = new RetrofitModule();
         VernacStringsModule vernacStringsModule = new VernacStringsModule();
         // The eight modules must be passed in the order of the component constructor's
         // parameters.
         return new ZomatoAppSingletonComponent(addressFormModule, applicationContextModule, commonModule, configModule,
               databaseModule, notificationsModule, retrofitModule, vernacStringsModule);
      }
   });

   @Override
   public final Object generatedComponent() {
      return this.componentManager.generatedComponent();
   }

   @Override
   public void onCreate() {
      if (!this.injected) {
         this.injected = true;
         ((ApplicationEntryPoint)this.componentManager.generatedComponent()).injectZomatoApp((ZomatoApp) this);
      }

      // Runs after injection, so the injected fields are already set when the superclass onCreate
      // runs.
      super.onCreate();
   }
}
