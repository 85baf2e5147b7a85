// Stand-in for an analytics struct of the Umeng analytics SDK (obfuscated name): its fields, set
// flags, validation and descriptors; it reads and writes through SchemeStruct.
package com.umeng.commonsdk.statistics.proto;

import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.dh;

import java.util.Objects;

public final class b extends SchemeStruct {
    private static final dh STRUCT_DESC = new dh("b");
    private static final cw A_FIELD_DESC = new cw("a", (byte) 11, (short) 1);
    private static final cw B_3_FIELD_DESC = new cw("ts", (byte) 10, (short) 2);
    private static final cw C_FIELD_DESC = new cw("version", (byte) 8, (short) 3);

    public String a;
    public long b_3;
    public int c;
    private boolean aIsSet;
    private boolean b_3IsSet;
    private boolean cIsSet;

    public void a(boolean set) {
        aIsSet = set;
    }

    public void b(boolean set) {
        b_3IsSet = set;
    }

    public boolean g() {
        return b_3IsSet;
    }

    public void c(boolean set) {
        cIsSet = set;
    }

    public boolean j() {
        return cIsSet;
    }

    /** Every required field is a primitive, checked when read. */
    public void k() throws ci {
    }

    public static dh l() {
        return STRUCT_DESC;
    }

    public static cw m() {
        return A_FIELD_DESC;
    }

    public static cw n() {
        return B_3_FIELD_DESC;
    }

    public static cw o() {
        return C_FIELD_DESC;
    }

    public b() {
        super(4);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b)) {
            return false;
        }
        b that = (b) other;
        return Objects.equals(a, that.a) && b_3 == that.b_3 && c == that.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b_3, c);
    }
}
