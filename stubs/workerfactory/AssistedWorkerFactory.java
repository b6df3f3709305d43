// Stand-in: workerfactory.AssistedWorkerFactory is androidx.hilt.work.WorkerAssistedFactory (raw, as the generated *_AssistedFactory interfaces use it).
package workerfactory;

public interface AssistedWorkerFactory extends androidx.hilt.work.WorkerAssistedFactory<androidx.work.ListenableWorker> {
}
