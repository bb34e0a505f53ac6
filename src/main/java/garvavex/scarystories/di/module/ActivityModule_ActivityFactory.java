/*
 * Wraps the module's activity() binding as a Factory: get() delegates to the static
 * activity(module), which rejects a null Activity before returning it.
 */
package garvavex.scarystories.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static ActivityModule_ActivityFactory create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  public static Activity activity(ActivityModule instance) {
    // Throws a NullPointerException with this message if the module was built with a null
    // Activity.
    return Preconditions.checkNotNull(instance.activity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
