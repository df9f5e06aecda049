/*
 * Builds and hands out the app-wide singleton dependency graph. The constructor keeps each module,
 * and every binding is a Provider field made with an integer id that SwitchingProvider.get
 * switches on to construct that type. A branch pulls its own inputs from the component's other
 * provider fields, so asking for one binding can build a whole chain of others. The getters and
 * injectZomatoApp pass these objects out; injectZomatoApp builds some at once and wraps others in
 * Dagger's DoubleCheck.lazy so they are built on first use. Each field's id has to match the when
 * branch that builds its type, or the cast in get fails.
 */
package com.application.zomato.app

import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.app.utils.AnalyticsTracker
import com.application.zomato.di.AppUpdateHelper
import com.application.zomato.di.ChatModule
import com.application.zomato.di.CommonModule
import com.application.zomato.di.ConfigModule
import com.application.zomato.di.DatabaseModule
import com.application.zomato.di.FirebaseConfigProviders
import com.application.zomato.di.NotificationsModule
import com.application.zomato.di.RetrofitModule
import com.application.zomato.di.VernacContextWrapper
import com.application.zomato.di.VernacStringsDbProvider
import com.application.zomato.di.VernacStringsModule
import com.application.zomato.language.VernacStringsApi
import com.application.zomato.language.data.VernacStringsDao
import com.application.zomato.language.data.VernacStringsDb
import com.application.zomato.language.vernacstrings.VernacStringsFetcherImpl
import com.application.zomato.language.vernacstrings.VernacStringsRepo
import com.application.zomato.notifications.AppNotifications
import com.application.zomato.push.AddDeviceNetworkCallImpl
import com.application.zomato.settings.navigation.SettingsNavigatorImpl
import com.google.common.collect.ImmutableSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.chat.ChatInterface
import com.library.zomato.commonskit.NetworkKit
import com.library.zomato.commonskit.di.CommonKitModule
import com.library.zomato.ordering.feature.FeatureFlags
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.vernac.init.VernacInitializer
import com.zomato.appupdate.helpers.AppUpdateCommunicator
import com.zomato.appupdate.helpers.AppUpdateDataFetcher
import com.zomato.appupdate.network.AppUpdateApi
import com.zomato.feature.FirebaseRemoteConfigHelper
import com.zomato.feature.ZomatoFeatureDelegate
import com.zomato.library.locations.address.di.AddressFormModule
import com.zomato.library.locations.address.di.AddressFormProviders
import com.zomato.library.locations.address.di.LocationProviders
import com.zomato.library.locations.address.network.AddressApi
import com.zomato.library.locations.address.network.AddressFormService
import com.zomato.notifications.init.NotificationInitConfig
import com.zomato.notifications.init.NotificationsConfig
import com.zomato.notifications.notification.channels.NotificationChannelRegistry
import com.zomato.notifications.workers.fcmtokensync.FcmTokenSync
import com.zomato.profile.settings.SettingsRepo
import dagger.hilt.android.internal.modules.a_2 as ApplicationContextModule
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each module argument is copied into a public field below, because SwitchingProvider reaches
 * modules through singletonCImpl rather than through the constructor.
 */
