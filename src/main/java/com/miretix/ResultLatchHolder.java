/*
 * Pairs a raw ArrayList of results with a CountDownLatch so both travel together as one object.
 */
package com.miretix;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class ResultLatchHolder {

    public final ArrayList results;
    public final CountDownLatch latch;

    public ResultLatchHolder(ArrayList results, CountDownLatch latch) {
        this.results = results;
        this.latch = latch;
    }
}
