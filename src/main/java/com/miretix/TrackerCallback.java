/*
 * Marker interface with no methods; implementers take on no obligations.
 */
package com.miretix;

public interface TrackerCallback {
}
