// Stand-in for the response struct of the Umeng analytics SDK: its fields, set flags, validation
// and descriptors; it reads and writes through SchemeStruct.
package com.umeng.commonsdk.statistics.proto;

import com.umeng.analytics.pro.ci;
import com.umeng.analytics.pro.cw;
import com.umeng.analytics.pro.dh;

import java.util.Objects;

public final class Response extends SchemeStruct {
    public static final dh STRUCT_DESC = new dh("Response");
    public static final cw RESP_CODE_FIELD_DESC = new cw("resp_code", (byte) 8, (short) 1);
    public static final cw MSG_FIELD_DESC = new cw("msg", (byte) 11, (short) 2);
    public static final cw IMPRINT_FIELD_DESC = new cw("imprint", (byte) 12, (short) 3);

    public int resp_code;
    public String msg;
    public d_2 imprint;
    private boolean resp_codeIsSet;
    private boolean msgIsSet;
    private boolean imprintIsSet;

    public void setResp_codeIsSet(boolean set) {
        resp_codeIsSet = set;
    }

    public boolean isSetResp_code() {
        return resp_codeIsSet;
    }

    /**
     * Here, as in setImprintIsSet, only the flag changes; Thrift-generated code instead nulls the
     * field when the flag is cleared and counts it as set whenever non-null.
     */
    public void setMsgIsSet(boolean set) {
        msgIsSet = set;
    }

    public boolean isSetMsg() {
        return msgIsSet;
    }

    public void setImprintIsSet(boolean set) {
        imprintIsSet = set;
    }

    public boolean isSetImprint() {
        return imprintIsSet;
    }

    /** The only required field is a primitive, checked when read. */
    public void validate() throws ci {
    }

    public Response() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Response)) {
            return false;
        }
        Response that = (Response) other;
        return resp_code == that.resp_code && Objects.equals(msg, that.msg) && Objects.equals(imprint, that.imprint);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resp_code, msg, imprint);
    }
}
