package com.miretix;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

/**
 * Same as AdLoader except that it passes true as the last argument to SponsoredItemsCache.loadPage.
 */
public final class DeviceTokenForceCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final String adUnitId;
    public DeviceTokenForceCoroutine(Context context, String adUnitId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.adUnitId = adUnitId;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        return SponsoredItemsCache.loadPage(this.context, this.adUnitId, true);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DeviceTokenForceCoroutine(this.context, this.adUnitId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Ignores the scope, binds a new instance to the completion, and runs it at once.
        return new DeviceTokenForceCoroutine(this.context, this.adUnitId, (kotlin.coroutines.Continuation) completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
