// Stand-in for the Thrift standard scheme base embedded in the Umeng analytics SDK (obfuscated
// name).
package com.umeng.analytics.pro;

public abstract class dl implements dj {
    @Override
    public abstract void a(db oprot, cc struct) throws ci;

    @Override
    public abstract void b(db iprot, cc struct) throws ci;
}
