/*
 * Builds and hands out an activity-level object graph from an ActivityModule and an
 * ApplicationComponent, pushing navigators, a billing checkout and presenters into activities and
 * fragments. The Builder collects both inputs and rejects missing ones, and the constructor runs
 * initialize so the providers exist before any inject or activity call. Each inject method first
 * sets the navigator taken from the application component. Billing activities then get the shared
 * ActivityCheckout, and most targets then get a presenter built fresh for that call. The activity
 * and the checkout are memoized once per component instance, while presenters and AppRater are new
 * objects on every injection.
 */
package garvavex.scarystories.di.component;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import garvavex.scarystories.di.module.ActivityModule;
import garvavex.scarystories.di.module.ActivityModule_ActivityFactory;
import garvavex.scarystories.di.module.ActivityModule_ProvideActivityCheckoutFactory;
import garvavex.scarystories.ui.activity.BaseActivity_MembersInjector;
import garvavex.scarystories.ui.activity.BaseBillingActivity;
import garvavex.scarystories.ui.activity.BaseBillingActivity_MembersInjector;
import garvavex.scarystories.ui.activity.BillingActivity;
import garvavex.scarystories.ui.activity.BillingActivity_MembersInjector;
import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.activity.MainActivity_MembersInjector;
import garvavex.scarystories.ui.fragment.AllStoriesFragment;
import garvavex.scarystories.ui.fragment.AllStoriesFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.BaseFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.BaseStoriesFragment;
import garvavex.scarystories.ui.fragment.CategoriesFragment;
import garvavex.scarystories.ui.fragment.CategoriesFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.CategoryStoriesFragment;
import garvavex.scarystories.ui.fragment.CategoryStoriesFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.FavoritesFragment;
import garvavex.scarystories.ui.fragment.FavoritesFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.HistoryFragment;
import garvavex.scarystories.ui.fragment.HistoryFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.ReaderFragment;
import garvavex.scarystories.ui.fragment.ReaderFragment_MembersInjector;
import garvavex.scarystories.ui.fragment.StatisticsFragment;
import garvavex.scarystories.ui.fragment.StatisticsFragment_MembersInjector;
import garvavex.scarystories.ui.presenter.AllStoriesPresenter;
import garvavex.scarystories.ui.presenter.AppRaterPresenter;
import garvavex.scarystories.ui.presenter.AppRaterPresenter_Factory;
import garvavex.scarystories.ui.presenter.BillingPresenter;
import garvavex.scarystories.ui.presenter.CategoriesPresenter;
import garvavex.scarystories.ui.presenter.CategoryStoriesPresenter;
import garvavex.scarystories.ui.presenter.FavoritesPresenter;
import garvavex.scarystories.ui.presenter.HistoryPresenter;
import garvavex.scarystories.ui.presenter.MainPresenter;
import garvavex.scarystories.ui.presenter.ReaderPresenter;
import garvavex.scarystories.ui.presenter.StatisticsPresenter;
import garvavex.scarystories.ui.util.AppRater;
import garvavex.scarystories.ui.util.AppRater_Factory;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;

