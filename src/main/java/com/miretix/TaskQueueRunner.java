package com.miretix;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskQueueRunner {

    /**
     * Concurrent queue, so tasks can be added from any thread, even while a drain is running.
     */
    public final ConcurrentLinkedQueue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();

    static {
        new HashSet<>(Arrays.asList("addUserProperty()"));
    }

    public ExecutorService executor;

    public TaskQueueRunner() {
        new AtomicLong();
    }

    /**
     * Runs the queued tasks one by one on a single-thread executor,
     * waiting at most 2 seconds for each of them.
     */
    public final void drainPending() {
        // An executor is created only when there is work to run.
        if(!pendingTasks.isEmpty()) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory());
            while (!pendingTasks.isEmpty()) {
                try {
                    // A task that throws, is interrupted or exceeds 2 seconds is skipped. A
                    // timed-out task keeps running, and the next one waits behind it on the single
                    // thread.
                    executor.submit(pendingTasks.poll()).get(2, TimeUnit.SECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                }
            }
            // The thread ends once the tasks handed to it are done.
            executor.shutdown();
        }
    }
}
