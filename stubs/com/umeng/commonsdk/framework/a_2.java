// Stand-in for the Umeng analytics SDK's log sender actions (obfuscated name): each logs what it
// does; f() is the lock the sender takes.
package com.umeng.commonsdk.framework;

import android.util.Log;

import java.util.concurrent.locks.ReentrantLock;

public final class a_2 {
    private static final ReentrantLock lock = new ReentrantLock();

    private a_2() {
    }

    public static ReentrantLock f() {
        return lock;
    }

    public static void g() {
        Log.i("UMFramework", "g: process next, locked " + lock.isHeldByCurrentThread());
    }

    public static void h() {
        Log.i("UMFramework", "h: quit");
    }

    public static void i() {
        Log.i("UMFramework", "i: send");
    }
}
