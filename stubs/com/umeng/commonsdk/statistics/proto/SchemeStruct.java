// Part of the stand-in for the Umeng analytics SDK's structs: each reads and writes through the
// app's StructSchemeFactory with its standard code, or the tuple code one higher on libthrift's
// tuple protocol.
package com.umeng.commonsdk.statistics.proto;

import app.protocol.StructSchemeFactory;
import com.umeng.analytics.pro.cc;
import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.db;

abstract class SchemeStruct implements cc {
    private final int standardCode;

    SchemeStruct(int standardCode) {
        this.standardCode = standardCode;
    }

    private int code(db protocol) {
        return protocol.isTuple() ? standardCode + 1 : standardCode;
    }

    @Override
    public void read(db iprot) throws ci {
        new StructSchemeFactory(code(iprot)).b().b(iprot, this);
    }

    @Override
    public void write(db oprot) throws ci {
        new StructSchemeFactory(code(oprot)).b().a(oprot, this);
    }
}
