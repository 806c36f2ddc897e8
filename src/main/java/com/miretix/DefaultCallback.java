/*
 * ApiCallback subclass that adds nothing and keeps all inherited response handling.
 */
package com.miretix;

public final class DefaultCallback extends ApiCallback {
    public DefaultCallback() {
        super();
    }
}
