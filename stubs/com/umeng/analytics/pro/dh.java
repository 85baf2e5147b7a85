// Stand-in for the Thrift struct descriptor embedded in the Umeng analytics SDK (obfuscated name).
package com.umeng.analytics.pro;

public final class dh {
    public final String a;

    public dh(String name) {
        this.a = name;
    }
}
