/*
 * Hands Dagger the OkHttpClient from BaseModules.getClient; each get calls that method, which
 * builds a new client.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;

public final class BaseModules_GetClientFactory implements Factory<OkHttpClient> {
  private final BaseModules module;

  public BaseModules_GetClientFactory(BaseModules module) {  
    // The assert only checks when assertions are enabled; otherwise a null module is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient provided = module.getClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(BaseModules module) {  
    return new BaseModules_GetClientFactory(module);
  }
}
