// Stand-in for an analytics struct of the Umeng analytics SDK (obfuscated name): its fields, set
// flags, validation and descriptors; it reads and writes through SchemeStruct.
package com.umeng.commonsdk.statistics.proto;

import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.dh;
import java.util.List;
import java.util.Map;

import java.util.Objects;

public final class c extends SchemeStruct {
    private static final dh STRUCT_DESC = new dh("c");
    private static final cw A_FIELD_DESC = new cw("a", (byte) 13, (short) 1);
    private static final cw B_FIELD_DESC = new cw("b", (byte) 15, (short) 2);
    private static final cw C_3_FIELD_DESC = new cw("c", (byte) 11, (short) 3);

    public Map<String, b> a;
    public List<a_2> b;
    public String c_3;
    private boolean aIsSet;
    private boolean bIsSet;
    private boolean c_3IsSet;

    /**
     * Clearing the flag leaves the map in a untouched, unlike Thrift-generated code, which nulls
     * an object field when its set flag is cleared, so a null check and this flag can disagree.
     */
    public void a(boolean set) {
        aIsSet = set;
    }

    public void b(boolean set) {
        bIsSet = set;
    }

    public boolean j() {
        return bIsSet;
    }

    public void c(boolean set) {
        c_3IsSet = set;
    }

    public boolean m() {
        return c_3IsSet;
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
        return C_3_FIELD_DESC;
    }

    public c() {
        super(6);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c)) {
            return false;
        }
        c that = (c) other;
        return Objects.equals(a, that.a) && Objects.equals(b, that.b) && Objects.equals(c_3, that.c_3);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c_3);
    }
}
