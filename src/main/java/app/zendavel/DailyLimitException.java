/*
 * Checked exception that carries the quota counts of a refused AI request in info.
 */
package app.zendavel;

public final class DailyLimitException extends Exception {
   public final AiLimitInfo info;

   public DailyLimitException(final AiLimitInfo info) {
      super("Daily AI limit reached");
      this.info = info;
   }
}
