/*
 * Wraps one PredictorGlideModule and passes Glide's configuration callbacks straight through:
 * applyOptions, registerComponents and isManifestParsingEnabled forward their arguments and return
 * its results unchanged. It also reports no excluded modules, and returns a new
 * GeneratedRequestManagerFactory on every getRequestManagerFactory call.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.valravel.mspredictor.ui.utils.PredictorGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's compiler generates for the app's PredictorGlideModule: Glide loads it by name and
 * builds the app's GlideRequests through GeneratedRequestManagerFactory.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final PredictorGlideModule appGlideModule;

  /**
   * The context argument is not used; the wrapped module is built with no arguments.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new PredictorGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
