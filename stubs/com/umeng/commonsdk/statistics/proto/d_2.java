// Stand-in for an analytics struct of the Umeng analytics SDK (obfuscated name): its fields, set
// flags, validation and descriptors; it reads and writes through SchemeStruct.
package com.umeng.commonsdk.statistics.proto;

import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.dh;
import java.util.List;
import java.util.Map;

import java.util.Objects;

public final class d_2 extends SchemeStruct {
    private static final dh STRUCT_DESC = new dh("d_2");
    private static final cw A_FIELD_DESC = new cw("a", (byte) 13, (short) 1);
    private static final cw B_FIELD_DESC = new cw("version", (byte) 8, (short) 2);
    private static final cw C_FIELD_DESC = new cw("c", (byte) 11, (short) 3);

    public Map<String, e> a;
    public int b;
    public String c;
    private boolean aIsSet;
    private boolean bIsSet;
    private boolean cIsSet;

    public void a(boolean set) {
        aIsSet = set;
    }

    public void b(boolean set) {
        bIsSet = set;
    }

    public boolean h() {
        return bIsSet;
    }

    public void c(boolean set) {
        cIsSet = set;
    }

    /** Every required field is a primitive, checked when read. */
    public void l() throws ci {
    }

    public static dh m() {
        return STRUCT_DESC;
    }

    public static cw n() {
        return A_FIELD_DESC;
    }

    public static cw o() {
        return B_FIELD_DESC;
    }

    public static cw p() {
        return C_FIELD_DESC;
    }

    public d_2() {
        super(8);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof d_2)) {
            return false;
        }
        d_2 that = (d_2) other;
        return Objects.equals(a, that.a) && b == that.b && Objects.equals(c, that.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
