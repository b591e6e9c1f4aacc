/*
 * Hands Dagger the SpfManager from BaseModules.provideSpfManager; every get calls that method, and
 * each call constructs a new SpfManager on the module's Application.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import com.brilanix.mobile.drummond_doctor.dagger.dataManager.SpfManager;
import dagger.internal.Factory;

public final class BaseModules_ProvideSpfManagerFactory implements Factory<SpfManager> {
  private final BaseModules module;

  public BaseModules_ProvideSpfManagerFactory(BaseModules module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SpfManager get() {  
    SpfManager provided = module.provideSpfManager();
    // As in the other BaseModules factories, a null result is refused at once with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SpfManager> create(BaseModules module) {  
    return new BaseModules_ProvideSpfManagerFactory(module);
  }
}
