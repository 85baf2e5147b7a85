// Stand-in for the Umeng analytics SDK's advertising id tracker (obfuscated name): the name of its
// preferences file.
package com.umeng.commonsdk.statistics.idtracking;

public final class i_2 {
    public static final String a = "umeng_sp_oaid";

    private i_2() {
    }
}
