/*
 * Reads one required, non-null String argument, "link", from a Bundle and exposes it through
 * getLink. There is no Builder and no toBundle, so instances come only from fromBundle.
 */
package com.valravel.mspredictor.ui.fragment.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SimpleWebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SimpleWebViewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SimpleWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SimpleWebViewFragmentArgs __result = new SimpleWebViewFragmentArgs();
    bundle.setClassLoader(SimpleWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("link")) {
      // getString yields null both when the key maps to null and when it maps to a non-String
      // value, so both cases reach the check below.
      String link = bundle.getString("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLink() {
    // Never null, since fromBundle throws before storing a null link.
    return (String) arguments.get("link");
  }
}
