package com.valravel.mspredictor.ui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.d.a.i_2;

import com.bumptech.glide.load.m;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.q.c.k_2;

/**
 * Request options whose chained calls return this type.
 */

public final class GlideRequestOptions extends c.d.a.s.f_2 implements Cloneable {
  /**
   * Each override delegates to the parent and narrows the return type, so chained calls stay
   * GlideRequestOptions. If the parent returned an object of another type, the cast would throw.
   */
  @Override
  public GlideRequestOptions h(j_2 strategy) {
    return (GlideRequestOptions) super.h(strategy);
  }

  @Override
  public GlideRequestOptions i(k_2 transformation) {
    return (GlideRequestOptions) super.i(transformation);
  }

  @Override
  public GlideRequestOptions j() {
    return (GlideRequestOptions) super.j();
  }

  /**
   * Returns this and ignores the parent's return value, so no cast is needed.
   */
  @Override
  public GlideRequestOptions O() {
    super.O();
    return this;
  }

  @Override
  public GlideRequestOptions P() {
    return (GlideRequestOptions) super.P();
  }

  @Override
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  public GlideRequestOptions R() {
    return (GlideRequestOptions) super.R();
  }

  @Override
  public GlideRequestOptions V(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.V(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestOptions W(Drawable drawable) {
    return (GlideRequestOptions) super.W(drawable);
  }

  @Override
  public GlideRequestOptions Y(i_2 priority) {
    return (GlideRequestOptions) super.Y(priority);
  }

  @Override
  public <Y> GlideRequestOptions e0(com.bumptech.glide.load.i_2<Y> option, Y value) {
    return (GlideRequestOptions) super.e0(option, value);
  }

  @Override
  public GlideRequestOptions f0(com.bumptech.glide.load.g_2 key) {
    return (GlideRequestOptions) super.f0(key);
  }

  @Override
  public GlideRequestOptions h0(float sizeMultiplier) {
    return (GlideRequestOptions) super.h0(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions i0(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.i0(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions j0(m<Bitmap> transformation) {
    return (GlideRequestOptions) super.j0(transformation);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideRequestOptions n0(m<Bitmap>... transformations) {
    return (GlideRequestOptions) super.n0(transformations);
  }

  @Override
  public GlideRequestOptions o0(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.o0(isTransformationRequired);
  }

  /**
   * Accepts options of the general parameter type; GlideRequests.z uses it to copy options into
   * this type.
   */
  @Override
  public GlideRequestOptions a(c.d.a.s.a_2<?> other) {
    return (GlideRequestOptions) super.a(other);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions c() {
    return (GlideRequestOptions) super.c();
  }

  @Override
  public GlideRequestOptions e() {
    return (GlideRequestOptions) super.e();
  }

  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions g(Class<?> clazz) {
    return (GlideRequestOptions) super.g(clazz);
  }
}
