package app.di;

import android.app.Activity;
import android.app.Application;

import c.u.o0;
import c.u.v0;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel;

import app.network.ApiService;
import app.repository.MemeDataSource;
import app.repository.MemeRepository;

import d.h.b.b.l_2;
import d.l.a.ListUtils;

import h.p.b.Intrinsics;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent extends BaseAppComponent {

    public final e.a.a.c.d.a module;
    public g.a.a<Retrofit> retrofitProvider;
    public g.a.a<ApiService> memoApiProvider;
    public final AppComponent self = this;


    @Override
    public void inject(KMainAppClass app) {
    }

    @Override
    public e.a.a.c.a.b_2 b() {
        return new ActivityComponentBuilder(self, null);
    }

    /** Provider id 0 supplies the ApiService, id 1 the Retrofit instance. */
    public static final class RetrofitProvider<T> implements g.a.a<T> {

        public final int providerId;
        public final AppComponent component;

        public RetrofitProvider(AppComponent component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public T get() {
            switch (this.providerId) {
                case 0: {
                    Retrofit retrofit = (Retrofit)this.component.retrofitProvider.get();
                    Intrinsics.f(retrofit, "retrofit");
                    Object api = retrofit.create(ApiService.class);
                    Intrinsics.e(api, "retrofit.create(MemoApi::class.java)");
                    return (T)api;
                }
                case 1: {
                    Retrofit.Builder builder = (new Retrofit.Builder())
                            .baseUrl("http://203.0.113.10/");
                    Retrofit retrofit = builder
                            .client((new OkHttpClient()).newBuilder().connectTimeout(60L, TimeUnit.SECONDS)
                                    .readTimeout(60L, TimeUnit.SECONDS)
                                    .writeTimeout(60L, TimeUnit.SECONDS).build())
                            .addConverterFactory(GsonConverterFactory.create()).build();
                    Intrinsics.e(retrofit, "Builder()\n            .b\u2026e())\n            .build()");
                    return (T)retrofit;
                }
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    public static final class ActivityComponentImpl extends BaseActivityComponent {

        public final AppComponent component;
        public final ActivityComponentImpl self;
        public g.a.a provider;

        @Override
        public e.a.a.a a() { return (e.a.a.a) provider.get(); }

        @Override
        public e.a.a.c.a.a b() {
            return new ActivityHolder(component, self, null);
        }

        public static final class ActivityProvider<T> implements g.a.a<T> {

            @Override
            public T get() {
                return (T) new e.a.a.c.c.c_2.d_2();
            }
            public ActivityProvider(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, int id) {}
        }

        public ActivityComponentImpl(AppComponent appComponent, AppComponent.ConstructorMarker marker) {
            this.self =this;
            this.component = appComponent;
            g.a.a provider = new ActivityProvider (appComponent, this, 0);
            if (provider instanceof e.b.a) {
                this.provider = provider;
            } else {
                this.provider = new e.b.a(provider);
            }
        }
    }

    public static final class ViewModelFactoryComponent implements e.a.a.c.a.c_2 {
        public o0 provider;
        public final ActivityComponentImpl activityComponent;
        public final AppComponent component;

        public ViewModelFactoryComponent(AppComponent component, ActivityComponentImpl activityComponent, AppComponent.ConstructorMarker marker) {
            this.component = component;
            this.activityComponent = activityComponent;
        }
    }

    public static final class ViewModelComponentImpl extends BaseViewModelComponent {

        public g.a.a<KMemeViewModel> memoViewModelProvider;
        public final ViewModelComponentImpl self;
        public final ActivityComponentImpl activityComponent;
        public final AppComponent component;

        @Override
        public Map<String, g.a.a<v0> > a() {
            g.a.a<KMemeViewModel> provider = this.memoViewModelProvider;
            d.h.a.d.a.z("com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel", provider);
            return d.h.b.b.j_2.f(1, new Object[]{"com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel", provider}, null);
        }

        public ViewModelComponentImpl(AppComponent component, ActivityComponentImpl activityComponent, o0 handle, AppComponent.ConstructorMarker marker) {
            this.self=this;
            this.component = component;
            this.activityComponent = activityComponent;
            this.memoViewModelProvider = (g.a.a)(new ViewModelComponentImpl.ViewModelProvider(component, activityComponent, this, 0));
        }

        public static final class ViewModelProvider<T> implements g.a.a<T> {
            @Override
            public T get() {
                return (T)(new KMemeViewModel(new MemeRepository(new MemeDataSource(owner.component.memoApiProvider.get()))));
            }
            public final ViewModelComponentImpl owner;
            public ViewModelProvider(AppComponent component, ActivityComponentImpl activityComponent, ViewModelComponentImpl owner, int id) {
                this.owner = owner;
            }
        }
    }



    public static final class ViewModelFactoryProvider extends BaseActivity {

        public final ActivityComponentImpl activityComponent;
        public final AppComponent component;


        @Override
        public void onLoadingReady(KLoadingAct act) {
        }
        @Override
        public e.a.a.c.b.b_2 a() {
            Application application = ListUtils.getApplication(component.module.a);
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            int ignored = d.h.b.b.g_2.p;

            l_2 viewModels = new l_2("com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel");
            ViewModelFactoryComponent viewModelFactoryComponent = new ViewModelFactoryComponent(this.component, this.activityComponent, (AppComponent.ConstructorMarker) null);
            return new e.a.a.c.b.b_2(application, viewModels, viewModelFactoryComponent);
        }

        public ViewModelFactoryProvider(AppComponent component, ActivityComponentImpl activityComponent, Activity activity) {
            super();
            this.component = component;
            this.activityComponent = activityComponent;
        }
    }

    public static final class ActivityHolder implements e.a.a.c.a.a {
        public final ActivityComponentImpl activityComponent;
        public final AppComponent component;
        public Activity activity;

        public ActivityHolder(AppComponent component, ActivityComponentImpl activityComponent, AppComponent.ConstructorMarker marker) {
            this.component = component;
            this.activityComponent = activityComponent;
        }
    }

    public static final class ActivityComponentBuilder implements e.a.a.c.a.b_2 {
        public final AppComponent component;

        public ActivityComponentBuilder(AppComponent appComponent, AppComponent.ConstructorMarker marker) {
            this.component = appComponent;
        }
    }

    public AppComponent(e.a.a.c.d.a module, AppComponent.ConstructorMarker marker) {
        super();
        this.module = module;
        g.a.a provider = new AppComponent.RetrofitProvider(this, 1);
        if (provider instanceof e.b.a) {
            this.retrofitProvider = provider;
        } else {
            this.retrofitProvider = new e.b.a(provider);
        }

        g.a.a provider1 = new AppComponent.RetrofitProvider(this, 0);
        if (provider1 instanceof e.b.a) {
            this.memoApiProvider = provider1;
        } else {
            this.memoApiProvider = new e.b.a(provider1);
        }

    }



}
