package app.ui.listeners2;

import androidx.lifecycle.ViewModelProvider;

import com.evrozo.faceaianimator.pictalk.sbActivities.KBaseAct;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the loading activity: holds the lazily created component manager and
 * supplies the view-model factory.
 */
public abstract class GeneratedBaseActivity extends KBaseAct implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedBaseActivity() {
        // The callback is registered in the constructor, so it is in place before the context
        // becomes available.
        addOnContextAvailableListener(new ActivityComponentCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one is created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for the view models the app component provides, over the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
