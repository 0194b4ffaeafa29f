// Stand-in for androidx.work.WorkManager (served only from Google's Maven). One instance per
// process, bound to the running application. enqueue() runs each request's worker once, after its
// initial delay, on a background thread: the worker is built through its (Context,
// WorkerParameters) constructor and its doWork() is called. Work is kept in memory only, so it does
// not outlive the process.
package androidx.work;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static final String TAG = "WorkManager";
    private static WorkManager instance;

    private final Application application;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Application application) {
        this.application = application;
    }

    /**
     * @throws IllegalStateException when no application is running yet
     */
    public static synchronized WorkManager getInstance() {
        if (instance == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("WorkManager is not initialized: no application is running");
            }
            instance = new WorkManager(application);
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        executor.schedule(() -> run(request), request.getInitialDelayMillis(), TimeUnit.MILLISECONDS);
    }

    private void run(WorkRequest request) {
        try {
            Worker worker = (Worker) request.getWorkerClass()
                    .getConstructor(android.content.Context.class, WorkerParameters.class)
                    .newInstance(application, new WorkerParameters(request.getId()));
            Log.i(TAG, "Work " + request.getId() + " finished: " + worker.doWork());
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Work " + request.getId() + " failed", e);
        }
    }
}
