/*
 * Wraps the three Glide.with overloads and casts each result to GlideRequests; the cast holds only
 * when the request managers Glide builds are GlideRequests, and otherwise each method throws
 * ClassCastException.
 */
package com.valravel.mspredictor.ui.utils;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Returns the {@link GlideRequests} for a context, view or fragment.
 */
public final class GlideRequestsFactory {
  public static GlideRequests withContext(Context context) {
    return (GlideRequests) com.bumptech.glide.Glide.with(context);
  }

  public static GlideRequests withView(View view) {
    return (GlideRequests) com.bumptech.glide.Glide.with(view);
  }

  public static GlideRequests withFragment(Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }
}
