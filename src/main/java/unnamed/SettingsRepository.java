/*
 * Keeps app settings in a SharedPreferences file named settings and exposes them as a state
 * holding one SettingsData value, wrapped in a SettingsFlow. The constructor reads the theme mode,
 * video quality and image format as enum names, along with two booleans. When a key is missing or
 * names no current entry, it falls back to System, Medium and PNG. updateSettings applies a
 * transform to the current value, publishes the result and writes every key back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SettingsRepository {
   /**
    * Volatile, so a value written by one thread is seen by other threads.
    */
   public static volatile SettingsRepository instance;
   public static final Object lock = new Object();
   public static final List cacheFileNames = ListUtils.listOf(new String[]{"artwork_store_cache.json", "artwork_store_cache_logomaker.json", "frame_store_cache.json", "background_store_cache.json"});
   public final Context context;
   public final SharedPreferences preferences;
   public final AtomicInt settingsState;
   public final SettingsFlow settingsFlow;

   /**
    * Reads every setting synchronously; mode 0 opens the preferences file as private to the app.
    */
   public SettingsRepository(Context context) {
      this.context = context;
      this.preferences = context.getSharedPreferences("settings", 0);
      String storedName = this.preferences.getString("theme_mode", (String)null);
      ThemeMode themeMode;
      if (storedName != null) {
         // A linear search by name; a stored name that matches no entry gives null, which then
         // becomes System.
         Iterator themeIterator = ThemeMode.entries.iterator();

         ThemeMode foundTheme;
         while(true) {
            if (!themeIterator.hasNext()) {
               foundTheme = null;
               break;
            }

            foundTheme = (ThemeMode)themeIterator.next();
            if (foundTheme.name().equals(storedName)) {
               break;
            }
         }

         themeMode = foundTheme;
         if (foundTheme == null) {
            themeMode = ThemeMode.System;
         }
      } else {
         themeMode = ThemeMode.System;
      }

      // When absent, dynamic_color defaults to false and ask_video_quality to true.
      boolean dynamicColor = this.preferences.getBoolean("dynamic_color", false);
      storedName = this.preferences.getString("video_quality", (String)null);
      Event videoQuality;
      if (storedName != null) {
         Iterator qualityIterator = Event.entries.iterator();

         Event foundQuality;
         while(true) {
            if (!qualityIterator.hasNext()) {
               foundQuality = null;
               break;
            }

            foundQuality = (Event)qualityIterator.next();
            if (foundQuality.name().equals(storedName)) {
               break;
            }
         }

         videoQuality = foundQuality;
         if (foundQuality == null) {
            videoQuality = Event.Medium;
         }
      } else {
         videoQuality = Event.Medium;
      }

      boolean askVideoQuality = this.preferences.getBoolean("ask_video_quality", true);
      storedName = this.preferences.getString("image_format", (String)null);
      Format2 imageFormat;
      if (storedName != null) {
         Iterator formatIterator = Format2.entries.iterator();

         Format2 foundFormat;
         while(true) {
            if (!formatIterator.hasNext()) {
               foundFormat = null;
               break;
            }

            foundFormat = (Format2)formatIterator.next();
            if (foundFormat.name().equals(storedName)) {
               break;
            }
         }

         imageFormat = foundFormat;
         if (foundFormat == null) {
            imageFormat = Format2.PNG;
         }
      } else {
         imageFormat = Format2.PNG;
      }

      // The flow wraps this state holder, so its readers see every value that updateSettings sets
      // later.
      this.settingsState = new AtomicInt(new SettingsData(themeMode, dynamicColor, videoQuality, askVideoQuality, imageFormat));
      this.settingsFlow = new SettingsFlow(this.settingsState);
   }

   /**
    * The transform must return a SettingsData; the new value is published before it is saved, and
    * apply() writes to disk asynchronously without reporting failure.
    */
   public final void updateSettings(Function1 transform) {
      AtomicInt state = this.settingsState;
      SettingsData updated = (SettingsData)transform.invoke(state.getValue());
      state.setValue(updated);
      SharedPreferences preferences = this.preferences;
      preferences.getClass();
      SharedPreferences.Editor editor = preferences.edit();
      editor.getClass();
      // All five keys are rewritten, not only the changed ones, so the stored file always holds a
      // complete set.
      editor.putString("theme_mode", updated.themeMode.name());
      editor.putBoolean("dynamic_color", updated.dynamicColor);
      editor.putString("video_quality", updated.videoQuality.name());
      editor.putBoolean("ask_video_quality", updated.askVideoQuality);
      editor.putString("image_format", updated.imageFormat.name());
      editor.apply();
   }
}
