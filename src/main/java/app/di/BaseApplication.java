package app.di;

import android.app.Application;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;

public abstract class BaseApplication extends Application implements e.a.b.b_2 {



    public final e.a.a.c.c.d_2 componentHolder;

    public BaseApplication() {
        super();
        this.componentHolder = new e.a.a.c.c.d_2(new e.a.a.c.c.e_2() {
        });
    }

    @Override
    public void onCreate() {
        ((AppInjector) this.d()).inject((KMainAppClass)this);
        super.onCreate();
    }

    @Override
    public final Object d() { return this.componentHolder.d(); }
}
