/*
 * Implements BaseComponent by building module providers from one BaseModules instance and using
 * them to fill a BasePresenter's members. The Builder must receive a non-null BaseModules before
 * build, and the constructor then runs initialize once. Each module provider is wrapped in
 * ScopedProvider, so within one component each dependency is created at most once and then reused.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;
import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter_MembersInjector;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.SpfManager;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerBaseComponent implements BaseComponent {
    private Provider<OkHttpClient> getClientProvider;
    private Provider<GsonConverterFactory> getGsonConvertFactoryProvider;
    private Provider<RxJavaCallAdapterFactory> getCallAdapterFactoryProvider;
    private Provider<ConnectService> getServiceProvider;
    private MembersInjector<BasePresenter> basePresenterMembersInjector;
    private Provider<SpfManager> provideSpfManagerProvider;

    private DaggerBaseComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // The call adapter, Gson converter and client providers are assigned before
        // getServiceProvider because the service factory takes all three. Moving that line above
        // these would pass it null providers.
        this.getCallAdapterFactoryProvider = ScopedProvider.create(BaseModules_GetCallAdapterFactoryFactory.create(builder.baseModules));
        this.getGsonConvertFactoryProvider = ScopedProvider.create(BaseModules_GetGsonConvertFactoryFactory.create(builder.baseModules));
        this.getClientProvider = ScopedProvider.create(BaseModules_GetClientFactory.create(builder.baseModules));
        this.getServiceProvider = ScopedProvider.create(BaseModules_GetServiceFactory.create(builder.baseModules, getCallAdapterFactoryProvider, getGsonConvertFactoryProvider, getClientProvider));
        this.provideSpfManagerProvider = ScopedProvider.create(BaseModules_ProvideSpfManagerFactory.create(builder.baseModules));
        // Built last, from the scoped service and preferences providers, so every BasePresenter
        // injected through this component gets the same ConnectService and SpfManager instances.
        this.basePresenterMembersInjector = BasePresenter_MembersInjector.create(getServiceProvider, provideSpfManagerProvider);
    }

    @Override
    public void inject(BasePresenter basePresenter) {
        basePresenterMembersInjector.injectMembers(basePresenter);
    }

    public static final class Builder {
        private BaseModules baseModules;

        private Builder() {
        }

        public BaseComponent build() {
            // build fails fast here because initialize hands builder.baseModules to every module
            // factory.
            if (baseModules == null) {
                throw new IllegalStateException("baseModules must be set");
            }
            return new DaggerBaseComponent(this);
        }

        public Builder baseModules(BaseModules baseModules) {
            // A null module is rejected when it is passed in rather than later in build.
            if (baseModules == null) {
                throw new NullPointerException("baseModules");
            }
            this.baseModules = baseModules;
            return this;
        }
    }
}
