// Stand-in for the Thrift field header embedded in the Umeng analytics SDK (obfuscated name):
// name, type b and id c.
package com.umeng.analytics.pro;

public final class cw {
    public final String a;
    public final byte b;
    public final short c;

    public cw(String name, byte type, short id) {
        this.a = name;
        this.b = type;
        this.c = id;
    }
}
