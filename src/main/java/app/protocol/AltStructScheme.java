/*
 * Serializes and restores six structs with one class. schemeType is set once by the constructor
 * and picks the struct that both a and b cast to, so a scheme given a struct of another type
 * throws ClassCastException. For each type, a writes to oprot and b reads from iprot in the same
 * field order, and both pass the same bit count to writeBitSet and readBitSet. Nested structs and
 * map or list entries go through their own write and read. Each read ends with one call on the
 * struct after all its fields are in.
 */
package app.protocol;

import com.umeng.analytics.pro.cc;
import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.db;
import com.umeng.analytics.pro.dj;
import com.umeng.commonsdk.statistics.proto.Response;
import com.umeng.commonsdk.statistics.proto.a_2;
import com.umeng.commonsdk.statistics.proto.b;
import com.umeng.commonsdk.statistics.proto.c;
import com.umeng.commonsdk.statistics.proto.d_2;
import com.umeng.commonsdk.statistics.proto.e;
import app.format.MessageFormatter;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The tuple scheme of the six structs that StructScheme reads and writes, with the same types:
 * required fields plainly, then a bit set of the optional fields that are set, then those fields.
 * Maps and lists are written as their size and their entries.
 */
public final class AltStructScheme implements dj {
    /**
     * Values 0 to 4 pick cases 0 to 4. Any other value falls to the default case, including the 5
     * that the EventScheme constructor sets.
     */
    public int schemeType;

    /**
     * Each constructor maps a parameter type to a number: none gives 0, Object 1, MessageFormatter
     * 2, DefaultScheme 3, ProfileScheme 4 and EventScheme 5. The argument itself is never read.
     */
    public AltStructScheme() {
        this(0);
    }

    public AltStructScheme(Object obj) {
        this(1);
    }

    public AltStructScheme(MessageFormatter messageFormatter) {
        this(2);
    }

    public AltStructScheme(DefaultScheme defaultScheme) {
        this(3);
    }

    public AltStructScheme(ProfileScheme profileScheme) {
        this(4);
    }

    public AltStructScheme(EventScheme eventScheme) {
        this(5);
    }

    public AltStructScheme(int i) {
        this.schemeType = i;
    }

    /**
     * Bit i of the result is set[i]. For example, bits(true, false, true) sets bits 0 and 2 and
     * leaves bit 1 clear, and b reads these back with get(0), get(1) and get(2).
     */
    private static BitSet bits(boolean... set) {
        BitSet bits = new BitSet();
        for (int i = 0; i < set.length; i++) {
            bits.set(i, set[i]);
        }
        return bits;
    }

    @Override
    public final void a(db oprot, cc struct) throws ci {
        switch (schemeType) {
            case 0: {
                Response response = (Response) struct;
                oprot.a(response.resp_code);
                // An optional field counts as present only when it is non-null and its set check
                // agrees. The same boolean both sets the flag and guards the write, so flag and
                // data cannot disagree.
                boolean msg = response.msg != null && response.isSetMsg();
                boolean imprint = response.imprint != null && response.isSetImprint();
                // The count 2 must equal the readBitSet(2) in case 0 of b; a different count on
                // either side shifts every later value.
                oprot.writeBitSet(bits(msg, imprint), 2);
                if (msg) {
                    oprot.a(response.msg);
                }
                if (imprint) {
                    // The nested struct writes itself, so its own layout follows inline. b
                    // rebuilds it as a new d_2 and calls its read.
                    response.imprint.write(oprot);
                }
                return;
            }
            case 1: {
                a_2 info = (a_2) struct;
                oprot.a(info.d);
                boolean second = info.b != null && info.g();
                // info.a and info.c need only be non-null, while info.b also needs info.g(). The
                // flags follow the order a, b, c, which the writes below and the reads in case 1
                // of b also follow.
                oprot.writeBitSet(bits(info.a != null, second, info.c != null), 3);
                if (info.a != null) {
                    oprot.a(info.a);
                }
                if (second) {
                    oprot.a(info.b);
                }
                if (info.c != null) {
                    oprot.a(info.c);
                }
                return;
            }
            case 2: {
                b record = (b) struct;
                oprot.a(record.b_3);
                oprot.a(record.c);
                oprot.writeBitSet(bits(record.a != null), 1);
                if (record.a != null) {
                    oprot.a(record.a);
                }
                return;
            }
            case 3: {
                c batch = (c) struct;
                // This type writes no value before its bit set, so the set comes first and b reads
                // it first too.
                boolean list = batch.b != null && batch.j();
                boolean text = batch.c_3 != null && batch.m();
                oprot.writeBitSet(bits(batch.a != null, list, text), 3);
                if (batch.a != null) {
                    // A map goes out as its entry count, then key and struct for each entry. For 2
                    // entries that is 2, key, struct, key, struct.
                    oprot.a(batch.a.size());
                    for (Map.Entry<String, b> entry : batch.a.entrySet()) {
                        oprot.a(entry.getKey());
                        entry.getValue().write(oprot);
                    }
                }
                if (list) {
                    oprot.a(batch.b.size());
                    for (a_2 info : batch.b) {
                        info.write(oprot);
                    }
                }
                if (text) {
                    oprot.a(batch.c_3);
                }
                return;
            }
            case 4: {
                d_2 data = (d_2) struct;
                oprot.a(data.b);
                oprot.writeBitSet(bits(data.a != null, data.c != null), 2);
                if (data.a != null) {
                    oprot.a(data.a.size());
                    for (Map.Entry<String, e> entry : data.a.entrySet()) {
                        oprot.a(entry.getKey());
                        entry.getValue().write(oprot);
                    }
                }
                if (data.c != null) {
                    oprot.a(data.c);
                }
                return;
            }
            default: {
                e event = (e) struct;
                boolean first = event.a != null && event.d();
                boolean third = event.c != null && event.j();
                // The middle flag is event.g() alone, and it also guards the write of event.b,
                // which b reads back with x().
                oprot.writeBitSet(bits(first, event.g(), third), 3);
                if (first) {
                    oprot.a(event.a);
                }
                if (event.g()) {
                    oprot.a(event.b);
                }
                if (third) {
                    oprot.a(event.c);
                }
            }
        }
    }

