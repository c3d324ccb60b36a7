package com.galmeto.kkcommon;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point beside GlideRequests: the same calls as Glide's, typed so that with() hands back
 * GlideRequests. The manager that Glide builds is a GlideRequests because
 * com.bumptech.glide.GeneratedAppGlideModuleImpl supplies the factory that makes them.
 */
public final class GlideApp {

  private GlideApp() {
  }

  @NonNull
  public static Glide get(@NonNull Context context) {
    return Glide.get(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
