package app.di;

import app.ui.listeners2.LoadingReadyCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements LoadingReadyCallback, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, ActivityComponent {
}
