// Stand-in for an analytics struct of the Umeng analytics SDK (obfuscated name): its fields, set
// flags, validation and descriptors; it reads and writes through SchemeStruct.
package com.umeng.commonsdk.statistics.proto;

import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.dh;

import java.util.Objects;

public final class e extends SchemeStruct {
    private static final dh STRUCT_DESC = new dh("e");
    private static final cw A_FIELD_DESC = new cw("a", (byte) 11, (short) 1);
    private static final cw B_FIELD_DESC = new cw("b", (byte) 10, (short) 2);
    private static final cw C_FIELD_DESC = new cw("c", (byte) 11, (short) 3);

    public String a;
    public long b;
    public String c;
    private boolean aIsSet;
    private boolean bIsSet;
    private boolean cIsSet;

    /**
     * Thrift-generated code nulls a when this flag is cleared and has d() test a for null; here
     * d() reports only this flag, whatever a holds.
     */
    public void a(boolean set) {
        aIsSet = set;
    }

    public boolean d() {
        return aIsSet;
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
        return B_FIELD_DESC;
    }

    public static cw o() {
        return C_FIELD_DESC;
    }

    public e() {
        super(10);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e)) {
            return false;
        }
        e that = (e) other;
        return Objects.equals(a, that.a) && b == that.b && Objects.equals(c, that.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
