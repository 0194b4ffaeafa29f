// Stand-in for androidx.work.ListenableWorker (WorkManager is served only from Google's Maven):
// the base of every worker, built by WorkManager from the application context and its
// parameters, and the Result it reports.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    public ListenableWorker(Context appContext, WorkerParameters params) {
    }

    /** The outcome of one run of a worker. */
    public static final class Result {
        private final boolean success;

        private Result(boolean success) {
            this.success = success;
        }

        public static Result success() {
            return new Result(true);
        }

        public static Result failure() {
            return new Result(false);
        }

        @Override
        public String toString() {
            return success ? "SUCCESS" : "FAILURE";
        }
    }
}
