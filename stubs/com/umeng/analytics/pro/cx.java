// Stand-in for the Thrift list header embedded in the Umeng analytics SDK (obfuscated name):
// element type a and size b.
package com.umeng.analytics.pro;

public final class cx {
    public final byte a;
    public final int b;

    public cx(byte elementType, int size) {
        this.a = elementType;
        this.b = size;
    }
}
