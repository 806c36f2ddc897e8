package com.miretix;

import Dd.w_2;

import Kd.c_2;

import Ld.m_2;

import android.content.Context;

/**
 * Coroutine body that calls SponsoredItemsCache.a with false as its last argument; it matches
 * DeviceTokenForceCoroutine in every other way.
 */
public final class AdLoader2 extends m_2 implements Ud.p_2 {
    public final Context context;
    public final String appId;
    public AdLoader2(Context context, String appId, Jd.f_2 completion) {
        super(2, completion);
        this.context = context;
        this.appId = appId;
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        c_2.g();
        // Checks the resumed result before doing any work.
        w_2.b($result);
        return SponsoredItemsCache.a(this.context, this.appId, false);
    }

    @Override
    public final Jd.f_2 create(Object value, Jd.f_2 completion) {
        return new AdLoader2(this.context, this.appId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Ignores p1, binds a new instance to the completion in p2, and runs it at once.
        return new AdLoader2(this.context, this.appId, (Jd.f_2) p2).invokeSuspend(Dd.M_2.a);
    }
}
