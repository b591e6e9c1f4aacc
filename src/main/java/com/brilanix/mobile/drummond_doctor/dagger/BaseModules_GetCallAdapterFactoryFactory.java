/*
 * Hands Dagger the RxJavaCallAdapterFactory from BaseModules.getCallAdapterFactory, calling that
 * module method again on every get.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import dagger.internal.Factory;

public final class BaseModules_GetCallAdapterFactoryFactory implements Factory<RxJavaCallAdapterFactory> {
  private final BaseModules module;

  public BaseModules_GetCallAdapterFactoryFactory(BaseModules module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJavaCallAdapterFactory get() {  
    RxJavaCallAdapterFactory provided = module.getCallAdapterFactory();
    // A @Provides method not marked @Nullable may not yield null, so a null result fails here at
    // once instead of later where it is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxJavaCallAdapterFactory> create(BaseModules module) {  
    return new BaseModules_GetCallAdapterFactoryFactory(module);
  }
}
