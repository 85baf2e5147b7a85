/*
 * Reads and writes six struct types over a field-tagged protocol, chosen by schemeType: 0 is
 * Response, 1 a_2, 2 b, 3 c, 4 d_2, and any other value e. Reading with b loops over field headers
 * until one with type code 0 arrives, stores each field whose id and type code match, and then
 * checks that the required fields are present. Writing with a first runs the struct's own check,
 * then emits the struct descriptor and each present field followed by c(), and finishes with d()
 * and b(). Nested structs, lists and maps are handed to the element types' own read and write. The
 * typed constructors ignore their argument and only select a schemeType.
 */
package app.protocol;

import com.umeng.analytics.pro.cc;
import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.cx;
import com.umeng.analytics.pro.cy;
import com.umeng.analytics.pro.db;
import com.umeng.analytics.pro.dc;
import com.umeng.analytics.pro.de;
import com.umeng.analytics.pro.dl;
import com.umeng.commonsdk.statistics.proto.Response;
import com.umeng.commonsdk.statistics.proto.a_2;
import com.umeng.commonsdk.statistics.proto.b;
import com.umeng.commonsdk.statistics.proto.c;
import com.umeng.commonsdk.statistics.proto.d_2;
import com.umeng.commonsdk.statistics.proto.e;
import app.format.MessageFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Both b and a branch on schemeType on every call and cast struct to the matching type, so a
 * struct of another type fails with a ClassCastException.
 */
public final class StructScheme extends dl {
    // Selects which struct type this scheme reads and writes
    public int schemeType;

    /**
     * The no-argument form selects Response, type 0.
     */
    public StructScheme() {
        this(0);
    }

    /**
     * Each typed constructor ignores its argument, which may be null, and only picks the overload:
     * MessageFormatter gives 2, SessionScheme 3, EnvelopeScheme 4 and ReportScheme 5.
     */
    public StructScheme(MessageFormatter messageFormatter) {
        this(2);
    }

    public StructScheme(SessionScheme sessionScheme) {
        this(3);
    }

    public StructScheme(EnvelopeScheme envelopeScheme) {
        this(4);
    }

    /**
     * Type 5 has no case of its own, so both b and a treat it as the default e struct.
     */
    public StructScheme(ReportScheme reportScheme) {
        this(5);
    }

