// Stand-in for the Umeng analytics SDK's imprint pre-process callback interface.
package com.umeng.commonsdk.statistics.internal;

public interface UMImprintPreProcessCallback {
    boolean onPreProcessImprintKey(String key, String value);
}
