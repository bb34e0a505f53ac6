/*
 * Wires the app's shared objects together and hands them out through the ApplicationComponent
 * interface. The Builder collects three modules, and the private constructor runs initialize once.
 * initialize builds a chain of Provider objects, and each one is handed the providers it depends
 * on. No object is created until an accessor or inject calls get(). Most providers are wrapped in
 * DoubleCheck, so the first get() builds the object and later calls return that same instance;
 * accessors like storiesModel() only read from these providers.
 */
package garvavex.scarystories.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import garvavex.scarystories.data.AnalyticsModel;
import garvavex.scarystories.data.AppRaterPreferences;
import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RealmStorageProvider;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.data.impl.AnalyticsModelImpl;
import garvavex.scarystories.data.impl.AnalyticsModelImpl_Factory;
import garvavex.scarystories.data.impl.GetNewAppVersionUseCaseImpl;
import garvavex.scarystories.data.impl.PurchaseStorageModelImpl;
import garvavex.scarystories.data.impl.PurchaseStorageModelImpl_Factory;
import garvavex.scarystories.data.impl.RealmStorageProviderImpl;
import garvavex.scarystories.data.impl.RealmStorageProviderImpl_Factory;
import garvavex.scarystories.data.impl.RemoteConfigModelImpl;
import garvavex.scarystories.data.impl.RemoteConfigModelImpl_Factory;
import garvavex.scarystories.data.impl.StoriesModelImpl;
import garvavex.scarystories.data.impl.StoriesModelImpl_Factory;
import garvavex.scarystories.data.preferences.AppRaterPreferencesImpl;
import garvavex.scarystories.data.preferences.AppRaterPreferencesImpl_Factory;
import garvavex.scarystories.data.preferences.CommonPreferencesImpl;
import garvavex.scarystories.data.preferences.CommonPreferencesImpl_Factory;
import garvavex.scarystories.di.module.ApplicationModule;
import garvavex.scarystories.di.module.ApplicationModule_ProvideApplicationContextFactory;
import garvavex.scarystories.di.module.ApplicationModule_ProvideNavigatorFactory;
import garvavex.scarystories.di.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import garvavex.scarystories.di.module.ApplicationModule_ProvideThreadExecutorFactory;
import garvavex.scarystories.di.module.BillingModule;
import garvavex.scarystories.di.module.BillingModule_ProvideBillingFactory;
import garvavex.scarystories.di.module.BillingModule_ProvideCheckoutFactory;
import garvavex.scarystories.di.module.DataModule;
import garvavex.scarystories.di.module.DataModule_ProvideAppRaterPreferencesFactory;
import garvavex.scarystories.di.module.DataModule_ProvideCommonPreferencesFactory;
import garvavex.scarystories.di.module.DataModule_ProvideGetNewAppVersionUseCaseFactory;
import garvavex.scarystories.di.module.DataModule_ProvidePurchaseStorageModelFactory;
import garvavex.scarystories.di.module.DataModule_ProvideSharedPreferencesFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesAnalyticsModelFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesFirebaseAnalyticsFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesFirebaseRemoteConfigFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesRealmStorageProviderFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesRemoteConfigModelFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesStateRealmConfigurationFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesStorageRealmConfigurationFactory;
import garvavex.scarystories.di.module.DataModule_ProvidesStoriesModelFactory;
import garvavex.scarystories.executor.JobExecutor;
import garvavex.scarystories.executor.JobExecutor_Factory;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;
import garvavex.scarystories.executor.UIThread;
import garvavex.scarystories.executor.UIThread_Factory;
import garvavex.scarystories.ui.activity.BaseActivity;
import garvavex.scarystories.ui.activity.BaseActivity_MembersInjector;
import garvavex.scarystories.ui.navigation.Navigator;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

