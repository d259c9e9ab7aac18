package iq.ixnolio.smartschools.extra;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's executors, one for each kind of work: database and file work (diskIO), image
 * compression before uploads (compressorThread) and work that must touch views (mainThread).
 * di/AppModule builds the single instance that repositories and view models get.
 */
public class AppExecutors {

    private final Executor diskIO;
    private final Executor compressorThread;
    private final Executor mainThread;

    public AppExecutors(Executor diskIO, Executor compressorThread, Executor mainThread) {
        this.diskIO = diskIO;
        this.compressorThread = compressorThread;
        this.mainThread = mainThread;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    public Executor getCompressorThread() {
        return compressorThread;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    /**
     * Runs tasks one at a time, in the order given, on one background thread that every instance
     * shares; so work handed to a new instance still runs after work handed to an earlier one.
     */
    public static class DiskIOThreadExecutor implements Executor {

        private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();

        @Override
        public void execute(Runnable command) {
            DISK_IO.execute(command);
        }
    }

    /**
     * Posts tasks to the main (UI) thread.
     */
    public static class MainThreadExecutor implements Executor {

        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
