/*
 * Activity-scoped Dagger component built on ApplicationComponent and ActivityModule, which injects
 * fields into the listed fragments and activities. It can use only the bindings that
 * ApplicationComponent exposes through its provision methods, plus those from ActivityModule.
 * Bindings marked PerActivity get one instance per component instance.
 */
package garvavex.scarystories.di.component;

import android.app.Activity;

import dagger.Component;

import garvavex.scarystories.di.PerActivity;
import garvavex.scarystories.di.module.ActivityModule;
import garvavex.scarystories.ui.activity.BaseBillingActivity;
import garvavex.scarystories.ui.activity.BillingActivity;
import garvavex.scarystories.ui.activity.MainActivity;
import garvavex.scarystories.ui.fragment.AllStoriesFragment;
import garvavex.scarystories.ui.fragment.BaseStoriesFragment;
import garvavex.scarystories.ui.fragment.CategoriesFragment;
import garvavex.scarystories.ui.fragment.CategoryStoriesFragment;
import garvavex.scarystories.ui.fragment.FavoritesFragment;
import garvavex.scarystories.ui.fragment.HistoryFragment;
import garvavex.scarystories.ui.fragment.ReaderFragment;
import garvavex.scarystories.ui.fragment.StatisticsFragment;

/**
 * Activity-scoped component, {@link PerActivity}, that depends on {@link ApplicationComponent}.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class)

public interface ActivityComponent {
    //Exposed to sub-graphs.
    Activity activity();

    /**
     * Dagger binds a component's own type, so this returns the component instance itself.
     */
    ActivityComponent activityComponent();

    /**
     * Dagger picks an overload by the argument's static type and injects only the members known to
     * that type. A fragment held as BaseStoriesFragment therefore misses fields declared in its
     * subclass.
     */
    void inject(CategoryStoriesFragment fragment);
    void inject(BaseStoriesFragment fragment);
    void inject(AllStoriesFragment fragment);
    void inject(FavoritesFragment fragment);
    void inject(CategoriesFragment fragment);
    void inject(HistoryFragment fragment);
    void inject(ReaderFragment fragment);
    void inject(BaseBillingActivity activity);
    void inject(StatisticsFragment fragment);
    void inject(MainActivity activity);
    void inject(BillingActivity activity);
}
