// Stand-in for androidx.work.WorkRequest (WorkManager is served only from Google's Maven): which
// worker to run, after how long, under which id.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    private final Class<? extends ListenableWorker> workerClass;
    private final long initialDelayMillis;

    WorkRequest(Class<? extends ListenableWorker> workerClass, long initialDelayMillis) {
        this.workerClass = workerClass;
        this.initialDelayMillis = initialDelayMillis;
    }

    public UUID getId() {
        return id;
    }

    Class<? extends ListenableWorker> getWorkerClass() {
        return workerClass;
    }

    long getInitialDelayMillis() {
        return initialDelayMillis;
    }
}