/**
 * Every cached object lives in this instance's provider fields, so two components built by
 * separate builders share none of them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each get() on it asks the factory for a fresh
   * CommonPreferencesImpl. Caching happens one level up in provideCommonPreferencesProvider, which
   * is what consumers read.
   */
  private Provider<CommonPreferencesImpl> commonPreferencesImplProvider;

  private Provider<CommonPreferences> provideCommonPreferencesProvider;

  /**
   * Uncached like the preferences factory above; only providePurchaseStorageModelProvider keeps
   * one instance.
   */
  private Provider<PurchaseStorageModelImpl> purchaseStorageModelImplProvider;

  private Provider<PurchaseStorageModel> providePurchaseStorageModelProvider;

  private Provider<AppRaterPreferencesImpl> appRaterPreferencesImplProvider;

  private Provider<AppRaterPreferences> provideAppRaterPreferencesProvider;

  private Provider<RealmConfiguration> providesStorageRealmConfigurationProvider;

  private Provider<RealmConfiguration> providesStateRealmConfigurationProvider;

  /**
   * Uncached, yet read by two consumers: storiesModelImplProvider and
   * providesRealmStorageProvider. Because each get() here builds anew, the StoriesModelImpl and
   * the object returned by realmStorageProvider() are given separate RealmStorageProviderImpl
   * instances, although both use the same two cached configurations.
   */
  private Provider<RealmStorageProviderImpl> realmStorageProviderImplProvider;

  /**
   * Uncached; providesStoriesModelProvider wraps it so storiesModel() always returns one
   * StoriesModel.
   */
  private Provider<StoriesModelImpl> storiesModelImplProvider;

  private Provider<StoriesModel> providesStoriesModelProvider;

  private Provider<AnalyticsModelImpl> analyticsModelImplProvider;

  private Provider<AnalyticsModel> providesAnalyticsModelProvider;

  private Provider<FirebaseRemoteConfig> providesFirebaseRemoteConfigProvider;

  private Provider<RemoteConfigModelImpl> remoteConfigModelImplProvider;

  private Provider<RemoteConfigModel> providesRemoteConfigModelProvider;

  private Provider<RealmStorageProvider> providesRealmStorageProvider;

  /**
   * Kept as a field, unlike the other modules, because getNewAppVersionUseCase() calls the
   * module's provide method directly on every call instead of going through a stored provider.
   */
  private final DataModule dataModule;

  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  private Provider<Checkout> provideCheckoutProvider;

  private Provider<Billing> provideBillingProvider;

  /**
   * Copies dataModule before initialize runs. It relies on build() having filled any missing
   * modules, so every factory below receives a non-null module.
   */
  private DaggerApplicationComponent(Builder builder) {
    this.dataModule = builder.dataModule;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetNewAppVersionUseCaseImpl on each call. Its four inputs come from cached
   * providers, so every instance shares the same remote config model, preferences, executor and
   * post-execution thread.
   */
  private GetNewAppVersionUseCaseImpl getGetNewAppVersionUseCaseImpl() {
    return new GetNewAppVersionUseCaseImpl(providesRemoteConfigModelProvider.get(), provideCommonPreferencesProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
  }

  /**
   * Order matters here: each factory captures the provider fields passed to it at creation time,
   * so a field must be assigned before anything that depends on it. For example,
   * jobExecutorProvider is set before the thread executor factory captures it; swapping the two
   * would hand that factory a null provider. No get() is called here, so no object is built yet.
   */
  private void initialize(final Builder builder) {
    this.provideNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));
    this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
    this.provideThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule, jobExecutorProvider));
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
    this.providePostExecutionThreadProvider = DoubleCheck.provider(ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule, uIThreadProvider));
    // Builds a single SharedPreferences, shared by the common, purchase and app-rater
    // implementations created below.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(DataModule_ProvideSharedPreferencesFactory.create(builder.dataModule, provideApplicationContextProvider));
    this.commonPreferencesImplProvider = CommonPreferencesImpl_Factory.create(provideSharedPreferencesProvider);
    this.provideCommonPreferencesProvider = DoubleCheck.provider(DataModule_ProvideCommonPreferencesFactory.create(builder.dataModule, commonPreferencesImplProvider));
    this.purchaseStorageModelImplProvider = PurchaseStorageModelImpl_Factory.create(provideSharedPreferencesProvider);
    this.providePurchaseStorageModelProvider = DoubleCheck.provider(DataModule_ProvidePurchaseStorageModelFactory.create(builder.dataModule, purchaseStorageModelImplProvider));
    this.appRaterPreferencesImplProvider = AppRaterPreferencesImpl_Factory.create(provideSharedPreferencesProvider);
    this.provideAppRaterPreferencesProvider = DoubleCheck.provider(DataModule_ProvideAppRaterPreferencesFactory.create(builder.dataModule, appRaterPreferencesImplProvider));
    // Storage and state use two separate providers and factory methods, so each caches its own
    // RealmConfiguration; both are built from the application context.
    this.providesStorageRealmConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesStorageRealmConfigurationFactory.create(builder.dataModule, provideApplicationContextProvider));
    this.providesStateRealmConfigurationProvider = DoubleCheck.provider(DataModule_ProvidesStateRealmConfigurationFactory.create(builder.dataModule, provideApplicationContextProvider));
    this.realmStorageProviderImplProvider = RealmStorageProviderImpl_Factory.create(providesStorageRealmConfigurationProvider, providesStateRealmConfigurationProvider);
    this.storiesModelImplProvider = StoriesModelImpl_Factory.create(provideApplicationContextProvider, providePostExecutionThreadProvider, provideThreadExecutorProvider, provideCommonPreferencesProvider, realmStorageProviderImplProvider);
    this.providesStoriesModelProvider = DoubleCheck.provider(DataModule_ProvidesStoriesModelFactory.create(builder.dataModule, storiesModelImplProvider));
    this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(DataModule_ProvidesFirebaseAnalyticsFactory.create(builder.dataModule, provideApplicationContextProvider));
    this.analyticsModelImplProvider = AnalyticsModelImpl_Factory.create(providesFirebaseAnalyticsProvider);
    this.providesAnalyticsModelProvider = DoubleCheck.provider(DataModule_ProvidesAnalyticsModelFactory.create(builder.dataModule, analyticsModelImplProvider));
    // This factory takes only the module and no context, unlike the analytics factory above.
    this.providesFirebaseRemoteConfigProvider = DoubleCheck.provider(DataModule_ProvidesFirebaseRemoteConfigFactory.create(builder.dataModule));
    this.remoteConfigModelImplProvider = RemoteConfigModelImpl_Factory.create(providesFirebaseRemoteConfigProvider);
    this.providesRemoteConfigModelProvider = DoubleCheck.provider(DataModule_ProvidesRemoteConfigModelFactory.create(builder.dataModule, remoteConfigModelImplProvider));
    this.providesRealmStorageProvider = DoubleCheck.provider(DataModule_ProvidesRealmStorageProviderFactory.create(builder.dataModule, realmStorageProviderImplProvider));
    // Billing is assigned before checkout because the checkout factory captures this provider.
    // Both are cached, so checkout() and billing() rest on the same Billing instance.
    this.provideBillingProvider = DoubleCheck.provider(BillingModule_ProvideBillingFactory.create(builder.billingModule, provideApplicationContextProvider));
    this.provideCheckoutProvider = DoubleCheck.provider(BillingModule_ProvideCheckoutFactory.create(builder.billingModule, provideBillingProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Only the navigator field of the activity is filled; the activity's other dependencies are
    // not touched here.
    injectBaseActivity(baseActivity);
  }

  @Override
  public Context context() {
    // The first call to any accessor triggers creation of that object and of every cached
    // dependency it needs; later calls return the cached instance.
    return provideApplicationContextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public Navigator navigator() {
    return provideNavigatorProvider.get();
  }

  @Override
  public CommonPreferences commonPreferences() {
    // Returns the cached interface binding, not a fresh CommonPreferencesImpl, even though the
    // underlying factory is uncached.
    return provideCommonPreferencesProvider.get();
  }

  @Override
  public PurchaseStorageModel purchaseStorageModel() {
    return providePurchaseStorageModelProvider.get();
  }

  @Override
  public AppRaterPreferences appRaterPreferences() {
    return provideAppRaterPreferencesProvider.get();
  }

  @Override
  public StoriesModel storiesModel() {
    return providesStoriesModelProvider.get();
  }

  @Override
  public AnalyticsModel analyticsModel() {
    return providesAnalyticsModelProvider.get();
  }

  @Override
  public FirebaseRemoteConfig firebaseRemoteConfig() {
    return providesFirebaseRemoteConfigProvider.get();
  }

  @Override
  public FirebaseAnalytics firebaseAnalytics() {
    return providesFirebaseAnalyticsProvider.get();
  }

  @Override
  public RemoteConfigModel remoteConfigModel() {
    return providesRemoteConfigModelProvider.get();
  }

  @Override
  public RealmConfiguration storageConfiguration() {
    // Returns the storage configuration; stateConfiguration() reads a different cached provider of
    // the same type, so the two are not interchangeable.
    return providesStorageRealmConfigurationProvider.get();
  }

  @Override
  public RealmConfiguration stateConfiguration() {
    return providesStateRealmConfigurationProvider.get();
  }

  @Override
  public RealmStorageProvider realmStorageProvider() {
    // Cached by DoubleCheck, but a different instance from the one that StoriesModelImpl received.
    return providesRealmStorageProvider.get();
  }

  @Override
  public GetNewAppVersionUseCase getNewAppVersionUseCase() {
    // The one accessor with no cached provider: each call runs the module's provide method on a
    // newly built use case, so callers that need one shared instance must keep it themselves.
    return DataModule_ProvideGetNewAppVersionUseCaseFactory.provideGetNewAppVersionUseCase(dataModule, getGetNewAppVersionUseCaseImpl());
  }

  @Override
  public Checkout checkout() {
    // Building Checkout first builds the cached Billing through its captured provider, if that has
    // not happened yet.
    return provideCheckoutProvider.get();
  }

  @Override
  public Billing billing() {
    return provideBillingProvider.get();
  }

  /**
   * Passes the cached navigator, so every injected activity receives the same Navigator. The
   * returned instance is ignored by inject.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Must be set before build(); the other two modules are optional.
     */
    private ApplicationModule applicationModule;

    private DataModule dataModule;

    private BillingModule billingModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException through checkBuilderRequirement if applicationModule was never
     * set. Missing dataModule or billingModule are replaced with new default instances. Each call
     * builds a separate component with its own caches.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null right away with a NullPointerException instead of deferring the failure to
      // build(); the same rule applies in the two setters below.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }
  }
}
