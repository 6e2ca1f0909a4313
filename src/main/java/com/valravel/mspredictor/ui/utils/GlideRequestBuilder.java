package com.valravel.mspredictor.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.d.a.i_2;
import c.d.a.k_2;
import c.d.a.l;

import com.bumptech.glide.load.m;
import com.bumptech.glide.load.o.j_2;

/**
 * Request builder whose chained calls return this type.
 */
@SuppressWarnings({"unchecked", "unused"})
public class GlideRequestBuilder<TranscodeType> extends k_2<TranscodeType> implements Cloneable {
  // Package-private, so instances come from GlideRequests.l or other code in this package.
  GlideRequestBuilder(
      c.d.a.e_2 glide,
      l requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  // Returns this and ignores the parent's result, so the listener call needs no cast.
  @Override
  public GlideRequestBuilder<TranscodeType> p0(c.d.a.s.e_2<TranscodeType> requestListener) {
    super.p0(requestListener);
    return this;
  }

  // The class suppresses "unchecked" because these casts to a generic type cannot be checked at
  // run time. Each cast assumes the parent returns a GlideRequestBuilder, and any other object
  // throws ClassCastException.
  @Override
  public GlideRequestBuilder<TranscodeType> a(c.d.a.s.a_2<?> requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> e() {
    return (GlideRequestBuilder<TranscodeType>) super.e();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.g(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h(j_2 diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i(com.bumptech.glide.load.q.c.k_2 downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> j() {
    return (GlideRequestBuilder<TranscodeType>) super.j();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> C0(c.d.a.s.e_2<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.C0(requestListener);
  }

  // Like p0, this returns this and does not cast, so a parent that returns another builder is not
  // reflected here.
  @Override
  public GlideRequestBuilder<TranscodeType> D0(Uri resourceUri) {
    super.D0(resourceUri);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType>  E0(Integer resourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.E0(resourceId);
  }

  // Returns this instead of the parent's result; F0, G0 and D0 follow the same rule.
  @Override
  public GlideRequestBuilder<TranscodeType> F0(Object model) {
    super.F0(model);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> G0(String url) {
    super.G0(url);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> P() {
    return (GlideRequestBuilder<TranscodeType>) super.P();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Q() {
    return (GlideRequestBuilder<TranscodeType>) super.Q();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> R() {
    return (GlideRequestBuilder<TranscodeType>) super.R();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> V(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.V(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> W(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.W(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Y(i_2 priority) {
    return (GlideRequestBuilder<TranscodeType>) super.Y(priority);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> e0(
      com.bumptech.glide.load.i_2<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.e0(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f0(com.bumptech.glide.load.g_2 signature) {
    return (GlideRequestBuilder<TranscodeType>) super.f0(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h0(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.h0(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i0(boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.i0(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> j0(m<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.j0(transformation);
  }

  // Unlike GlideRequestOptions.n0, this is neither final nor @SafeVarargs, so a call that builds a
  // generic array of transformations gives an unchecked warning at the call site.
  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> n0(m<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.n0(transformations);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> o0(boolean isTransformationRequired) {
    return (GlideRequestBuilder<TranscodeType>) super.o0(isTransformationRequired);
  }
}
