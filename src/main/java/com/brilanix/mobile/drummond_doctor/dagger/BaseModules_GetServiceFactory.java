/*
 * Builds ConnectService for Dagger by pulling the call adapter, the converter and the client from
 * three providers and passing them to BaseModules.getService. Every get pulls all three and calls
 * getService again, which builds a new Retrofit each time. Whether those three inputs are shared
 * between calls depends on the providers passed in, not on this class.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BaseModules_GetServiceFactory implements Factory<ConnectService> {
  private final BaseModules module;
  /**
   * These are held as providers rather than instances, so nothing is built until get runs.
   */
  private final Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider;
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;
  private final Provider<OkHttpClient> clientProvider;

  public BaseModules_GetServiceFactory(BaseModules module, Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert gsonConverterFactoryProvider != null;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public ConnectService get() {  
    // If a provider throws, for example because its module method returned null, that exception
    // leaves this get before getService runs.
    ConnectService provided = module.getService(callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectService> create(BaseModules module, Provider<RxJavaCallAdapterFactory> callAdapterFactoryProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<OkHttpClient> clientProvider) {  
    return new BaseModules_GetServiceFactory(module, callAdapterFactoryProvider, gsonConverterFactoryProvider, clientProvider);
  }
}
