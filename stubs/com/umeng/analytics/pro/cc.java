// Stand-in for the Thrift struct interface embedded in the Umeng analytics SDK (obfuscated name).
package com.umeng.analytics.pro;

public interface cc {
    void read(db iprot) throws ci;

    void write(db oprot) throws ci;
}
