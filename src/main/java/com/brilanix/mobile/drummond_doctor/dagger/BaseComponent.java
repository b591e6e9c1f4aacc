/*
 * Declares the singleton-scoped Dagger component, built from BaseModules, that injects
 * BasePresenter; each KitInitialize.init call builds a new component from the Application, so
 * callers should keep the instance it returns.
 */
package com.brilanix.mobile.drummond_doctor.dagger;

import android.app.Application;

import com.brilanix.mobile.drummond_doctor.base.basePresenter.BasePresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {BaseModules.class})
public interface BaseComponent {
    void inject(BasePresenter basePresenter);

    final class KitInitialize {
        public static BaseComponent init(Application application) {
            return DaggerBaseComponent.builder().baseModules(new BaseModules(application)).build();
        }
    }
}
