package com.soltefen.hztask.mvp.ui.activity;

import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Sets SplashActivity's injected image loader (Dagger's generated form).
 */
public final class SplashActivity_MembersInjector {
  public static void injectImageLoader(SplashActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
