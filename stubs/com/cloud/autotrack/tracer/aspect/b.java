// Stand-in for the autotrack library's obfuscated click tracer aspect (not served by any registry).
package com.cloud.autotrack.tracer.aspect;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public Object a(ProceedingJoinPoint joinPoint) {
        Log.i("AutoTrack", "click " + joinPoint);
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
