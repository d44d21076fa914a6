/*
 * Hilt activity component that also serves as KLoadingAct's injector and as the entry point for
 * default ViewModel factories.
 */
package app.di;

import app.ui.listeners2.KLoadingAct_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityScopeComponent implements KLoadingAct_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, ActivityComponent {
}
