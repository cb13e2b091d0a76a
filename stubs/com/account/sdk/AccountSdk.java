// Stand-in for the account SDK's sign-in (a sign-in service, not rebuilt).
package com.account.sdk;

import android.content.Context;

public final class AccountSdk {
    public static boolean isSignedIn(Context context) {
        return context.getSharedPreferences("account_sdk", Context.MODE_PRIVATE).getBoolean("signed_in", false);
    }

    public static void signIn(Context context) {
        context.getSharedPreferences("account_sdk", Context.MODE_PRIVATE).edit().putBoolean("signed_in", true).apply();
    }
}
