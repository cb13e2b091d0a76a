package com.daltedex.smartdialer.login;

import android.content.Context;

import com.account.sdk.AccountSdk;
import com.daltedex.smartdialer.init.InitApp;

import rx.functions.Action1;

public class LoginChecker {
    public static boolean isLogined() {
        return AccountSdk.isSignedIn(InitApp.getAppContext());
    }

    /** True when signed in; else asks the sign-in service and answers false. */
    public static boolean isNext(Context context) {
        if (isLogined()) {
            return true;
        }
        AccountSdk.signIn(context);
        return false;
    }

    /** Runs action when signed in; else asks the sign-in service. */
    public static void next(Context context, Action1<Void> action) {
        if (isNext(context)) {
            action.call(null);
        }
    }
}
