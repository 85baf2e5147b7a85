/*
 * Tests the Thrift structs read and written through db. Each sample must come back equal after a
 * write and read through both the binary and the tuple protocol. A missing required field must
 * throw dc, and unknown fields must be skipped. StructSchemeFactory codes must map to a scheme
 * class and type.
 */
package app.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.pro.cc;
import com.umeng.analytics.pro.db;
import com.umeng.analytics.pro.dc;
import com.umeng.analytics.pro.dj;
import com.umeng.commonsdk.statistics.proto.Response;
import com.umeng.commonsdk.statistics.proto.a_2;
import com.umeng.commonsdk.statistics.proto.b;
import com.umeng.commonsdk.statistics.proto.c;
import com.umeng.commonsdk.statistics.proto.d_2;
import com.umeng.commonsdk.statistics.proto.e;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

public class StructSchemeTest {
    private static e event(String name, long time) {
        e event = new e();
        event.a = name;
        event.a(true);
        event.b = time;
        event.b(true);
        return event;
    }

    private static a_2 info(String text, long ts) {
        a_2 info = new a_2();
        info.a = text;
        info.b = text + "-b";
        info.b(true);
        info.d = ts;
        return info;
    }

    /**
     * Six samples: a Response holding an imprint with a map of two events, an info, a record, a
     * batch with a map and a list, the imprint itself and an event.
     */
    private static List<cc> structs() {
        d_2 imprint = new d_2();
        imprint.a = new HashMap<>();
        imprint.a.put("k1", event("x", 1));
        imprint.a.put("k2", event("y", 2));
        imprint.b = 7;
        imprint.c = "sum";
        Response response = new Response();
        response.resp_code = 200;
        response.msg = "ok";
        response.setMsgIsSet(true);
        response.imprint = imprint;
        response.setImprintIsSet(true);
        b record = new b();
        record.a = "trace";
        record.b_3 = 99L;
        record.c = 3;
        c batch = new c();
        batch.a = new HashMap<>();
        batch.a.put("t", record);
        batch.b = Arrays.asList(info("p", 5), info("q", 6));
        batch.b(true);
        batch.c_3 = "tail";
        batch.c(true);
        return Arrays.asList(response, info("i", 4), record, batch, imprint, event("z", 8));
    }

    private static void roundTrip(Function<TMemoryBuffer, TProtocol> protocol) throws Exception {
        for (cc struct : structs()) {
            // TMemoryBuffer grows past 64 bytes, so the size is only a starting capacity.
            TMemoryBuffer buffer = new TMemoryBuffer(64);
            struct.write(new db(protocol.apply(buffer)));
            // Copies are made through the no-argument constructor, so every struct class needs
            // one.
            cc copy = struct.getClass().getDeclaredConstructor().newInstance();
            // Reads from the same buffer with a new protocol, picking up where the write left off.
            copy.read(new db(protocol.apply(buffer)));
            assertEquals(struct, copy);
        }
    }

    @Test
    public void standardSchemeRoundTripsEachStruct() throws Exception {
        roundTrip(TBinaryProtocol::new);
    }

    @Test
    public void tupleSchemeRoundTripsEachStruct() throws Exception {
        roundTrip(TTupleProtocol::new);
    }

    /**
     * Hand-writes a struct with the given field headers, using the string "value" for string
     * fields and the i32 41 otherwise, and returns a db that reads it back.
     */
    private static db fields(TField... fields) throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(64);
        TProtocol out = new TBinaryProtocol(buffer);
        out.writeStructBegin(new TStruct("s"));
        for (TField field : fields) {
            out.writeFieldBegin(field);
            if (field.type == TType.STRING) {
                out.writeString("value");
            } else {
                out.writeI32(41);
            }
            out.writeFieldEnd();
        }
        out.writeFieldStop();
        out.writeStructEnd();
        return new db(new TBinaryProtocol(buffer));
    }

    @Test
    public void missingRequiredFieldFailsAndUnknownFieldIsSkipped() throws Exception {
        // Only field 2 is sent, so resp_code is absent and the read must fail with a message
        // naming it.
        dc missing = assertThrows(dc.class, () -> new Response().read(fields(new TField("msg", TType.STRING, (short) 2))));
        assertTrue(missing.getMessage().startsWith("Required field 'resp_code' was not found in serialized data! Struct: "));
        // Field 2 sent as I32 is expected to leave ts unread.
        dc version = assertThrows(dc.class, () -> new b().read(fields(new TField("ts", TType.I32, (short) 2))));
        assertTrue(version.getMessage().startsWith("Required field 'ts' was not found"));

        e event = new e();
        // Field 9 is unknown and skipped; field 1 fills a; field 2 arrives as a string, so b stays
        // 0 and g() is false.
        event.read(fields(new TField("extra", TType.I32, (short) 9), new TField("a", TType.STRING, (short) 1),
                new TField("b", TType.STRING, (short) 2)));
        assertEquals("value", event.a);
        assertEquals(0L, event.b);
        assertEquals(false, event.g());
    }

    @Test
    public void factoryCodesPickTheSchemeKindAndType() {
        for (int code = -1; code <= 12; code++) {
            dj scheme = new StructSchemeFactory(code).b();
            // Even codes 0 to 10 give StructScheme and odd ones AltStructScheme, both with type
            // code / 2; codes outside 0..10 give AltStructScheme with type 5. Example: 7 gives Alt
            // type 3, and 12 gives Alt type 5.
            boolean standard = code >= 0 && code <= 10 && code % 2 == 0;
            assertEquals(standard ? StructScheme.class : AltStructScheme.class, scheme.getClass());
            int type = standard ? ((StructScheme) scheme).schemeType : ((AltStructScheme) scheme).schemeType;
            assertEquals(code < 0 || code > 10 ? 5 : code / 2, type);
        }
        Supplier<int[]> codes = () -> new int[] {
            new StructSchemeFactory(1, 0).schemeType, new StructSchemeFactory(2, 0).schemeType,
            new StructSchemeFactory(3, (Object) null).schemeType, new StructSchemeFactory(11, (SummaryScheme) null).schemeType,
            new StructSchemeFactory(12, (SummaryScheme) null).schemeType};
        // The two-argument constructors are expected to keep the first argument, except that (2,
        // 0) gives 0 and (12, SummaryScheme) gives 10.
        assertEquals(Arrays.toString(new int[] {1, 0, 3, 11, 10}), Arrays.toString(codes.get()));
    }
}
