// Stand-in: E2 holds WorkManager names: t_2 = ListenableWorker, H_2 = WorkManager, a_2 = Configuration.Provider (Kotlin; Java callers name the real classes).
package E2

typealias t_2 = androidx.work.ListenableWorker
typealias H_2 = androidx.work.WorkManager
typealias a_2 = androidx.work.Configuration.Provider