class ZomatoAppSingletonComponent(
    addressFormModule: AddressFormModule,
    applicationContextModule: ApplicationContextModule,
    commonModule: CommonModule,
    configModule: ConfigModule,
    databaseModule: DatabaseModule,
    notificationsModule: NotificationsModule,
    retrofitModule: RetrofitModule,
    vernacStringsModule: VernacStringsModule
) : ZomatoApp_HiltComponents.SingletonC() {

  /**
   * The component refers to itself under this name, both for SwitchingProvider and for the builder
   * made in retainedComponentBuilder.
   */
  @JvmField
  val singletonCImpl: ZomatoAppSingletonComponent = this

  @JvmField
  val configModule: ConfigModule = configModule

  @JvmField
  val applicationContextModule: ApplicationContextModule = applicationContextModule

  @JvmField
  val commonModule: CommonModule = commonModule

  @JvmField
  val vernacStringsModule: VernacStringsModule = vernacStringsModule

  @JvmField
  val databaseModule: DatabaseModule = databaseModule

  @JvmField
  val retrofitModule: RetrofitModule = retrofitModule

  @JvmField
  val notificationsModule: NotificationsModule = notificationsModule

  @JvmField
  val addressFormModule: AddressFormModule = addressFormModule

  /**
   * Ids 2 and 3 both resolve to a constant false in SwitchingProvider.get, so both debug-mode
   * inputs of the feature flag objects are false.
   */
  @JvmField
  val provideDebugMode2Provider: Provider<Boolean> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 2)

  /**
   * Id 1 builds the feature delegate from the application context and the id-2 debug flag; flag
   * objects 0 and 4 both read it.
   */
  @JvmField
  val featureDelegateProvider: Provider<ZomatoFeatureDelegate> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 1)

  @JvmField
  val provideDebugModeProvider: Provider<Boolean> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 3)

  /**
   * Fields aren't declared in id order; the number passed is the when branch in
   * SwitchingProvider.get that builds this type, here 0.
   */
  @JvmField
  val appFeatureFlagsProvider: Provider<AppFeatureFlags> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 0)

  @JvmField
  val orderingFeatureFlagsProvider: Provider<FeatureFlags> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 4)

  @JvmField
  val firebaseRemoteConfigHelperProvider: Provider<FirebaseRemoteConfigHelper> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 5)

  @JvmField
  val chatProvider: Provider<ChatInterface> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 6)

  @JvmField
  val provideUtilsProvider: Provider<AnalyticsTracker> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 7)

  /**
   * The localized-strings chain: repo 9 needs dao 10 (taken from db 11) and fetcher 12 (wrapping
   * api 13), and initializer 8 wraps repo 9.
   */
  @JvmField
  val vernacStringsDbProvider: Provider<VernacStringsDb> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 11)

  @JvmField
  val vernacStringsDaoProvider: Provider<VernacStringsDao> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 10)

  @JvmField
  val vernacStringsApiProvider: Provider<VernacStringsApi> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 13)

  @JvmField
  val vernacStringsFetcherImplProvider: Provider<VernacStringsFetcherImpl> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 12)

  @JvmField
  val vernacStringsRepoProvider: Provider<VernacStringsRepo> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 9)

  @JvmField
  val vernacInitializerProvider: Provider<VernacInitializer> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 8)

  /**
   * The app-update chain: fetcher 14 combines api 15, the IO coroutine scope 16 and communicator
   * 17.
   */
  @JvmField
  val appUpdateApiProvider: Provider<AppUpdateApi> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 15)

  @JvmField
  val coroutineProvider: Provider<CoroutineScope> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 16)

  @JvmField
  val appUpdateCommunicatorProvider: Provider<AppUpdateCommunicator> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 17)

  @JvmField
  val appUpdateDataFetcherProvider: Provider<AppUpdateDataFetcher> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 14)

  @JvmField
  val debugDrawerHelperProvider: Provider<DebugDrawerHelper> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 18)

  /**
   * Id 20 returns the fixed string "ExampleApp", which becomes the app name in the notifications
   * init config.
   */
  @JvmField
  val appNameProvider: Provider<String> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 20)

  /**
   * Notifications config 21 feeds both the channel registry 22 and AppNotifications 19, which also
   * pulls channel provider 23 through the registry and token sync 24.
   */
  @JvmField
  val notificationsConfigProvider: Provider<AppNotificationsConfig> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 21)

  @JvmField
  val notificationChannelProviderProvider: Provider<ZomatoNotificationChannelProvider> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 23)

  @JvmField
  val notificationChannelRegistryProvider: Provider<NotificationChannelRegistry> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 22)

  @JvmField
  val fcmTokenSyncProvider: Provider<FcmTokenSync> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 24)

  @JvmField
  val appNotificationsProvider: Provider<AppNotifications> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 19)

  /**
   * Address, location and settings bindings 25 to 29 have no inputs from other providers; they use
   * only addressFormModule or a plain constructor.
   */
  @JvmField
  val addressApiProvider: Provider<AddressApi> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 25)

  @JvmField
  val locationKitUtilsProvider: Provider<LocationKitUtils> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 26)

  @JvmField
  val settingsNavigatorProvider: Provider<SettingsNavigatorImpl> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 27)

  @JvmField
  val addressFormServiceProvider: Provider<AddressFormService> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 28)

  @JvmField
  val settingsRepoProvider: Provider<SettingsRepo> = com.amazon.apay.hardened.manager.ResultMapper.createProvider(this, 29)

  /**
   * Building the repo also builds its dao, database, fetcher and api, through ids 9 to 13.
   */
  override fun getVernacStringsRepo(): VernacStringsRepo {
    return vernacStringsRepoProvider.get()
  }

  override fun getAppFeatureFlags(): AppFeatureFlags {
    return appFeatureFlagsProvider.get()
  }

  override fun getAppUpdateCommunicator(): AppUpdateCommunicator {
    return appUpdateCommunicatorProvider.get()
  }

  /**
   * Sets every injectable field of ZomatoApp; the plain get() calls run now, while the
   * DoubleCheck.lazy wrappers delay construction until the app first calls get() on them.
   */
  override fun injectZomatoApp(zomatoApp: ZomatoApp) {
    zomatoApp.config = appFeatureFlagsProvider.get()
    zomatoApp.featureFlags = orderingFeatureFlagsProvider.get()
    // The remote config helper depends on app feature flags and the config module, so wrapping it
    // lazily keeps that work out of injection.
    zomatoApp.firebaseRemoteConfigHelperProvider = dagger.internal.DoubleCheck.lazy(firebaseRemoteConfigHelperProvider)
    // The wrapper receives its own get() result for flags id 0, separate from the one assigned to
    // config two lines above.
    zomatoApp.configWrapper = AppConfigWrapper(appFeatureFlagsProvider.get())
    zomatoApp.chat = dagger.internal.DoubleCheck.lazy(chatProvider)
    zomatoApp.analyticsTracker = provideUtilsProvider.get()
    zomatoApp.vernacInitProvider = dagger.internal.DoubleCheck.lazy(vernacInitializerProvider)
    // ActivityTracker receives two lazy handles, so the app-update fetcher chain (ids 14 to 17)
    // and the flags are built only when the tracker first needs them.
    zomatoApp.activityTracker = ActivityTracker(dagger.internal.DoubleCheck.lazy(appUpdateDataFetcherProvider), dagger.internal.DoubleCheck.lazy(appFeatureFlagsProvider))
    zomatoApp.debugDrawerHelper = debugDrawerHelperProvider.get()
    // Built eagerly, so injection already runs the whole notifications chain, including the remote
    // config read in branch 19.
    zomatoApp.appNotifications = appNotificationsProvider.get()
  }

  /**
   * No flags are contributed here, so callers always get an empty set.
   */
  override fun getAllFlags(): ImmutableSet<Boolean> {
    return ImmutableSet.of()
  }

  override fun retainedComponentBuilder(): ActivityRetainedCBuilder {
    return ActivityRetainedCBuilder(singletonCImpl, 0)
  }

  // Builds the binding identified by [id] on demand.
  class SwitchingProvider<T>(
      @JvmField val singletonCImpl: ZomatoAppSingletonComponent,
      @JvmField val id: Int
  ) : Provider<T> {

    /**
     * Because of type erasure the cast is unchecked, so a caller whose T does not match the id
     * gets a ClassCastException only where it uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      when (id) {
        // With ids 2 and 3 both false, this builds AppFeatureFlags(delegate, false, false, false);
        // branch 4 builds FeatureFlags from the same three inputs.
        0 -> {
          val delegate = singletonCImpl.featureDelegateProvider.get()
          val debugMode = singletonCImpl.provideDebugModeProvider.get()
          val debugMode2 = singletonCImpl.provideDebugMode2Provider.get()
          return AppFeatureFlags(delegate, debugMode, debugMode2, false) as T
        }

        1 -> {
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          val debugMode2 = singletonCImpl.provideDebugMode2Provider.get()
          return ZomatoFeatureDelegate(context, debugMode2) as T
        }

        2 -> return false as T

        3 -> return false as T

        4 -> {
          val delegate = singletonCImpl.featureDelegateProvider.get()
          val debugMode = singletonCImpl.provideDebugModeProvider.get()
          val debugMode2 = singletonCImpl.provideDebugMode2Provider.get()
          return FeatureFlags(delegate, debugMode, debugMode2, false) as T
        }

        5 -> {
          val configModule = singletonCImpl.configModule
          val featureFlags = singletonCImpl.appFeatureFlagsProvider.get()
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          return FirebaseConfigProviders.provideRemoteConfigHelper(configModule, featureFlags, context) as T
        }

        // Chat comes from the common module alone; injectZomatoApp wraps it lazily.
        6 -> return ChatModule.provideChat(singletonCImpl.commonModule) as T

        7 -> {
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          return AnalyticsTracker(context) as T
        }

        8 -> {
          val vernacStringsProvider = singletonCImpl.vernacStringsRepoProvider.get()
          val featureFlags = singletonCImpl.appFeatureFlagsProvider.get()
          return VernacContextWrapper(vernacStringsProvider, featureFlags) as T
        }

        // Worked trace: get() on id 9 calls id 10, which calls id 11 for the database and takes
        // its dao, then calls id 12, which calls id 13 for the api, then combines dao and fetcher.
        9 -> {
          val dao = singletonCImpl.vernacStringsDaoProvider.get()
          val fetcher = singletonCImpl.vernacStringsFetcherImplProvider.get()
          return VernacStringsRepo(dao, fetcher) as T
        }

        // The dao is not built directly; it is taken from the database that id 11 provides.
        10 -> {
          val db = singletonCImpl.vernacStringsDbProvider.get()
          val dao = db.vernacStringsDao()
          io.perfmark.AppHolder.checkProvided(dao)
          return dao as T
        }

        11 -> {
          val databaseModule = singletonCImpl.databaseModule
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          return VernacStringsDbProvider.provideVernacStringsDb(databaseModule, context) as T
        }

        12 -> {
          val api = singletonCImpl.vernacStringsApiProvider.get()
          return VernacStringsFetcherImpl(api) as T
        }

        // The api interface for localized strings is created through NetworkKit, the same way id
        // 15 creates AppUpdateApi.
        13 -> {
          val api = NetworkKit.createService(VernacStringsApi::class.java)
          io.perfmark.AppHolder.checkProvided(api)
          return api as T
        }

        14 -> {
          val api = singletonCImpl.appUpdateApiProvider.get()
          val coroutine = singletonCImpl.coroutineProvider.get()
          val communicator = singletonCImpl.appUpdateCommunicatorProvider.get()
          return AppUpdateDataFetcher(api, coroutine, communicator, 1710018380) as T
        }

        15 -> {
          val api = NetworkKit.createService(AppUpdateApi::class.java)
          io.perfmark.AppHolder.checkProvided(api)
          return api as T
        }

        // The scope given to the app-update fetcher is built around Dispatchers.IO.
        16 -> {
          val dispatcher = Dispatchers.IO
          io.perfmark.AppHolder.checkProvided(dispatcher)
          return CommonKitModule.provideCoroutineScope(dispatcher) as T
        }

        17 -> return AppUpdateHelper() as T

        18 -> return DebugDrawerHelper() as T

        // Combines the context, app name, config, channel registry, a new tracker, a remote config
        // switch and the token sync into one init config for AppNotifications.
        19 -> {
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          val appName = singletonCImpl.appNameProvider.get()
          val config: NotificationsConfig = singletonCImpl.notificationsConfigProvider.get()
          val channels = singletonCImpl.notificationChannelRegistryProvider.get()
          val tracker = NotificationKitTrackerImpl()
          // The remote config value is read once, when this binding is built; a later fetch does
          // not change the already built init config, and an unset key reads as false.
          val turnOffTrampoline = FirebaseRemoteConfig.getInstance().getBoolean("TURN_OFF_NOTIFICATION_TRAMPOLINE")
          val fcmTokenSync = singletonCImpl.fcmTokenSyncProvider.get()
          val initConfig = NotificationInitConfig(appName, config, channels, tracker, turnOffTrampoline, fcmTokenSync)
          return AppNotifications(context, initConfig) as T
        }

        20 -> return "ExampleApp" as T

        21 -> {
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          return AppNotificationsConfig(context) as T
        }

        // The registry shares the notifications config binding (id 21) with AppNotifications.
        22 -> {
          val context = singletonCImpl.applicationContextModule.provideContext()
          io.perfmark.AppHolder.checkProvided(context)
          val channelProvider = singletonCImpl.notificationChannelProviderProvider.get()
          val config: NotificationsConfig = singletonCImpl.notificationsConfigProvider.get()
          return NotificationChannelRegistry(context, channelProvider, config) as T
        }

        23 -> return ZomatoNotificationChannelProvider() as T

        // AddDeviceNetworkCallImpl is a Kotlin object, so this branch returns the same single
        // instance on each call.
        24 -> return AddDeviceNetworkCallImpl as T

        25 -> return AddressFormProviders.provideAddressApi(singletonCImpl.addressFormModule) as T

        26 -> return LocationProviders.provideLocationKitUtils(singletonCImpl.addressFormModule) as T

        27 -> return SettingsNavigatorImpl() as T

        28 -> return AddressFormProviders.provideAddressFormService(singletonCImpl.addressFormModule) as T

        // Any id without a branch throws an AssertionError that carries the id.
        29 -> return SettingsRepo() as T

        else -> throw AssertionError(id)
      }
    }
  }
}
