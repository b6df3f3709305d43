// Stand-in: app.work.WorkScheduler is androidx.work.WorkManager (Kotlin typealias).
package app.work

typealias WorkScheduler = androidx.work.WorkManager