/**
 * One instance serves one activity's injections; every inject call through it shares the same
 * memoized activity and checkout.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the module's activity method runs at most once per component and
   * later get calls return that same object.
   */
  private Provider<Activity> activityProvider;

  /**
   * Not memoized: every get goes back to the application component for the Billing object.
   */
  private Provider<Billing> billingProvider;

  /**
   * Memoized checkout built from the activity and billing providers; MainActivity, BillingActivity
   * and BaseBillingActivity injected through one component all receive this same instance.
   */
  private Provider<ActivityCheckout> provideActivityCheckoutProvider;

  /**
   * Read lazily by every presenter getter and injector, so each dependency is fetched from the
   * application component at the moment it is needed, not at construction.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only Builder.build calls this, after both arguments passed their null checks; initialize reads
   * the parameters rather than the field, so the field assignment order does not affect provider
   * setup.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam)
        {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new MainPresenter; every argument is fetched from the application
   * component and checked, so a null from any of them throws NullPointerException with the shown
   * message instead of reaching the presenter.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.remoteConfigModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.analyticsModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.getNewAppVersionUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same pattern with two dependencies; a fresh presenter per BillingActivity injection.
   */
  private BillingPresenter getBillingPresenter() {
    return new BillingPresenter(Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.remoteConfigModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AllStoriesPresenter, FavoritesPresenter and CategoryStoriesPresenter take the same three
   * dependencies in the same order: stories model, common preferences, purchase storage.
   */
  private AllStoriesPresenter getAllStoriesPresenter() {
    return new AllStoriesPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"));
  }

  private FavoritesPresenter getFavoritesPresenter() {
    return new FavoritesPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"));
  }

  private CategoriesPresenter getCategoriesPresenter() {
    return new CategoriesPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"));
  }

  private CategoryStoriesPresenter getCategoryStoriesPresenter() {
    return new CategoryStoriesPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The widest fragment presenter: it adds the remote config model to the three dependencies the
   * story-list presenters use.
   */
  private ReaderPresenter getReaderPresenter() {
    return new ReaderPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.commonPreferences(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.remoteConfigModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through the factory's newInstance rather than a constructor call; still a new object per
   * call, wrapping the app rater preferences.
   */
  private AppRaterPresenter getAppRaterPresenter() {
    return AppRaterPresenter_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.appRaterPreferences(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each AppRater gets its own freshly built AppRaterPresenter, so two ReaderFragment injections
   * yield two raters that share no presenter object.
   */
  private AppRater getAppRater() {
    return AppRater_Factory.newInstance(getAppRaterPresenter());
  }

  private HistoryPresenter getHistoryPresenter() {
    return new HistoryPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"));
  }

  private StatisticsPresenter getStatisticsPresenter() {
    return new StatisticsPresenter(Preconditions.checkNotNull(applicationComponent.storiesModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.purchaseStorageModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: the checkout factory captures activityProvider and billingProvider, so both
   * must be assigned first or it would capture nulls and fail when the checkout is first
   * requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final ApplicationComponent applicationComponentParam) {
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));

    this.billingProvider = new BillingProvider(applicationComponentParam);

    this.provideActivityCheckoutProvider = DoubleCheck.provider(ActivityModule_ProvideActivityCheckoutFactory.create(activityModuleParam, activityProvider, billingProvider));
  }

  /**
   * Thanks to DoubleCheck, repeated calls return the same Activity that was injected into this
   * component's targets.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * The public inject overloads only forward to the private injectors and drop their return value;
   * overload choice follows the argument's static type.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(BillingActivity billingActivity) {
    injectBillingActivity(billingActivity);
  }

  /**
   * A caller holding a subclass typed as BaseBillingActivity lands here and receives only the
   * navigator and checkout, with no presenter.
   */
  @Override
  public void inject(BaseBillingActivity baseBillingActivity) {
    injectBaseBillingActivity(baseBillingActivity);
  }

  /**
   * Same effect for fragments typed as BaseStoriesFragment: navigator only.
   */
  @Override
  public void inject(BaseStoriesFragment baseStoriesFragment) {
    injectBaseStoriesFragment(baseStoriesFragment);
  }

  @Override
  public void inject(AllStoriesFragment allStoriesFragment) {
    injectAllStoriesFragment(allStoriesFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    injectFavoritesFragment(favoritesFragment);
  }

  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    injectCategoriesFragment(categoriesFragment);
  }

  @Override
  public void inject(CategoryStoriesFragment categoryStoriesFragment) {
    injectCategoryStoriesFragment(categoryStoriesFragment);
  }

  @Override
  public void inject(ReaderFragment readerFragment) {
    injectReaderFragment(readerFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(StatisticsFragment statisticsFragment) {
    injectStatisticsFragment(statisticsFragment);
  }

  /**
   * Fills fields in a fixed order: navigator, then the shared checkout (first use triggers its
   * creation and the activity's), then a new MainPresenter. A null navigator throws before the
   * checkout is created.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    BaseBillingActivity_MembersInjector.injectActivityCheckout(instance, provideActivityCheckoutProvider.get());
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Mirrors injectMainActivity but supplies a BillingPresenter; the checkout it receives is the
   * same object MainActivity would get from this component.
   */
  private BillingActivity injectBillingActivity(BillingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    BaseBillingActivity_MembersInjector.injectActivityCheckout(instance, provideActivityCheckoutProvider.get());
    BillingActivity_MembersInjector.injectPresenter(instance, getBillingPresenter());
    return instance;
  }

  /**
   * Covers only the two fields declared on the base types, so no presenter field is touched.
   */
  private BaseBillingActivity injectBaseBillingActivity(BaseBillingActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    BaseBillingActivity_MembersInjector.injectActivityCheckout(instance, provideActivityCheckoutProvider.get());
    return instance;
  }

  /**
   * Every fragment injector starts with this same navigator step; the typed ones then add their
   * own presenter.
   */
  private BaseStoriesFragment injectBaseStoriesFragment(BaseStoriesFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The story list fragments below each get their own presenter instance; nothing is reused
   * between fragments or between repeated injections of one fragment.
   */
  private AllStoriesFragment injectAllStoriesFragment(AllStoriesFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    AllStoriesFragment_MembersInjector.injectPresenter(instance, getAllStoriesPresenter());
    return instance;
  }

  private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    FavoritesFragment_MembersInjector.injectPresenter(instance, getFavoritesPresenter());
    return instance;
  }

  private CategoriesFragment injectCategoriesFragment(CategoriesFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    CategoriesFragment_MembersInjector.injectPresenter(instance, getCategoriesPresenter());
    return instance;
  }

  private CategoryStoriesFragment injectCategoryStoriesFragment(CategoryStoriesFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    CategoryStoriesFragment_MembersInjector.injectPresenter(instance, getCategoryStoriesPresenter());
    return instance;
  }

  /**
   * The only injector that sets two fragment-specific fields: the reader presenter first, then an
   * AppRater carrying its own AppRaterPresenter.
   */
  private ReaderFragment injectReaderFragment(ReaderFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    ReaderFragment_MembersInjector.injectPresenter(instance, getReaderPresenter());
    ReaderFragment_MembersInjector.injectAppRater(instance, getAppRater());
    return instance;
  }

  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    HistoryFragment_MembersInjector.injectPresenter(instance, getHistoryPresenter());
    return instance;
  }

  /**
   * Last fragment injector; statistics needs only stories and purchase storage.
   */
  private StatisticsFragment injectStatisticsFragment(StatisticsFragment instance) {
    BaseFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNull(applicationComponent.navigator(), "Cannot return null from a non-@Nullable component method"));
    StatisticsFragment_MembersInjector.injectPresenter(instance, getStatisticsPresenter());
    return instance;
  }

  /**
   * Returns this component itself, so callers reach the same graph with the same memoized activity
   * and checkout rather than a new one.
   */
  @Override
  public ActivityComponent activityComponent() {
    return this;
  }

  /**
   * Both setters must be called before build; there are no defaults.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument throws at once; calling again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as activityModule: null is rejected immediately and a repeat call overwrites.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called; each
     * successful build yields a separate component with its own memoized activity and checkout.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's billing method to a Provider so the checkout factory can
   * take it as a dependency; it holds no cache.
   */
  private static class BillingProvider implements Provider<Billing> {
    private final ApplicationComponent applicationComponent;

    BillingProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Billing get() {
      // A null Billing from the application component becomes a NullPointerException here,
      // surfacing when the checkout is first built.
      return Preconditions.checkNotNull(applicationComponent.billing(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
