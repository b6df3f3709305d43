// Stand-in: V1.a_2 is androidx.hilt.work.HiltWorkerFactory (Kotlin; Java builds it through WorkerFactoryModule_ProvideFactoryFactory.provideFactory).
package V1

typealias a_2 = androidx.hilt.work.HiltWorkerFactory
