// Stand-in for androidx.work.OneTimeWorkRequest (WorkManager is served only from Google's Maven):
// a request that runs its worker once.
package androidx.work;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest extends WorkRequest {

    private OneTimeWorkRequest(Class<? extends ListenableWorker> workerClass, long initialDelayMillis) {
        super(workerClass, initialDelayMillis);
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private long initialDelayMillis;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInitialDelay(long duration, TimeUnit timeUnit) {
            initialDelayMillis = timeUnit.toMillis(duration);
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, initialDelayMillis);
        }
    }
}
