// Stand-in: app.auth.repository.WorkScheduler is androidx.work.WorkManager (Kotlin typealias).
package app.auth.repository

typealias WorkScheduler = androidx.work.WorkManager
