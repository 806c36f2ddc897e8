/*
 * An ApiCallback that overrides nothing, so it keeps the base handlers unchanged.
 */
package com.miretix;

public final class DefaultApiCallback extends ApiCallback {}
