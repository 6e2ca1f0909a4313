/*
 * Carries one required CalendarType, kept as a Serializable under "type", between a Bundle and
 * typed code. fromBundle and Builder both refuse null, so getType never returns null. toBundle
 * writes the value back under the same key, so it survives a round trip.
 */
package com.valravel.mspredictor.ui.fragment.races;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.valravel.mspredictor.presentation.presenter.races.CalendarType;

import java.util.HashMap;

public class CalendarFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CalendarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CalendarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CalendarFragmentArgs __result = new CalendarFragmentArgs();
    bundle.setClassLoader(CalendarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      // A Serializable of another class under "type" fails here with ClassCastException before the
      // null check is reached.
      CalendarType type = (CalendarType) bundle.getSerializable("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public CalendarType getType() {
    return (CalendarType) arguments.get("type");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The enum-like type is written with putSerializable, matching the getSerializable read in
    // fromBundle.
    __result.putSerializable("type", getType());
    return __result;
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CalendarType type) {
      // The annotation does not stop a caller from passing null, so the constructor checks at run
      // time.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    public CalendarFragmentArgs build() {
      return new CalendarFragmentArgs(arguments);
    }
  }
}
