/*
 * Carries the two navigation arguments of the achievements screen, a user id and a non-null
 * username, between a Bundle and typed getters. Values live in one raw HashMap keyed by argument
 * name. fromBundle and the Builder fill it, the getters and toBundle read it back, and equals,
 * hashCode and toString all go through the getters. fromBundle rejects a bundle that lacks either
 * key or holds a null username, so every instance it or the Builder returns has both entries.
 */
package com.valravel.mspredictor.ui.fragment.achievements;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AchievementsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AchievementsFragmentArgs() {
  }

  private AchievementsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static AchievementsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AchievementsFragmentArgs __result = new AchievementsFragmentArgs();
    // Set before any read, so the bundle unparcels its values with this class's loader.
    bundle.setClassLoader(AchievementsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      int userId;
      // getInt is reached only after containsKey succeeds, so its default of 0 for a missing key
      // never applies here.
      userId = bundle.getInt("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("username")) {
      String username;
      username = bundle.getString("username");
      // A key present with a null value passes containsKey, so this check is what keeps
      // getUsername non-null.
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getUserId() {
    // The map holds a boxed Integer; the cast unboxes it and would throw NullPointerException if
    // the key were absent, which fromBundle and Builder never allow.
    return (int) arguments.get("userId");
  }

  @NonNull
  public String getUsername() {
    return (String) arguments.get("username");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userId")) {
      int userId = (int) arguments.get("userId");
      __result.putInt("userId", userId);
    }
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      __result.putString("username", username);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AchievementsFragmentArgs that = (AchievementsFragmentArgs) object;
    // Key presence is compared before values, so the getters below are only compared once both
    // maps agree on which keys exist.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
      return false;
    }
    // Usernames are compared with equals, not by reference, so two separately read strings with
    // the same text count as equal.
    if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, userId 7 with username "a" gives 31 * 38 + 97 = 1275, since 31 * 1 + 7 = 38
    // and "a".hashCode() is 97.
    result = 31 * result + getUserId();
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AchievementsFragmentArgs{"
        + "userId=" + getUserId()
        + ", username=" + getUsername()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * userId is stored before the null check, but the exception still stops a Builder from being
     * returned.
     */
    public Builder(int userId, @NonNull String username) {
      this.arguments.put("userId", userId);
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
    }

    @NonNull
    public AchievementsFragmentArgs build() {
      // putAll copies the entries into the new object's own map, so each build() yields an
      // instance whose map is separate from the builder's.
      AchievementsFragmentArgs result = new AchievementsFragmentArgs(arguments);
      return result;
    }
  }
}
