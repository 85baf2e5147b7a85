// Stand-in for the Umeng analytics SDK's stateless sender actions (obfuscated name): each logs.
package com.umeng.commonsdk.stateless;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void e() {
        Log.i("UMStateless", "e");
    }

    public static void f() {
        Log.i("UMStateless", "f");
    }

    public static void g() {
        Log.i("UMStateless", "g");
    }

    public static void h() {
        Log.i("UMStateless", "h");
    }
}
