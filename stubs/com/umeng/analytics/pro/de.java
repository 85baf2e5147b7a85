// Stand-in for the Thrift protocol utilities embedded in the Umeng analytics SDK (obfuscated
// name): skips a field through libthrift.
package com.umeng.analytics.pro;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public final class de {
    private de() {
    }

    public static void a(db iprot, byte type) throws ci {
        try {
            TProtocolUtil.skip(iprot.protocol, type);
        } catch (TException e) {
            throw new ci(e);
        }
    }
}
