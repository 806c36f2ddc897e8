/*
 * An ApiCallback subclass that adds no behaviour of its own.
 */
package com.miretix;

public final class DefaultTaskHolder extends ApiCallback {
}
