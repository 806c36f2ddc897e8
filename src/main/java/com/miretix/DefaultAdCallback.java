package com.miretix;

/**
 * Callback that keeps the default success and failure handling of {@link ApiCallback}.
 */
public final class DefaultAdCallback extends ApiCallback {
}
