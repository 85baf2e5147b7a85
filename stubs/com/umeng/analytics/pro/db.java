// Stand-in for the Thrift protocol embedded in the Umeng analytics SDK (obfuscated name): each
// call hands on to a libthrift TProtocol.
package com.umeng.analytics.pro;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.TupleScheme;

public final class db {
    public final TProtocol protocol;

    public db(TProtocol protocol) {
        this.protocol = protocol;
    }

    private interface Call<T> {
        T run() throws TException;
    }

    private interface Action {
        void run() throws TException;
    }

    /**
     * Every libthrift TException, protocol errors included, reaches callers as a plain ci holding
     * it as cause, so no dc is thrown here, though Thrift throws its protocol exception for input
     * such as a negative size.
     */
    private static <T> T get(Call<T> call) throws ci {
        try {
            return call.run();
        } catch (TException e) {
            throw new ci(e);
        }
    }

    private static void run(Action action) throws ci {
        get(() -> {
            action.run();
            return null;
        });
    }

    /** True on libthrift's tuple protocol, whose structs take the tuple scheme. */
    public boolean isTuple() {
        return protocol.getScheme() == TupleScheme.class;
    }

    public void j() throws ci {
        run(protocol::readStructBegin);
    }

    public void k() throws ci {
        run(protocol::readStructEnd);
    }

    public cw l() throws ci {
        TField field = get(protocol::readFieldBegin);
        return new cw(field.name, field.type, field.id);
    }

    public void m() throws ci {
        run(protocol::readFieldEnd);
    }

    public cy n() throws ci {
        TMap map = get(protocol::readMapBegin);
        return new cy(map.keyType, map.valueType, map.size);
    }

    public void o() throws ci {
        run(protocol::readMapEnd);
    }

    public cx p() throws ci {
        TList list = get(protocol::readListBegin);
        return new cx(list.elemType, list.size);
    }

    public void q() throws ci {
        run(protocol::readListEnd);
    }

    public int w() throws ci {
        return get(protocol::readI32);
    }

    public long x() throws ci {
        return get(protocol::readI64);
    }

    public String z() throws ci {
        return get(protocol::readString);
    }

    public void a(dh struct) throws ci {
        run(() -> protocol.writeStructBegin(new TStruct(struct.a)));
    }

    public void b() throws ci {
        run(protocol::writeStructEnd);
    }

    public void a(cw field) throws ci {
        run(() -> protocol.writeFieldBegin(new TField(field.a, field.b, field.c)));
    }

    public void c() throws ci {
        run(protocol::writeFieldEnd);
    }

    public void d() throws ci {
        run(protocol::writeFieldStop);
    }

    public void a(int value) throws ci {
        run(() -> protocol.writeI32(value));
    }

    public void a(long value) throws ci {
        run(() -> protocol.writeI64(value));
    }

    public void a(String value) throws ci {
        run(() -> protocol.writeString(value));
    }

    public void a(cy map) throws ci {
        run(() -> protocol.writeMapBegin(new TMap(map.a, map.b, map.c)));
    }

    public void e() throws ci {
        run(protocol::writeMapEnd);
    }

    public void a(cx list) throws ci {
        run(() -> protocol.writeListBegin(new TList(list.a, list.b)));
    }

    public void f() throws ci {
        run(protocol::writeListEnd);
    }

    /**
     * libthrift keeps writeBitSet and readBitSet on TTupleProtocol only; here any other protocol
     * fails the cast with a ClassCastException that is not wrapped in ci.
     */
    public void writeBitSet(BitSet bits, int size) throws ci {
        run(() -> ((TTupleProtocol) protocol).writeBitSet(bits, size));
    }

    public BitSet readBitSet(int size) throws ci {
        return get(() -> ((TTupleProtocol) protocol).readBitSet(size));
    }
}
