/*
 * Narrows the return type of the request builder's chained calls, so a chain started from
 * GlideRequests keeps this type from one call to the next. Most overrides call the parent and cast
 * its result, which holds as long as the parent hands back an object of this runtime class, either
 * itself or a clone. addListener and the Uri, Object and String load overrides instead discard the
 * parent's result and return this. No state is added here: every option lives in the parent.
 */
package com.valravel.mspredictor.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Request builder whose chained calls return this type.
 */
@SuppressWarnings({"unchecked", "unused"})
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  // Package-private, so instances come from GlideRequests.as or other code in this package.
  GlideRequestBuilder(
      com.bumptech.glide.Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    // Passes all four arguments straight to the parent; the transcode class fixes TranscodeType,
    // e.g. Bitmap.class for a builder reached through GlideRequests.asBitmap.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    // Whatever the parent returns, the caller receives this instance.
    super.addListener(requestListener);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
    // Copies the given options onto this builder; the unchecked cast would fail at run time only
    // if the parent returned a builder of another class.
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    // Centre-crop is recorded as an option on this builder; the crop itself happens when the
    // request runs.
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // The cast holds because Object.clone keeps the runtime class, so the copy is a
    // GlideRequestBuilder carrying the same options.
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    // Unlike addListener, this goes through the parent and casts; the parent's listener replaces
    // earlier listeners instead of adding to them.
    return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  // Like addListener, this returns this and does not cast, so a parent that returns another builder is not
  // reflected here.
  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri resourceUri) {
    super.load(resourceUri);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType>  load(Integer resourceId) {
    // Unlike the neighbouring load overrides, this one returns the parent's result cast to this
    // type rather than this.
    return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  // Returns this instead of the parent's result; the other load overrides follow the same rule.
  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    super.load(model);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String url) {
    super.load(url);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    // Width and height are passed unchanged; the parent stores them as the target size for the
    // load.
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(
      com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    // Takes a single Bitmap transformation; for several, transforms below forwards the whole
    // array.
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  // Unlike GlideRequestOptions.transforms, this is neither final nor @SafeVarargs, so a call that builds a
  // generic array of transformations gives an unchecked warning at the call site.
  @Override
  @Deprecated
  public GlideRequestBuilder<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
    // Passes the varargs array through as is; with no arguments the parent receives an empty
    // array.
    return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
    // Like the other option setters here, this only narrows the return type.
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
  }
}
