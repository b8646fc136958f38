package engage.obeya.visitormanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import engage.obeya.visitormanagement.VMApplication;

import java.util.HashMap;
import java.util.Map;

/** Utility wrapper around shared preferences. */
public final class SharedPrefsUtils {

  /**
   * File name for the login preferences; renaming it orphans data already stored under the old
   * name.
   */
  private static final String LOGIN_PREF_KEY = "ObeyaVMLoginPref";
  /**
   * File name for the cache preferences; keep it distinct from the login file so clear() on one
   * leaves the other intact.
   */
  private static final String CACHE_PREF_KEY = "cacheSharedPref";
  private static Map<String, SharedPrefsUtils> preferencesMap = new HashMap<>();
  private SharedPreferences prefs;

  public static SharedPrefsUtils loginProvider() {
    return provider(LOGIN_PREF_KEY);
  }


  public static SharedPrefsUtils cacheProvider() {
    return provider(CACHE_PREF_KEY);
  }

  /**
   * Caches one wrapper per preference file name, so repeated calls with the same name return the
   * same instance. The map is a plain HashMap with an unsynchronized check-then-put, so callers
   * are expected to use it from a single thread; otherwise two wrappers for one file could be
   * created.
   */
  public static SharedPrefsUtils provider(String prefName) {
    // The file is opened through the application instance, so VMApplication.getInstance() must
    // already be set before the first call for any given name.
    if (preferencesMap.get(prefName) == null) {
      SharedPrefsUtils sharedPrefsUtils =
          new SharedPrefsUtils(
              VMApplication.getInstance().getSharedPreferences(prefName, Context.MODE_PRIVATE));
      preferencesMap.put(prefName, sharedPrefsUtils);
    }
    return preferencesMap.get(prefName);
  }

  private SharedPrefsUtils(SharedPreferences sharedPrefs) {
    this.prefs = sharedPrefs;
  }

  /**
   * Gets a shared preferences instance.
   *
   * @return The shared preferences instance.
   */
  private SharedPreferences getSharedPrefsInstance() {
    return prefs;
  }

  /**
   * Gets the value of a shared preferences entry that is a String.
   *
   * @param key The key representing the preference entry.
   * @return The string that was persisted.
   */
  public String getStringPreference(String key) {
    String prefVal = null;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      // Returns null both when the key is absent and when the stored value is null, so callers
      // cannot tell the two apart.
      prefVal = sharedPreferences.getString(key, null);
    }

    return prefVal;
  }

  /**
   * Sets the value of a shared preferences entry that is a String.
   *
   * @param key The key representing the preference entry.
   * @param value The string value for the preference entry being persisted.
   * @return Whether or not the new value was successfully committed to the preferences.
   */
  public boolean setStringPreference(String key, String value) {
    boolean success = false;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    // An empty or null key is rejected and reported as false; the typed setters below have no such
    // check.
    if (sharedPreferences != null && !TextUtils.isEmpty(key)) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      // A null value removes the key under SharedPreferences semantics, so it then reads back as
      // null.
      editor.putString(key, value);
      // commit() writes synchronously and returns the write result, which is what the boolean
      // reports; it blocks the calling thread while doing so.
      success = editor.commit();
    }

    return success;
  }

  /**
   * Gets the value of a shared preferences entry that is a float.
   *
   * @param key The key representing the preference entry.
   * @param defaultValue The default value to return in the case that the preference isn't set.
   * @return The persisted value.
   */
  public float getFloatPreference(String key, float defaultValue) {
    float prefVal = defaultValue;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      // The stored value must have been written as a float; reading a key stored with another type
      // throws ClassCastException rather than returning the default.
      prefVal = sharedPreferences.getFloat(key, defaultValue);
    }

    return prefVal;
  }

  /**
   * Sets the value of a shared preferences entry that is a float.
   *
   * @param key The key representing the preference entry.
   * @param value The new value for the preference entry being persisted.
   * @return Whether or not the new value was successfully committed to the preferences.
   */
  public boolean setFloatPreference(String key, float value) {
    boolean success = false;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putFloat(key, value);
      success = editor.commit();
    }

    return success;
  }

  /**
   * Gets the value of a shared preferences entry that is a long.
   *
   * @param key The key representing the preference entry.
   * @param defaultValue The default value to return in the case that the preference isn't set.
   * @return The persisted value.
   */
  public long getLongPreference(String key, long defaultValue) {
    long prefVal = defaultValue;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      // As with floats, a key stored with a different type throws instead of falling back to
      // defaultValue.
      prefVal = sharedPreferences.getLong(key, defaultValue);
    }

    return prefVal;
  }

  /**
   * Sets the value of a shared preferences entry that is a long.
   *
   * @param key The key representing the preference entry.
   * @param value The new value for the preference entry being persisted.
   * @return Whether or not the new value was successfully committed to the preferences.
   */
  public boolean setLongPreference(String key, long value) {
    boolean success = false;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putLong(key, value);
      success = editor.commit();
    }

    return success;
  }

  /**
   * Gets the value of a shared preferences entry that is an int.
   *
   * @param key The key representing the preference entry.
   * @param defaultValue The default value to return in the case that the preference isn't set.
   * @return The persisted value.
   */
  public int getIntegerPreference(String key, int defaultValue) {
    int prefVal = defaultValue;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      // Ints and longs are stored as distinct types, so a value written with setLongPreference
      // cannot be read here.
      prefVal = sharedPreferences.getInt(key, defaultValue);
    }

    return prefVal;
  }

  /**
   * Sets the value of a shared preferences entry that is an int.
   *
   * @param key The key representing the preference entry.
   * @param value The new value for the preference entry being persisted.
   * @return Whether or not the new value was successfully committed to the preferences.
   */
  public boolean setIntegerPreference(String key, int value) {
    boolean success = false;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putInt(key, value);
      success = editor.commit();
    }

    return success;
  }

  /**
   * Gets the value of a shared preferences entry that is a boolean.
   *
   * @param key The key representing the preference entry.
   * @param defaultValue The default value to return in the case that the preference isn't set.
   * @return The persisted value.
   */
  public boolean getBooleanPreference(String key, boolean defaultValue) {
    boolean prefVal = defaultValue;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      prefVal = sharedPreferences.getBoolean(key, defaultValue);
    }

    return prefVal;
  }

  /**
   * Sets the value of a shared preferences entry that is a boolean.
   *
   * @param key The key representing the preference entry.
   * @param value The new value for the preference entry being persisted.
   * @return Whether or not the new value was successfully committed to the preferences.
   */
  public boolean setBooleanPreference(String key, boolean value) {
    boolean success = false;
    SharedPreferences sharedPreferences = getSharedPrefsInstance();
    if (sharedPreferences != null) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putBoolean(key, value);
      success = editor.commit();
    }

    return success;
  }

  /**
   * Clears out all data stored in shared preferences.
   *
   * @return Whether or not the clear was successfully committed.
   */
  public boolean clear() {
    // Removes every key in this one preference file only, synchronously. Unlike the other methods
    // it does not check prefs for null.
    return prefs.edit().clear().commit();
  }
}
