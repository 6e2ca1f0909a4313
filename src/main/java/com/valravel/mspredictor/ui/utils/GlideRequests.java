package com.valravel.mspredictor.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.d.a.l;
import c.d.a.p.h_2;
import c.d.a.p.m;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and applies options as
 * {@link GlideRequestOptions}.
 */

public class GlideRequests extends l {
  /**
   * The four arguments are passed unchanged to the parent manager.
   */
  public GlideRequests(c.d.a.e_2 glide, h_2 lifecycle, m treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> l(Class<ResourceType> resourceClass) {
    // The casts in m(), n(), o(), t(), u(), w() and loadAny rely on the parent building its
    // builders through this override.
    return new GlideRequestBuilder<>(a, this, resourceClass, b);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Bitmap> m() {
    return (GlideRequestBuilder<Bitmap>) super.m();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> n() {
    return (GlideRequestBuilder<Drawable>) super.n();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<com.bumptech.glide.load.q.g.c_2> o() {
    return (GlideRequestBuilder<com.bumptech.glide.load.q.g.c_2>) super.o();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> t(Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.t(uri);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> u(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.u(resourceId);
  }

  @SuppressWarnings("unchecked")
  public GlideRequestBuilder<Drawable> loadAny(Object model) {
    return (GlideRequestBuilder<Drawable>) super.v(model);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> w(String string) {
    return (GlideRequestBuilder<Drawable>) super.w(string);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void z(c.d.a.s.f_2 options) {
    // Options of another type are copied into a new GlideRequestOptions, so the parent always
    // stores this subtype; an instance that is already GlideRequestOptions is passed through as it
    // is.
    super.z(options instanceof GlideRequestOptions
        ? (GlideRequestOptions) options
        : new GlideRequestOptions().a(options));
  }
}
