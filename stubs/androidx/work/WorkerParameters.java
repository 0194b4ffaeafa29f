// Stand-in for androidx.work.WorkerParameters (WorkManager is served only from Google's Maven):
// what WorkManager hands the worker it starts; no worker here reads it.
package androidx.work;

public final class WorkerParameters {
    WorkerParameters() {
    }
}
