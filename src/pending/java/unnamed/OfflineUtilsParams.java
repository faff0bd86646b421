/*
 * Immutable value holder for an Activity, a zzm overlay, a query id string and a uri string,
 * exposed through the accessors a to d that zzelr declares. Equality, hashing and toString all
 * cover the same four fields, so instances with equal fields behave alike as map keys. Only
 * activity is used without a null check, so it must be non-null; the other three may be null.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzelr;

public final class OfflineUtilsParams extends zzelr {
   public final Activity activity;
   public final zzm adOverlay;
   public final String gwsQueryId;
   public final String uri;

   public OfflineUtilsParams(Activity activity, zzm adOverlay, String gwsQueryId, String uri) {
      this.activity = activity;
      this.adOverlay = adOverlay;
      this.gwsQueryId = gwsQueryId;
      this.uri = uri;
   }

   @Override
   public final Activity a() {
      return this.activity;
   }

   @Override
   public final zzm b() {
      return this.adOverlay;
   }

   @Override
   public final String c() {
      return this.gwsQueryId;
   }

   @Override
   public final String d() {
      return this.uri;
   }

   /**
    * Accepts any zzelr, not only this class, and compares through its accessors. Each nullable
    * field matches when both sides are null or equals agrees, and the first mismatch returns
    * false.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof zzelr) {
         zzelr params = (zzelr) other;
         if (this.activity.equals(params.a())) {
            zzm overlay = this.adOverlay;
            if (overlay == null) {
               if (params.b() != null) {
                  return false;
               }
            } else if (!overlay.equals(params.b())) {
               return false;
            }

            String value = this.gwsQueryId;
            if (value == null) {
               if (params.c() != null) {
                  return false;
               }
            } else if (!value.equals(params.c())) {
               return false;
            }

            value = this.uri;
            if (value == null) {
               if (params.d() != null) {
                  return false;
               }
            } else if (!value.equals(params.d())) {
               return false;
            }

            return true;
         }
      }

      return false;
   }

   /**
    * Folds the four field hashes with the multiplier 1000003, using 0 for a null field, so equal
    * instances hash equally. With all three nullable fields null the result is (activityHash ^
    * 1000003) * 1000003 * 1000003 * 1000003, with int overflow wrapping.
    */
   @Override
   public final int hashCode() {
      int activityHash = this.activity.hashCode();
      zzm overlay = this.adOverlay;
      int uriHash = 0;
      int overlayHash;
      if (overlay == null) {
         overlayHash = 0;
      } else {
         overlayHash = overlay.hashCode();
      }

      String queryId = this.gwsQueryId;
      int queryIdHash;
      if (queryId == null) {
         queryIdHash = 0;
      } else {
         queryIdHash = queryId.hashCode();
      }

      String uriValue = this.uri;
      if (uriValue != null) {
         uriHash = uriValue.hashCode();
      }

      return ((((activityHash ^ 1000003) * 1000003 ^ overlayHash) * 1000003 ^ queryIdHash) * 1000003) ^ uriHash;
   }

   @Override
   public final String toString() {
      String activityText = this.activity.toString();
      String overlayText = String.valueOf(this.adOverlay);
      String queryId = this.gwsQueryId;
      String queryIdText = String.valueOf(queryId);
      String uriValue = this.uri;
      // The capacity adds the four field texts to the literal lengths 28 and 12 (summed as 40),
      // then 13, 6 and 1 for the closing brace, so the builder is sized for the whole output up
      // front.
      StringBuilder builder = new StringBuilder(
         activityText.length() + 40 + overlayText.length() + 13 + queryIdText.length() + 6 + String.valueOf(uriValue).length() + 1
      );
      CoreUtils.appendFourStringsNoReturn(builder, "OfflineUtilsParams{activity=", activityText, ", adOverlay=", overlayText);
      CoreUtils.appendFourStringsNoReturn(builder, ", gwsQueryId=", queryId, ", uri=", uriValue);
      return builder.append("}").toString();
   }
}