    /**
     * Fills struct in place from iprot. Each branch calls j() first and then pulls field headers
     * with l(), where field.b is the type code and field.c the id. A header with type code 0 ends
     * the loop: k() is called, the required fields are checked, and the method returns or throws
     * dc.
     */
    @Override
    public final void b(db iprot, cc struct) throws ci {
        switch (schemeType) {
            case 0: {
                // For Response, id 1 with type 8 is resp_code, id 2 with type 11 is msg, and id 3
                // with type 12 is a nested imprint struct.
                Response response = (Response) struct;
                iprot.j();
                while (true) {
                    cw field = iprot.l();
                    byte fieldType = field.b;
                    if (fieldType != 0) {
                        short fieldId = field.c;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                if (fieldId != 3) {
                                    // An unknown id, or a known id with an unexpected type code,
                                    // is not stored and goes to de.a with that code. For example,
                                    // a msg sent as type 8 leaves msg unset.
                                    de.a(iprot, fieldType);
                                } else if (fieldType == 12) {
                                    //  解析 imprint
                                    response.imprint = new d_2();
                                    // A new d_2 is allocated for each occurrence, so a repeated id
                                    // 3 replaces the earlier imprint rather than adding to it.
                                    response.imprint.read(iprot);
                                    response.setImprintIsSet(true);
                                } else {
                                    de.a(iprot, fieldType);
                                }
                            } else if (fieldType == 11) {
                                //  解析 msg
                                response.msg = iprot.z();
                                response.setMsgIsSet(true);
                            } else {
                                de.a(iprot, fieldType);
                            }
                        } else if (fieldType == 8) {
                            //  解析 resp_code
                            response.resp_code = iprot.w();
                            response.setResp_codeIsSet(true);
                        } else {
                            de.a(iprot, fieldType);
                        }
                    } else {
                        iprot.k();
                        // Only resp_code is required. Its is-set flag decides, not its value, so a
                        // resp_code of 0 on the wire still passes.
                        if (response.isSetResp_code()) {
                            response.validate();
                            return;
                        }
                        throw new dc("Required field 'resp_code' was not found in serialized data! Struct: " + toString());
                    }
                    // m() follows every field before the next header is read, including fields
                    // passed to de.a.
                    iprot.m();
                }
            }
            case 1: {
                // For a_2, ids 1 to 3 with type 11 fill a, b and c, and id 4 with type 10 fills d.
                // At the end m() must return true or dc is thrown naming ts. n() then runs, the
                // same method a calls before writing.
                a_2 info = (a_2) struct;
                iprot.j();
                while (true) {
                    cw field = iprot.l();
                    byte fieldType = field.b;
                    if (fieldType != 0) {
                        short fieldId = field.c;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                if (fieldId != 3) {
                                    if (fieldId != 4) {
                                        de.a(iprot, fieldType);
                                    } else if (fieldType == 10) {
                                        info.d = iprot.x();
                                        info.d(true);
                                    } else {
                                        de.a(iprot, fieldType);
                                    }
                                } else if (fieldType == 11) {
                                    info.c = iprot.z();
                                    info.c(true);
                                } else {
                                    de.a(iprot, fieldType);
                                }
                            } else if (fieldType == 11) {
                                info.b = iprot.z();
                                info.b(true);
                            } else {
                                de.a(iprot, fieldType);
                            }
                        } else if (fieldType == 11) {
                            info.a = iprot.z();
                            info.a(true);
                        } else {
                            de.a(iprot, fieldType);
                        }
                    } else {
                        iprot.k();
                        if (info.m()) {
                            info.n();
                            return;
                        }
                        throw new dc("Required field 'ts' was not found in serialized data! Struct: " + toString());
                    }
                    iprot.m();
                }
            }
            case 2: {
                // For b, id 1 with type 11 goes into a, id 2 with type 10 into b_3, and id 3 with
                // type 8 into c. Both g() and j() must hold at the end. g() is checked first, so a
                // record missing both reports ts.
                b record = (b) struct;
                iprot.j();
                while (true) {
                    cw field = iprot.l();
                    byte fieldType = field.b;
                    if (fieldType != 0) {
                        short fieldId = field.c;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                if (fieldId != 3) {
                                    de.a(iprot, fieldType);
                                } else if (fieldType == 8) {
                                    record.c = iprot.w();
                                    record.c(true);
                                } else {
                                    de.a(iprot, fieldType);
                                }
                            } else if (fieldType == 10) {
                                record.b_3 = iprot.x();
                                record.b(true);
                            } else {
                                de.a(iprot, fieldType);
                            }
                        } else if (fieldType == 11) {
                            record.a = iprot.z();
                            record.a(true);
                        } else {
                            de.a(iprot, fieldType);
                        }
                    } else {
                        iprot.k();
                        if (!record.g()) {
                            throw new dc("Required field 'ts' was not found in serialized data! Struct: " + toString());
                        } else if (record.j()) {
                            record.k();
                            return;
                        } else {
                            throw new dc("Required field 'version' was not found in serialized data! Struct: " + toString());
                        }
                    }
                    iprot.m();
                }
            }
            case 3: {
                // For c, id 1 is a map (type 13), id 2 a list (type 15), and id 3 a type 11 value
                // in c_3. No field is required, and only n() runs at the end, so a struct with no
                // fields decodes with everything unset.
                c batch = (c) struct;
                iprot.j();
                while (true) {
                    cw field = iprot.l();
                    byte fieldType = field.b;
                    if (fieldType != 0) {
                        short fieldId = field.c;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                if (fieldId != 3) {
                                    de.a(iprot, fieldType);
                                } else if (fieldType == 11) {
                                    batch.c_3 = iprot.z();
                                    batch.c(true);
                                } else {
                                    de.a(iprot, fieldType);
                                }
                            } else if (fieldType == 15) {
                                // The list header's b is the element count. Each element is read
                                // into a new a_2 and appended in wire order.
                                cx cx1 = iprot.p();
                                batch.b = new ArrayList(cx1.b);
                                for (int i = 0; i < cx1.b; i++) {
                                    a_2 info = new a_2();
                                    info.read(iprot);
                                    batch.b.add(info);
                                }
                                iprot.q();
                                // Even a zero-length list sets b to an empty list and flags it,
                                // unlike an absent field, which leaves b untouched.
                                batch.b(true);
                            } else {
                                de.a(iprot, fieldType);
                            }
                        } else if (fieldType == 13) {
                            // The map header's c is the entry count. Each entry is a String key
                            // from z() followed by a b struct read in place. Capacity is twice the
                            // count, so 3 entries give new HashMap(6). A repeated key keeps only
                            // the last value read.
                            cy cy1 = iprot.n();
                            batch.a = new HashMap(cy1.c * 2);
                            for (int i = 0; i < cy1.c; i++) {
                                String key = iprot.z();
                                b trace = new b();
                                trace.read(iprot);
                                batch.a.put(key, trace);
                            }
                            iprot.o();
                            batch.a(true);
                        } else {
                            de.a(iprot, fieldType);
                        }
                    } else {
                        iprot.k();
                        batch.n();
                        return;
                    }
                    iprot.m();
                }
            }
            case 4: {
                // For d_2, id 1 is a map from String to e, id 2 with type 8 goes into b, and id 3
                // with type 11 into c. Only h() is checked at the end, and a failure is reported
                // as a missing version.
                d_2 data = (d_2) struct;
                iprot.j();
                while (true) {
                    cw field = iprot.l();
                    byte fieldType = field.b;
                    if (fieldType != 0) {
                        short fieldId = field.c;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                if (fieldId != 3) {
                                    de.a(iprot, fieldType);
                                } else if (fieldType == 11) {
                                    data.c = iprot.z();
                                    data.c(true);
                                } else {
                                    de.a(iprot, fieldType);
                                }
                            } else if (fieldType == 8) {
                                data.b = iprot.w();
                                data.b(true);
                            } else {
                                de.a(iprot, fieldType);
                            }
                        } else if (fieldType == 13) {
                            cy cy1 = iprot.n();
                            // This follows the same map pattern as c, with e values built fresh
                            // for each entry.
                            data.a = new HashMap(cy1.c * 2);
                            for (int i = 0; i < cy1.c; i++) {
                                String key = iprot.z();
                                e event = new e();
                                event.read(iprot);
                                data.a.put(key, event);
                            }
                            iprot.o();
                            data.a(true);
                        } else {
                            de.a(iprot, fieldType);
                        }
                    } else {
                        iprot.k();
                        if (data.h()) {
                            data.l();
                            return;
                        }
                        throw new dc("Required field 'version' was not found in serialized data! Struct: " + toString());
                    }
                    iprot.m();
                }
            }
            default: {
                // The default case covers type 5 and any other unlisted value and decodes e. Id 1
                // with type 11 goes into a, id 2 with type 10 into b, and id 3 with type 11 into
                // c. There is no required-field check before k().
                e event = (e) struct;
                iprot.j();
                while (true) {
                    cw field = iprot.l();
                    byte fieldType = field.b;
                    if (fieldType != 0) {
                        short fieldId = field.c;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                if (fieldId != 3) {
                                    de.a(iprot, fieldType);
                                } else if (fieldType == 11) {
                                    event.c = iprot.z();
                                    event.c(true);
                                } else {
                                    de.a(iprot, fieldType);
                                }
                            } else if (fieldType == 10) {
                                event.b = iprot.x();
                                event.b(true);
                            } else {
                                de.a(iprot, fieldType);
                            }
                        } else if (fieldType == 11) {
                            event.a = iprot.z();
                            event.a(true);
                        } else {
                            de.a(iprot, fieldType);
                        }
                    } else {
                        iprot.k();
                        event.k();
                        return;
                    }
                    iprot.m();
                }
            }
        }
    }

    /**
     * Accepts any int. Values outside 0 to 4 all decode and encode as e.
     */
    public StructScheme(int i) {
        super();
        this.schemeType = i;
    }

    /**
     * Writes struct to oprot in id order. Each branch first calls the same check b calls after
     * reading (validate, n, k or l), so a failing check stops the write before the struct
     * descriptor. Every field is emitted as its descriptor, then the value, then c().
     */
    @Override
    public final void a(db oprot, cc struct) throws ci {
        int i = schemeType;
        if (i == 0) {
            Response response = (Response) struct;
            response.validate();
            oprot.a(Response.STRUCT_DESC);
            oprot.a(Response.RESP_CODE_FIELD_DESC);
            // resp_code is written unconditionally, after validate has run.
            oprot.a(response.resp_code);
            oprot.c();
            // Optional fields need both a non-null value and their is-set flag, so a msg that is
            // flagged but null is skipped.
            if (response.msg != null && response.isSetMsg()) {
                oprot.a(Response.MSG_FIELD_DESC);
                oprot.a(response.msg);
                oprot.c();
            }
            if (response.imprint != null && response.isSetImprint()) {
                oprot.a(Response.IMPRINT_FIELD_DESC);
                response.imprint.write(oprot);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        } else if (i == 1) {
            a_2 info = (a_2) struct;
            info.n();
            // a and c are written whenever they are non-null, but b also needs g().
            oprot.a(a_2.o());
            if (info.a != null) {
                oprot.a(a_2.p());
                oprot.a(info.a);
                oprot.c();
            }
            if (info.b != null && info.g()) {
                oprot.a(a_2.q());
                oprot.a(info.b);
                oprot.c();
            }
            if (info.c != null) {
                oprot.a(a_2.r());
                oprot.a(info.c);
                oprot.c();
            }
            // d is written unconditionally.
            oprot.a(a_2.s());
            oprot.a(info.d);
            oprot.c();
            oprot.d();
            oprot.b();
        } else if (i == 2) {
            b record = (b) struct;
            record.k();
            oprot.a(b.l());
            if (record.a != null) {
                oprot.a(b.m());
                oprot.a(record.a);
                oprot.c();
            }
            // b_3 and c are written without checking their flags, so every b record carries ids 2
            // and 3.
            oprot.a(b.n());
            oprot.a(record.b_3);
            oprot.c();
            oprot.a(b.o());
            oprot.a(record.c);
            oprot.c();
            oprot.d();
            oprot.b();
        } else if (i == 3) {
            c batch = (c) struct;
            batch.n();
            oprot.a(c.o());
            if (batch.a != null) {
                oprot.a(c.p());
                // The map header gives type code 11 for keys, 12 for values, and the size, which
                // are the codes the reader expects. Entries follow in the map's iteration order,
                // each key then its b struct, and e() is called before c().
                oprot.a(new cy((byte) 11, (byte) 12, batch.a.size()));
                for (Map.Entry<String, b> entry : batch.a.entrySet()) {
                    oprot.a(entry.getKey());
                    entry.getValue().write(oprot);
                }
                oprot.e();
                oprot.c();
            }
            if (batch.b != null && batch.j()) {
                oprot.a(c.q());
                // The list header gives element type 12 and the size. Elements are written in list
                // order, and f() follows them.
                oprot.a(new cx((byte) 12, batch.b.size()));
                for (a_2 info2 : batch.b) {
                    info2.write(oprot);
                }
                oprot.f();
                oprot.c();
            }
            // c_3 needs both a non-null value and m() to be written.
            if (batch.c_3 != null && batch.m()) {
                oprot.a(c.r());
                oprot.a(batch.c_3);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        } else if (i == 4) {
            d_2 data = (d_2) struct;
            data.l();
            oprot.a(d_2.m());
            if (data.a != null) {
                oprot.a(d_2.n());
                oprot.a(new cy((byte) 11, (byte) 12, data.a.size()));
                for (Map.Entry<String, e> entry2 : data.a.entrySet()) {
                    oprot.a(entry2.getKey());
                    entry2.getValue().write(oprot);
                }
                oprot.e();
                oprot.c();
            }
            // d_2 always writes b, while the map and c are written only when non-null.
            oprot.a(d_2.o());
            oprot.a(data.b);
            oprot.c();
            if (data.c != null) {
                oprot.a(d_2.p());
                oprot.a(data.c);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        } else {
            e event = (e) struct;
            event.k();
            oprot.a(e.l());
            // For e, a needs d(), b needs only g(), and c needs j() plus a non-null value. An e
            // with nothing set writes only the descriptor and the closing calls.
            if (event.a != null && event.d()) {
                oprot.a(e.m());
                oprot.a(event.a);
                oprot.c();
            }
            if (event.g()) {
                oprot.a(e.n());
                oprot.a(event.b);
                oprot.c();
            }
            if (event.c != null && event.j()) {
                oprot.a(e.o());
                oprot.a(event.c);
                oprot.c();
            }
            oprot.d();
            oprot.b();
        }
    }

    /**
     * Selects type 1, a_2. Callers pass a cast null so that this overload is chosen over the other
     * single-argument constructors.
     */
    public StructScheme(Object obj) {
        this(1);
    }

}
