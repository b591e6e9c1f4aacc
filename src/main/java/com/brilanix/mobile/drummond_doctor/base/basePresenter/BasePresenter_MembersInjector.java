/*
 * Fills a BasePresenter's mService and spfManager from two Dagger providers. create builds the
 * injector, and injectMembers assigns both fields, reading each provider again on every call.
 */
package com.brilanix.mobile.drummond_doctor.base.basePresenter;

import com.brilanix.mobile.drummond_doctor.dagger.dataManager.SpfManager;
import com.brilanix.mobile.drummond_doctor.dagger.dataManager.api.ConnectService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<ConnectService> mServiceProvider;
  private final Provider<SpfManager> spfManagerProvider;

  public BasePresenter_MembersInjector(
      Provider<ConnectService> mServiceProvider, Provider<SpfManager> spfManagerProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // get() in injectMembers.
    assert mServiceProvider != null;
    this.mServiceProvider = mServiceProvider;
    assert spfManagerProvider != null;
    this.spfManagerProvider = spfManagerProvider;
  }

  @Override
  public void injectMembers(BasePresenter instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  // 此处注入apiservice
    instance.mService = mServiceProvider.get();
    instance.spfManager = spfManagerProvider.get();
  }

  public static MembersInjector<BasePresenter> create(
      Provider<ConnectService> mServiceProvider, Provider<SpfManager> spfManagerProvider) {  
    return new BasePresenter_MembersInjector(mServiceProvider, spfManagerProvider);
  }
  
}
