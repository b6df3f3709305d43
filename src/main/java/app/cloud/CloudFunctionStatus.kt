/*
 * Four states of a backend check: never run, in progress, or one of two results.
 */
package app.cloud

/** Outcome of the last backend health check shown in the settings Backend section. */
enum class CloudFunctionStatus {
    NOT_CHECKED,
    CHECKING,
    ONLINE,
    OFFLINE,
}
