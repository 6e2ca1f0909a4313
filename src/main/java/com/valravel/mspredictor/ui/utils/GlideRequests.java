/*
 * Replaces the request manager so that builders made through as() are GlideRequestBuilders and
 * default options it receives are GlideRequestOptions. as() is the single place builders are made
 * here; the typed entry points call the parent and cast. setRequestOptions converts plain options
 * on the way in.
 */
package com.valravel.mspredictor.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Request manager that hands out {@link GlideRequestBuilder}s and applies options as
 * {@link GlideRequestOptions}.
 */

public class GlideRequests extends RequestManager {
  public GlideRequests(com.bumptech.glide.Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    // Passes the Glide instance, lifecycle, tree node and context straight to the parent, which
    // keeps the glide and context fields that as() reads.
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // The casts in asBitmap(), asDrawable(), asGif(), load() and loadAny rely on the parent building its
    // builders through this override.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
    return (GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> load(Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @SuppressWarnings("unchecked")
  public GlideRequestBuilder<Drawable> loadAny(Object model) {
    // Calls the parent's load(Object) under another name, so an arbitrary model yields a Drawable
    // builder of this type.
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @SuppressWarnings("unchecked")
  @Override
  public GlideRequestBuilder<Drawable> load(String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    // Options already of this type are stored as they are; any other options are copied into a new
    // GlideRequestOptions, e.g. a plain RequestOptions with centerCrop becomes a
    // GlideRequestOptions carrying centerCrop.
    super.setRequestOptions(options instanceof GlideRequestOptions
        ? (GlideRequestOptions) options
        : new GlideRequestOptions().apply(options));
  }
}
