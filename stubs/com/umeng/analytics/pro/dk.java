// Stand-in for the Thrift scheme factory interface embedded in the Umeng analytics SDK (obfuscated
// name).
package com.umeng.analytics.pro;

public interface dk {
    dj b();
}
