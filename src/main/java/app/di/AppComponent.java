/*
 * Wires the app's object graph by hand in the shape Hilt expects. The application component builds
 * one Retrofit client and one ApiService, each memoized with DoubleCheck, and hands out builders
 * for retained components. A retained component yields activity-component builders, and each
 * activity component supplies Hilt's view-model factory. That factory builds view-model
 * components, which create KMemeViewModel over MemeDataSource and MemeRepository. Every nested
 * component keeps a reference to the same AppComponent, so all view models share its ApiService.
 * The constructor must assign retrofitProvider before apiServiceProvider.get() runs, because
 * creating the ApiService reads it.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.evrozo.faceaianimator.pictalk.KMainAppClass;
import com.evrozo.faceaianimator.pictalk.sbActivities.KLoadingAct;
import com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel;

import app.network.ApiService;
import app.repository.MemeDataSource;
import app.repository.MemeRepository;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent extends BaseAppComponent {

    /** The prediction server's base URL; the start command and the tests point it at the stand-in on loopback. */
    public static String baseUrl = "https://203.0.113.10/";

    /**
     * Wraps the application context; getHiltInternalFactoryFactory reads the Application back out
     * of it.
     */
    public final ApplicationContextModule module;
    /**
     * Assigned once in the constructor as a DoubleCheck, so each provider creates its object at
     * most once per AppComponent and returns that same instance afterwards.
     */
    public Provider<Retrofit> retrofitProvider;
    public Provider<ApiService> apiServiceProvider;
    /**
     * Same object as this; passed to nested builders.
     */
    public final AppComponent self = this;


    /**
     * No fields are injected into the application, so the call is a no-op.
     */
    @Override
    public void inject(KMainAppClass app) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder bound to this component; the null is the
        // ConstructorMarker.
        return new AppComponent.ActivityComponentBuilder(self, null);
    }

    /** Provider id 0 supplies the ApiService, id 1 the Retrofit instance. */
    public static final class RetrofitProvider<T> implements Provider<T> {

        /**
         * Selects the branch in get; any id other than 0 or 1 throws an AssertionError carrying
         * the id.
         */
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
                    // Reads the memoized Retrofit, so every ApiService from this component shares
                    // one Retrofit and one OkHttp client.
                    Retrofit retrofit = (Retrofit)this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object api = retrofit.create(ApiService.class);
                    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(MemoApi::class.java)");
                    return (T)api;
                }
                case 1: {
                    // baseUrl is read only when the Retrofit is first built. Because the provider
                    // is memoized, later changes to the static field do not reach an existing
                    // component. Retrofit also rejects a base URL whose path lacks a trailing
                    // slash.
                    Retrofit.Builder builder = (new Retrofit.Builder())
                            .baseUrl(baseUrl);
                    // Connect, read and write timeouts are 60 seconds each, and bodies are
                    // converted with Gson.
                    Retrofit retrofit = builder
                            .client((new OkHttpClient()).newBuilder().connectTimeout(60L, TimeUnit.SECONDS)
                                    .readTimeout(60L, TimeUnit.SECONDS)
                                    .writeTimeout(60L, TimeUnit.SECONDS).build())
                            .addConverterFactory(GsonConverterFactory.create()).build();
                    Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026e())\n            .build()");
                    return (T)retrofit;
                }
                default:
                    throw new AssertionError(this.providerId);
            }
        }
    }

    public static final class RetainedComponentImpl extends BaseRetainedComponent {

        public final AppComponent component;
        public final RetainedComponentImpl self;
        public Provider provider;

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() { return (ActivityRetainedLifecycle) provider.get(); }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Returns a new activity builder on each call; every builder shares this retained
            // component and its lifecycle.
            return new ActivityComponentBuilderImpl(component, self, null);
        }

        /**
         * Ignores its constructor arguments. Each get makes a new lifecycle, so the single
         * instance comes only from the DoubleCheck wrapper applied in the enclosing constructor.
         */
        public static final class RetainedLifecycleProvider<T> implements Provider<T> {

            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }
            public RetainedLifecycleProvider(AppComponent appComponent, RetainedComponentImpl retainedComponentImpl, int id) {}
        }

        public RetainedComponentImpl(AppComponent appComponent, AppComponent.ConstructorMarker marker) {
            this.self =this;
            this.component = appComponent;
            Provider provider = new RetainedLifecycleProvider (appComponent, this, 0);
            // A freshly built RetainedLifecycleProvider is not a DoubleCheck, so the else branch
            // wraps it.
            if (provider instanceof DoubleCheck) {
                this.provider = provider;
            } else {
                this.provider = DoubleCheck.provider(provider);
            }
        }
    }

    /**
     * Calling savedStateHandle is optional; build passes null when it was never called.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle provider;
        public final RetainedComponentImpl retainedComponent;
        public final AppComponent component;

        public ViewModelComponentBuilderImpl(AppComponent component, RetainedComponentImpl retainedComponent, AppComponent.ConstructorMarker marker) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.provider = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(component, retainedComponent, provider, null);
        }
    }

    /**
     * One instance is created per ViewModelComponentBuilderImpl.build call. Its provider is not
     * memoized, so every get builds a new KMemeViewModel.
     */
    public static final class ViewModelComponentImpl extends BaseViewModelComponent {

        public Provider<KMemeViewModel> memeViewModelProvider;
        public final ViewModelComponentImpl self;
        public final RetainedComponentImpl retainedComponent;
        public final AppComponent component;

        @Override
        public Map<String, Provider<ViewModel> > getHiltViewModelMap() {
            Provider<KMemeViewModel> provider = this.memeViewModelProvider;
            // The key is the fully qualified view-model class name and must match the name in the
            // key set built in getHiltInternalFactoryFactory.
            return ImmutableMap.<String, Provider<ViewModel>>of("com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel", (Provider) provider);
        }

        public ViewModelComponentImpl(AppComponent component, RetainedComponentImpl retainedComponent, SavedStateHandle handle, AppComponent.ConstructorMarker marker) {
            this.self=this;
            this.component = component;
            this.retainedComponent = retainedComponent;
            this.memeViewModelProvider = new ViewModelComponentImpl.ViewModelProvider<>(component, retainedComponent, this, 0);
        }

        public static final class ViewModelProvider<T> implements Provider<T> {
            @Override
            public T get() {
                // Each call builds a new data source and repository but reuses the application
                // component's single ApiService.
                return (T)(new KMemeViewModel(new MemeRepository(new MemeDataSource(owner.component.apiServiceProvider.get()))));
            }
            public final ViewModelComponentImpl owner;
            /**
             * Only owner is kept; the other arguments are ignored.
             */
            public ViewModelProvider(AppComponent component, RetainedComponentImpl retainedComponent, ViewModelComponentImpl owner, int id) {
                this.owner = owner;
            }
        }
    }



    /**
     * Activity component returned by ActivityComponentBuilderImpl.build; its main job is supplying
     * Hilt's view-model factory.
     */
    public static final class ViewModelFactoryProvider extends BaseActivityScopeComponent {

        public final RetainedComponentImpl retainedComponent;
        public final AppComponent component;


        @Override
        public void injectKLoadingAct(KLoadingAct act) {
        }
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Unwraps the Application from the module's context; requireNonNull throws
            // NullPointerException with this message if the result is null.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");

            ImmutableSet<String> viewModels = ImmutableSet.of("com.evrozo.faceaianimator.pictalk.sbModels.KMemeViewModel");
            // Creates a new view-model builder on each call, tied to this retained component, so
            // view models made through it use the shared AppComponent graph.
            ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(this.component, this.retainedComponent, (AppComponent.ConstructorMarker) null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModels, viewModelComponentBuilder);
        }

        public ViewModelFactoryProvider(AppComponent component, RetainedComponentImpl retainedComponent, Activity activity) {
            super();
            this.component = component;
            this.retainedComponent = retainedComponent;
        }
    }

    public static final class ActivityComponentBuilderImpl implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final RetainedComponentImpl retainedComponent;
        public final AppComponent component;
        /**
         * Set by activity(...) before build; build passes it on even if it is still null.
         */
        public Activity activity;

        public ActivityComponentBuilderImpl(AppComponent component, RetainedComponentImpl retainedComponent, AppComponent.ConstructorMarker marker) {
            this.component = component;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ViewModelFactoryProvider(component, retainedComponent, activity);
        }
    }

    /**
     * Builder for retained components; each build creates a new RetainedComponentImpl with its own
     * memoized lifecycle.
     */
    public static final class ActivityComponentBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent component;

        public ActivityComponentBuilder(AppComponent appComponent, AppComponent.ConstructorMarker marker) {
            this.component = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new RetainedComponentImpl(component, null);
        }
    }

    /** Marker argument of the inner constructors; always passed as null. */
    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }
    }

    public AppComponent(ApplicationContextModule module, AppComponent.ConstructorMarker marker) {
        super();
        this.module = module;
        // Retrofit is wrapped before the ApiService provider, which reads retrofitProvider when
        // its get runs. Neither object is created here; each is created on its first get.
        Provider provider = new AppComponent.RetrofitProvider(this, 1);
        if (provider instanceof DoubleCheck) {
            this.retrofitProvider = provider;
        } else {
            this.retrofitProvider = DoubleCheck.provider(provider);
        }

        // Id 0 produces the ApiService, memoized the same way.
        Provider provider1 = new AppComponent.RetrofitProvider(this, 0);
        if (provider1 instanceof DoubleCheck) {
            this.apiServiceProvider = provider1;
        } else {
            this.apiServiceProvider = DoubleCheck.provider(provider1);
        }

    }



}