    @Override
    public final void b(db iprot, cc struct) throws ci {
        switch (schemeType) {
            case 0: {
                Response response = (Response) struct;
                // Values written before the bit set are read first, in the same order, and
                // setResp_codeIsSet(true) is called without checking any flag.
                response.resp_code = iprot.w();
                response.setResp_codeIsSet(true);
                BitSet set = iprot.readBitSet(2);
                if (set.get(0)) {
                    response.msg = iprot.z();
                    response.setMsgIsSet(true);
                }
                if (set.get(1)) {
                    // A fresh d_2 is made before reading, so nothing from an earlier value in the
                    // field carries over.
                    response.imprint = new d_2();
                    response.imprint.read(iprot);
                    response.setImprintIsSet(true);
                }
                response.validate();
                return;
            }
            case 1: {
                a_2 info = (a_2) struct;
                info.d = iprot.x();
                info.d(true);
                BitSet set = iprot.readBitSet(3);
                if (set.get(0)) {
                    info.a = iprot.z();
                    info.a(true);
                }
                if (set.get(1)) {
                    info.b = iprot.z();
                    info.b(true);
                }
                if (set.get(2)) {
                    info.c = iprot.z();
                    info.c(true);
                }
                info.n();
                return;
            }
            case 2: {
                b record = (b) struct;
                record.b_3 = iprot.x();
                record.b(true);
                record.c = iprot.w();
                record.c(true);
                if (iprot.readBitSet(1).get(0)) {
                    record.a = iprot.z();
                    record.a(true);
                }
                record.k();
                return;
            }
            case 3: {
                c batch = (c) struct;
                BitSet set = iprot.readBitSet(3);
                if (set.get(0)) {
                    int size = iprot.w();
                    // A capacity of twice the count keeps the map under HashMap's 0.75 load factor
                    // while it fills. For example, 10 entries ask for 20, which rounds up to 32
                    // with a threshold of 24, so no rehash happens. A negative count makes the
                    // constructor throw IllegalArgumentException, and a repeated key keeps the
                    // last value read.
                    batch.a = new HashMap<>(size * 2);
                    for (int i = 0; i < size; i++) {
                        String key = iprot.z();
                        b trace = new b();
                        trace.read(iprot);
                        batch.a.put(key, trace);
                    }
                    batch.a(true);
                }
                if (set.get(1)) {
                    int size = iprot.w();
                    // The list is sized to the count read and filled in stream order, so element
                    // order matches what a wrote.
                    batch.b = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        a_2 info = new a_2();
                        info.read(iprot);
                        batch.b.add(info);
                    }
                    batch.b(true);
                }
                if (set.get(2)) {
                    batch.c_3 = iprot.z();
                    batch.c(true);
                }
                batch.n();
                return;
            }
            case 4: {
                d_2 data = (d_2) struct;
                data.b = iprot.w();
                data.b(true);
                BitSet set = iprot.readBitSet(2);
                if (set.get(0)) {
                    int size = iprot.w();
                    data.a = new HashMap<>(size * 2);
                    for (int i = 0; i < size; i++) {
                        String key = iprot.z();
                        e event = new e();
                        event.read(iprot);
                        data.a.put(key, event);
                    }
                    data.a(true);
                }
                if (set.get(1)) {
                    data.c = iprot.z();
                    data.c(true);
                }
                data.l();
                return;
            }
            default: {
                e event = (e) struct;
                // As in case 3, the bit set is read first because the default case of a writes
                // nothing before it.
                BitSet set = iprot.readBitSet(3);
                if (set.get(0)) {
                    event.a = iprot.z();
                    event.a(true);
                }
                if (set.get(1)) {
                    event.b = iprot.x();
                    event.b(true);
                }
                if (set.get(2)) {
                    event.c = iprot.z();
                    event.c(true);
                }
                event.k();
            }
        }
    }
}
