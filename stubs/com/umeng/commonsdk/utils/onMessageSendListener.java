// Stand-in for the Umeng analytics SDK's message send listener interface.
package com.umeng.commonsdk.utils;

public interface onMessageSendListener {
    void onMessageSend();
}
