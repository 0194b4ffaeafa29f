// Stand-in for androidx.work.WorkManager (served only from Google's Maven). One instance per
// running application: a new application (a new test) gets a new instance, and the old one's
// pending work is dropped with it. enqueue() runs each request's worker once, after its initial
// delay, on a background thread: the worker is built through its (Context, WorkerParameters)
// constructor and its doWork() is called. runPendingWork() runs what is still waiting at once, for
// a caller that cannot wait out the delay. Work is kept in memory only, so it does not outlive the
// process.
package androidx.work;

import android.app.ActivityThread;
import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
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
    /** Requests whose delay has not run out yet. */
    private final Map<WorkRequest, ScheduledFuture<?>> pending = new LinkedHashMap<>();

    private WorkManager(Application application) {
        this.application = application;
    }

    /**
     * @throws IllegalStateException when no application is running yet
     */
    public static synchronized WorkManager getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("WorkManager is not initialized: no application is running");
        }
        if (instance == null || instance.application != application) {
            if (instance != null) {
                instance.executor.shutdownNow();
            }
            instance = new WorkManager(application);
        }
        return instance;
    }

    /** Work enqueued after the application has been replaced is dropped with it. */
    public synchronized void enqueue(WorkRequest request) {
        if (executor.isShutdown()) {
            Log.w(TAG, "Work " + request.getId() + " dropped: its application is gone");
            return;
        }
        pending.put(request, executor.schedule(() -> {
            synchronized (this) {
                pending.remove(request);
            }
            run(request);
        }, request.getInitialDelayMillis(), TimeUnit.MILLISECONDS));
    }

    /**
     * Runs every request still waiting for its delay now, one after another on the WorkManager
     * thread, and returns once they have finished.
     *
     * @return how many requests were run
     */
    public int runPendingWork() {
        List<WorkRequest> due = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<WorkRequest, ScheduledFuture<?>> entry : pending.entrySet()) {
                if (entry.getValue().cancel(false)) {
                    due.add(entry.getKey());
                }
            }
            pending.keySet().removeAll(due);
        }
        for (WorkRequest request : due) {
            try {
                executor.submit(() -> run(request)).get();
            } catch (ExecutionException e) {
                Log.e(TAG, "Work " + request.getId() + " failed", e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return due.size();
    }

    private void run(WorkRequest request) {
        try {
            Worker worker = (Worker) request.getWorkerClass()
                    .getConstructor(android.content.Context.class, WorkerParameters.class)
                    .newInstance(application, new WorkerParameters());
            Log.i(TAG, "Work " + request.getId() + " finished: " + worker.doWork());
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Work " + request.getId() + " failed", e);
        }
    }
}
