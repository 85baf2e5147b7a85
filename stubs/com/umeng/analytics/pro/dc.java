// Stand-in for the Thrift protocol exception embedded in the Umeng analytics SDK (obfuscated name).
package com.umeng.analytics.pro;

public class dc extends ci {
    public dc(String message) {
        super(message);
    }
}
