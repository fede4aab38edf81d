/*
 * Reads the XML reply listing paid courses: the result tag, and every row child of the body, each
 * turned into a PayedCourseRecord. A record's four string fields come from subtags of its row.
 * extractBody has no failure path of its own and returns true.
 */
package com.zaldenix.core.protocol.mob;

import com.zaldenix.core.sqlite.mode.mob.PayedCourseRecord;
import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The course packs the user has paid for, one <row> each.
 */
public class SimpleGetPayedCourseResponse extends BaseXMLResponse {

    public String result = "";
    public ArrayList<PayedCourseRecord> recordList = new ArrayList<PayedCourseRecord>();

    @Override
    protected boolean extractBody(kXMLElement responseHeader, kXMLElement responseBody) {
        result = Utility.getSubTagContent(responseBody, "result");
        Vector<kXMLElement> rows = Utility.getChildrenByName(responseBody, "row");
        for (int i = 0; i < rows.size(); i++) {
            kXMLElement row = rows.get(i);
            PayedCourseRecord record = new PayedCourseRecord();
            // nonNull turns a null subtag content into "", so the record fields are never null.
            record.PackId = nonNull(Utility.getSubTagContent(row, "PackId"));
            record.ProductId = nonNull(Utility.getSubTagContent(row, "ProductId"));
            record.Amount = nonNull(Utility.getSubTagContent(row, "Amount"));
            record.flg = nonNull(Utility.getSubTagContent(row, "flg"));
            recordList.add(record);
        }
        return true;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
