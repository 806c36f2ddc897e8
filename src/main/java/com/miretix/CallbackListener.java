/*
 * An empty interface: it declares no methods, so implementing it adds nothing.
 */
package com.miretix;

public interface CallbackListener {
}
