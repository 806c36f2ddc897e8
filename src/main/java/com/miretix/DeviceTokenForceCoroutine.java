package com.miretix;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

/**
 * Same as AdLoader2 except that it passes true as the last argument to SponsoredItemsCache.a.
 */
public final class DeviceTokenForceCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final String appId;
    public DeviceTokenForceCoroutine(Context context, String appId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.appId = appId;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        return SponsoredItemsCache.a(this.context, this.appId, true);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DeviceTokenForceCoroutine(this.context, this.appId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Ignores p1, binds a new instance to the completion in p2, and runs it at once.
        return new DeviceTokenForceCoroutine(this.context, this.appId, (kotlin.coroutines.Continuation) p2).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
