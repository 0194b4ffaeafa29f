// Stand-in for androidx.work.WorkerParameters (WorkManager is served only from Google's Maven):
// what WorkManager hands the worker it starts, here the id of the request it runs for.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    private final UUID id;

    WorkerParameters(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}
