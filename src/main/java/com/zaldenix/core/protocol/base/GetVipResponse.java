/*
 * Reads a VIP status reply from XML, copying the result, msg, amount, VipFlg and VipEndTime
 * sub-tags of the body element into string fields.
 */
package com.zaldenix.core.protocol.base;

import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

public class GetVipResponse extends BaseXMLResponse {
    public String msg;
    public String amount;
    public String VipFlg;
    public String VipEndTime;
    public String result;

    @Override
    protected boolean extractBody(kXMLElement element, kXMLElement body) {
        this.result = Utility.getSubTagContent(body, "result");
        this.msg = Utility.getSubTagContent(body, "msg");
        this.amount = Utility.getSubTagContent(body, "amount");
        this.VipFlg = Utility.getSubTagContent(body, "VipFlg");
        this.VipEndTime = Utility.getSubTagContent(body, "VipEndTime");
        // Returns true in every case that reaches here, leaving field checks to the caller.
        return true;
    }

}
