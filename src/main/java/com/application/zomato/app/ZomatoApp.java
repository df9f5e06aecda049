package com.application.zomato.app;

import androidx.annotation.NonNull;

import com.application.zomato.app.utils.AnalyticsTracker;
import com.application.zomato.network.NetworkPreferences;
import com.application.zomato.notifications.AppNotifications;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.library.zomato.chat.ChatInterface;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.CustomEventMetrics;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.feature.FeatureFlags;
import com.application.zomato.ordertracking.OrderTrackingClientHandler;
import com.application.zomato.tabbed.home.QuickDeliveryInit;
import com.calvizo.calvizoCommonsKit.network.NetworkSetup;
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder;
import com.daldelia.quickdelivery.QuickDeliveryHostBridge;
import com.zomato.crystal.init.OrderTrackingSDK;
import com.zomato.android.zcommons.init.CommonsInit;
import com.zomato.android.zcommons.vernac.init.VernacInitializer;
import com.zomato.commons.common.TrackingEvent;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.NetworkConfigHolder;
import com.zomato.feature.FirebaseRemoteConfigHelper;
import com.zomato.library.mediakit.initialise.MediaKit;
import com.zomato.library.paymentskit.PaymentTrackingHelper;
import com.zomato.ui.atomiclib.init.AtomicInitHolder;

import org.json.JSONObject;

import dagger.Lazy;

import unnamed.AppUtils;
import unnamed.AlertPopupsInit;
import unnamed.CommunicatorHolder;

import payments.zomato.paymentkit.tracking.PaymentTracker;

/**
 * The app's Application (named in the manifest). At start it fills the process-wide holders that
 * the rest of the code reads, has the application component (ZomatoAppBase) assign its injected
 * fields, tracks the activity in front and starts event logging (Jumbo).
 */
public class ZomatoApp extends ZomatoAppBase implements AppCommunicator {

   /** Seconds up to which the event syncs are spread when the server sets no "intelligent_syncing_seed". */
   private static final int DEFAULT_SYNCING_SEED_SECONDS = 10 * 60;

   public static ZomatoApp instance;

   public AppFeatureFlags config;
   public FeatureFlags featureFlags;
   public Lazy<FirebaseRemoteConfigHelper> firebaseRemoteConfigHelperProvider;
   public AppConfigWrapper configWrapper;
   public Lazy<ChatInterface> chat;
   public AnalyticsTracker analyticsTracker;
   public Lazy<VernacInitializer> vernacInitProvider;
   public ActivityTracker activityTracker;
   public DebugDrawerHelper debugDrawerHelper;
   public AppNotifications appNotifications;

   public static ZomatoApp getInstance() {
      return instance;
   }

   /** The longest delay, in seconds, before a batch of events is synced (remote config, 10 minutes by default). */
   public static int getIntelligentSyncingSeed() {
      FirebaseRemoteConfig.Value seed = FirebaseRemoteConfig.getInstance().getValue("intelligent_syncing_seed");
      long seconds = seed.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE ? seed.asLong() : 0L;
      return seconds > 0 ? (int) seconds : DEFAULT_SYNCING_SEED_SECONDS;
   }

   /** Whether a user is signed in on this install (a user id is stored). */
   public Boolean isLegacyFlagEnabled() {
      return BasePreferencesManager.getUserId() > 0;
   }

   /**
    * Events asked for the app's own analytics go to Jumbo, with their properties as JSON. Facebook's
    * app events (trackedFbAnalytics) are not sent: the Facebook SDK is not in the build.
    */
   @Override
   public void requestLogin(boolean finishActivity, android.app.Activity activity, String source, android.os.Bundle extras) {
      CommonLib.openLoginPage(finishActivity, activity, source, extras);
   }

   @Override
   public void logEvent(@NonNull TrackingEvent event) {
      if (event.getTracked()) {
         CustomEventMetrics.EventRecord record = new CustomEventMetrics.EventRecord();
         record.setEventName(event.getEventName());
         record.setValue(1, new JSONObject(event.getProperties()).toString());
         Jumbo.logEvent(record.build());
      }
   }

   @Override
   public void onCreate() {
      instance = this;
      // The process-wide context resolves theme attributes (theme colours, fonts) under the manifest's app theme.
      setTheme(getApplicationInfo().theme);
      ResourceUtils.context = this;
      AtomicInitHolder.setApplication(this);
      AtomicInitHolder.setProvider(AppAtomicProviderHelper.INSTANCE);
      io.perfmark.AppHolder.atomicProvider = AppAtomicProviderHelper.INSTANCE;
      CommunicatorHolder.setCommunicator(this);
      AlertPopupsInit.setCommunicator(this);
      AppUtils.setCommunicator(this);
      CommonsInit.INSTANCE.setCommunicator(AppCommonsCallbacks.INSTANCE);
      MediaKit.setCommunicator(new ReviewEditorBridge());
      OrderSDK.getInstance().setCommunicator(AppOrderSDKCommunicator.INSTANCE);
      OrderTrackingSDK.init(new OrderTrackingClientHandler());
      PaymentTracker.setTracker(PaymentTrackingHelper.INSTANCE);
      io.perfmark.AppHolder.networkPreferences = new NetworkPreferences();
      super.onCreate();
      registerActivityLifecycleCallbacks(activityTracker);
      Jumbo.init(AppJumboInfo.instance);
      initQuickDelivery();
   }

   /**
    * Starts the quick-delivery SDK: its network client on its own preferences, at the base URL they
    * name (the app's base-URL setting), its analytics with this app as the error handler, then the SDK.
    */
   private void initQuickDelivery() {
      com.calvizo.calvizoCommonsKit.network.NetworkPreferences preferences = new com.calvizo.calvizoCommonsKit.network.NetworkPreferences();
      NetworkConfigHolder.NetworkConfig networkConfig = new NetworkConfigHolder.NetworkConfig(preferences.getBulkBaseUrl());
      networkConfig.setPreferencesProvider(preferences);
      NetworkSetup.init(this, networkConfig);
      AnalyticsErrorHandlerHolder.INSTANCE.setQuickDelivery(new QuickDeliveryHostBridge(QuickDeliveryInit.INSTANCE));
      AnalyticsErrorHandlerHolder.INSTANCE.init(this);
      QuickDeliveryInit.INSTANCE.initialize(this, false);
   }
}
