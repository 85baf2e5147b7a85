// Stand-in for the Umeng analytics SDK's advertising id listener interface.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
