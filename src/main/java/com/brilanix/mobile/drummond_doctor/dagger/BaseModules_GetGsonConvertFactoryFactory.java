/*
 * Hands Dagger the GsonConverterFactory from BaseModules.getGsonConvertFactory, calling the module
 * method anew on each get.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;

public final class BaseModules_GetGsonConvertFactoryFactory implements Factory<GsonConverterFactory> {
  private final BaseModules module;

  public BaseModules_GetGsonConvertFactoryFactory(BaseModules module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {  
    GsonConverterFactory provided = module.getGsonConvertFactory();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * create only calls the constructor, so the same rule holds: the module must not be null.
   */
  public static Factory<GsonConverterFactory> create(BaseModules module) {  
    return new BaseModules_GetGsonConvertFactoryFactory(module);
  }
}
