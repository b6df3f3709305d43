/*
 * Carries one alert's optional id, title, message and AlertType kind.
 */
package app.dashboard

data class HomeNotification(
  val id: String?,
  val title: String,
  val message: String,
  val kind: AlertType,
)
