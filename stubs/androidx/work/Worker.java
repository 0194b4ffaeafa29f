// Stand-in for androidx.work.Worker (WorkManager is served only from Google's Maven): a worker
// whose doWork() WorkManager runs on its background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {

    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
