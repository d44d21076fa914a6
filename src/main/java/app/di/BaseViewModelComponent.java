/*
 * Gathers the Hilt types a view-model component must implement, so ViewModelComponentImpl can
 * supply its view-model provider map.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
}
