// Stand-in for the Thrift scheme interface embedded in the Umeng analytics SDK (obfuscated name):
// a writes a struct, b reads one.
package com.umeng.analytics.pro;

public interface dj {
    void a(db oprot, cc struct) throws ci;

    void b(db iprot, cc struct) throws ci;
}
