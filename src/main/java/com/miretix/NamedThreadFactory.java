/*
 * Every thread it makes gets the same name, mireTix-queue.
 */
package com.miretix;

import java.util.concurrent.ThreadFactory;

/** Names the SDK's queue thread so it can be told apart. */
public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "mireTix-queue");
    }
}
