/*
 * Holds one feature's daily AI quota counts as an immutable value. fromResponse builds it from a
 * refused HTTP answer. equals and hashCode both use all four fields, so two instances with the
 * same counts and feature are interchangeable.
 */
package app.zendavel;

public final class AiLimitInfo {
   public final int dailyLimit;
   public final AiFeature feature;
   public final int remaining;
   public final int used;

   public AiLimitInfo(final int dailyLimit, final int used, final int remaining, final AiFeature feature) {
      this.dailyLimit = dailyLimit;
      this.used = used;
      this.remaining = remaining;
      this.feature = feature;
   }

   @Override
   public int hashCode() {
      // Folds the fields with multiplier 31 using wrapping int arithmetic. For example, limit 10,
      // used 3 and remaining 7 give ((10*31+3)*31+7)*31 = 301010, plus the feature's hash. A null
      // feature throws NullPointerException here.
      return ((this.dailyLimit * 31 + this.used) * 31 + this.remaining) * 31 + this.feature.hashCode();
   }

   @Override
   public String toString() {
      return "AiLimitInfo(dailyLimit=" + this.dailyLimit + ", used=" + this.used + ", remaining=" + this.remaining + ", feature=" + this.feature + ')';
   }

   @Override
   public boolean equals(final Object other) {
      // The same instance is equal at once. Null or any other type is unequal.
      if (this != other) {
         if (other instanceof AiLimitInfo) {
            AiLimitInfo info = (AiLimitInfo)other;
            if (this.dailyLimit != info.dailyLimit) {
               return false;
            }

            if (this.used != info.used) {
               return false;
            }

            if (this.remaining != info.remaining) {
               return false;
            }

            // Feature is an enum constant, so comparing by reference is comparing by value.
            if (this.feature != info.feature) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   /**
    * The quota counts of a daily-limit answer (HTTP 429 with code DAILY_LIMIT_REACHED and the
    * dailyLimit, used and remaining fields); null for any other answer. Reads the error body.
    */
   public static AiLimitInfo fromResponse(final retrofit2.Response<?> response, final AiFeature feature) {
      // Only a 429 status reaches the body read, and that read consumes the error body.
      if (response.code() != 429) {
         return null;
      }
      try {
         final okhttp3.ResponseBody errorBody = response.errorBody();
         final org.json.JSONObject json = new org.json.JSONObject(errorBody == null ? "" : errorBody.string());
         if (!"DAILY_LIMIT_REACHED".equals(json.optString("code"))) {
            return null;
         }
         // optInt gives 0 for an absent field, so a body holding only the code yields counts 0, 0,
         // 0.
         return new AiLimitInfo(json.optInt("dailyLimit"), json.optInt("used"), json.optInt("remaining"), feature);
      } catch (Exception e) {
         return null;
      }
   }
}
