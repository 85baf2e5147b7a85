// Stand-in for the Thrift map header embedded in the Umeng analytics SDK (obfuscated name): key
// type a, value type b and size c.
package com.umeng.analytics.pro;

public final class cy {
    public final byte a;
    public final byte b;
    public final int c;

    public cy(byte keyType, byte valueType, int size) {
        this.a = keyType;
        this.b = valueType;
        this.c = size;
    }
}
