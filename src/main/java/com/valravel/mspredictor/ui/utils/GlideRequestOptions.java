/*
 * Narrows the chained option setters it overrides so they return this final type, letting options
 * built here be chained without casts and handed to GlideRequests, which keeps them as they are
 * instead of copying them. Most overrides forward to the parent and cast the result; lock alone
 * discards the parent's result and returns this. The class adds no fields, so a clone or an
 * applied copy carries exactly the parent's options.
 */
package com.valravel.mspredictor.ui.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options whose chained calls return this type.
 */

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    // The cast holds as long as the parent returns this or a clone, both of which share this
    // runtime class.
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy transformation) {
    return (GlideRequestOptions) super.downsample(transformation);
  }

  @Override
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @Override
  public GlideRequestOptions lock() {
    // After lock, the parent's setters refuse further changes unless autoClone is in effect;
    // returning this lets the locked options still be chained or stored.
    super.lock();
    return this;
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
    return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
  }

  @Override
  public GlideRequestOptions placeholder(Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  @Deprecated
  @SafeVarargs
  public final GlideRequestOptions transforms(Transformation<Bitmap>... transformations) {
    // @SafeVarargs is allowed here only because the method is final; it suppresses the unchecked
    // warning a call would otherwise get for a generic varargs array.
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean isTransformationRequired) {
    return (GlideRequestOptions) super.useAnimationPool(isTransformationRequired);
  }

  /**
   * Accepts options of the general parameter type; GlideRequests.setRequestOptions uses it to copy options into
   * this type.
   */
  @Override
  public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  @Override
  public GlideRequestOptions autoClone() {
    // Turns on cloning of later changes in the parent, so each setter then returns a modified copy
    // and leaves this instance as it was; the cast holds since the copies share this class.
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @Override
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  public GlideRequestOptions clone() {
    // Object.clone keeps the runtime class, so the copy is a GlideRequestOptions with the same
    // options.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions decode(Class<?> clazz) {
    return (GlideRequestOptions) super.decode(clazz);
  }
}
