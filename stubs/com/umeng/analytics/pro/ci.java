// Stand-in for the Thrift exception embedded in the Umeng analytics SDK (obfuscated name).
package com.umeng.analytics.pro;

public class ci extends Exception {
    public ci(String message) {
        super(message);
    }

    public ci(Throwable cause) {
        super(cause);
    }
}
