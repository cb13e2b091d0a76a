// Stand-in for the autotrack library's obfuscated click tracer aspect (not served by any registry).
package com.cloud.autotrack.tracer.aspect;

import android.util.Log;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public Object a(org.aspectj.lang.a joinPoint) {
        Log.i("AutoTrack", "click " + joinPoint);
        return joinPoint.proceed();
    }
}
