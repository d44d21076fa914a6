/*
 * Application base that lazily creates one AppComponent through Hilt's ApplicationComponentManager
 * and injects the application into it on creation.
 */
package app.di;

import android.app.Application;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {



    public final ApplicationComponentManager componentHolder;

    public BaseApplication() {
        super();
        // The supplier runs on the first generatedComponent call, and the manager keeps that
        // component for later calls.
        this.componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
                return new AppComponent(new ApplicationContextModule(BaseApplication.this), null);
            }
        });
    }

    @Override
    public void onCreate() {
        ((AppInjector) this.generatedComponent()).inject((KMainAppClass)this);
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() { return this.componentHolder.generatedComponent(); }
}
