/*
 * Supplies the application-wide bindings that Dagger keeps one of per component: the application
 * itself as Context, one Navigator, and the JobExecutor and UIThread behind their executor
 * interfaces.
 */
package garvavex.scarystories.di.module;

import android.content.Context;

import dagger.Provides;

import garvavex.scarystories.AndroidApplication;
import garvavex.scarystories.executor.JobExecutor;
import garvavex.scarystories.executor.PostExecutionThread;
import garvavex.scarystories.executor.ThreadExecutor;
import garvavex.scarystories.executor.UIThread;
import garvavex.scarystories.ui.navigation.Navigator;

import javax.inject.Singleton;

/**
 * Dagger module that provides objects which will live during the application lifecycle.
 */
@dagger.Module
public class ApplicationModule {

    private final AndroidApplication application;

    public ApplicationModule(AndroidApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }

    /**
     * JobExecutor is built by its own injected constructor; this method only binds it to the
     * ThreadExecutor interface, so callers that ask for ThreadExecutor share the one executor.
     */
    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }
}
