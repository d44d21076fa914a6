package app.di;

import app.ui.listeners2.LoadingReadyCallback;

public abstract class BaseActivity implements LoadingReadyCallback, e.a.a.c.b.a, e.a.b.a {
}
