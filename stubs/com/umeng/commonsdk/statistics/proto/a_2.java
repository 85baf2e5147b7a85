// Stand-in for an analytics struct of the Umeng analytics SDK (obfuscated name): its fields, set
// flags, validation and descriptors; it reads and writes through SchemeStruct.
package com.umeng.commonsdk.statistics.proto;

import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.dh;

import java.util.Objects;

public final class a_2 extends SchemeStruct {
    private static final dh STRUCT_DESC = new dh("a_2");
    private static final cw A_FIELD_DESC = new cw("a", (byte) 11, (short) 1);
    private static final cw B_FIELD_DESC = new cw("b", (byte) 11, (short) 2);
    private static final cw C_FIELD_DESC = new cw("c", (byte) 11, (short) 3);
    private static final cw D_FIELD_DESC = new cw("ts", (byte) 10, (short) 4);

    public String a;
    public String b;
    public String c;
    public long d;
    private boolean aIsSet;
    private boolean bIsSet;
    private boolean cIsSet;
    private boolean dIsSet;

    /**
     * Clearing the flag here leaves the string in a as it is, whereas Thrift-generated code sets
     * an object field to null when its set flag is cleared.
     */
    public void a(boolean set) {
        aIsSet = set;
    }

    public void b(boolean set) {
        bIsSet = set;
    }

    public boolean g() {
        return bIsSet;
    }

    public void c(boolean set) {
        cIsSet = set;
    }

    public void d(boolean set) {
        dIsSet = set;
    }

    public boolean m() {
        return dIsSet;
    }

    /** Every required field is a primitive, checked when read. */
    public void n() throws ci {
    }

    public static dh o() {
        return STRUCT_DESC;
    }

    public static cw p() {
        return A_FIELD_DESC;
    }

    public static cw q() {
        return B_FIELD_DESC;
    }

    public static cw r() {
        return C_FIELD_DESC;
    }

    public static cw s() {
        return D_FIELD_DESC;
    }

    public a_2() {
        super(2);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a_2)) {
            return false;
        }
        a_2 that = (a_2) other;
        return Objects.equals(a, that.a) && Objects.equals(b, that.b) && Objects.equals(c, that.c) && d == that.d;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d);
    }
}
