package app.di;

public abstract class BaseAppComponent implements AppInjector, e.a.a.c.c.c_2.a, e.a.b.a {

}
