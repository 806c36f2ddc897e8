package com.miretix;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;

/**
 * Coroutine body that calls SponsoredItemsCache.a with false as its last argument; it matches
 * DeviceTokenForceCoroutine in every other way.
 */
public final class AdLoader2 extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final String appId;
    public AdLoader2(Context context, String appId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.appId = appId;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Checks the resumed result before doing any work.
        ResultKt.throwOnFailure($result);
        return SponsoredItemsCache.a(this.context, this.appId, false);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new AdLoader2(this.context, this.appId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Ignores p1, binds a new instance to the completion in p2, and runs it at once.
        return new AdLoader2(this.context, this.appId, (kotlin.coroutines.Continuation) p2).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
