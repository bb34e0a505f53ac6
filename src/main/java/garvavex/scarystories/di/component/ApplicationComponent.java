/*
 * Application-wide Dagger component assembled from ApplicationModule, DataModule and
 * BillingModule, scoped Singleton. Its provision methods expose app-level bindings to dependent
 * components such as ActivityComponent, which cannot see any binding not listed here. These
 * include context, executors, two qualified Realm configurations, preferences, models, Firebase
 * analytics and remote config, and billing. Singleton-scoped bindings keep one instance for as
 * long as this component lives.
 */
package garvavex.scarystories.di.component;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.Component;

import garvavex.scarystories.Constants;
import garvavex.scarystories.data.AnalyticsModel;
import garvavex.scarystories.data.AppRaterPreferences;
import garvavex.scarystories.data.CommonPreferences;
import garvavex.scarystories.data.GetNewAppVersionUseCase;
import garvavex.scarystories.data.PurchaseStorageModel;
import garvavex.scarystories.data.RealmStorageProvider;
import garvavex.scarystories.data.RemoteConfigModel;
import garvavex.scarystories.data.StoriesModel;
import garvavex.scarystories.di.module.ApplicationModule;
import garvavex.scarystories.di.module.BillingModule;
import garvavex.scarystories.di.module.DataModule;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;
import garvavex.scarystories.ui.activity.BaseActivity;
import garvavex.scarystories.ui.navigation.Navigator;

import io.realm.RealmConfiguration;

import javax.inject.Named;
import javax.inject.Singleton;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = {ApplicationModule.class, DataModule.class,
        BillingModule.class})
public interface ApplicationComponent {
    // Injects only members visible on BaseActivity; fields declared in a subclass are not filled
    // by this call.
    void inject(BaseActivity baseActivity);

    Context context();
    ThreadExecutor threadExecutor();
    PostExecutionThread postExecutionThread();
    // Two RealmConfiguration bindings share one type, so the Named qualifiers STORAGE and STATE
    // tell them apart. Any injection point must use the same qualifier to get the intended
    // configuration.
    @Named(Constants.STORAGE)
    RealmConfiguration storageConfiguration();
    @Named(Constants.STATE)
    RealmConfiguration stateConfiguration();
    RealmStorageProvider realmStorageProvider();
    CommonPreferences commonPreferences();
    Navigator navigator();
    FirebaseAnalytics firebaseAnalytics();
    FirebaseRemoteConfig firebaseRemoteConfig();
    AnalyticsModel analyticsModel();
    RemoteConfigModel remoteConfigModel();
    PurchaseStorageModel purchaseStorageModel();
    StoriesModel storiesModel();
    AppRaterPreferences appRaterPreferences();
    // Billing and Checkout are listed here so that activity-scoped classes injected through
    // ActivityComponent, such as the billing activities, can receive them.
    Billing billing();
    Checkout checkout();
    GetNewAppVersionUseCase getNewAppVersionUseCase();
}
