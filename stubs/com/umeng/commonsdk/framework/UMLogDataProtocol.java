// Stand-in for the Umeng analytics SDK's work event receiver interface.
package com.umeng.commonsdk.framework;

public interface UMLogDataProtocol {
    void workEvent(Object obj, int eventId);
}
