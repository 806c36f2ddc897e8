/*
 * Wraps a single payload string in an immutable holder.
 */
package com.miretix;

public final class PayloadHolder {
    public final String payload;

    public PayloadHolder(String payload) {
        super();
        this.payload = payload;
    }
}
