/*
 * Reads the XML body of a collect-list reply. The paging fields and the result and msg strings are
 * copied as text from child tags of the body, then each row child becomes a CollectRecord appended
 * to collectRecords. A null body is logged and reported as failure; otherwise it returns true,
 * even when there are zero rows.
 */
package com.zaldenix.headnews.protocol;

import android.util.Log;

import com.zaldenix.headnews.model.CollectRecord;
import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GetCollectResponse extends BaseXMLResponse {
    /**
     * The paging values stay strings exactly as the server sent them, so callers must parse them
     * if they need numbers.
     */
    public String counts = "";
    public String pageNumber = "";
    public String totalPage = "";
    public String firstPage = "";
    public String prevPage = "";
    public String nextPage = "";
    public String lastPage = "";
    public String result = "";
    public String msg = "";
    public List<CollectRecord> collectRecords = new ArrayList<>();
    /**
     * Reassigned for every row in the loop below, so after parsing it refers to the last row, or
     * stays null when there were none.
     */
    public CollectRecord collectRecord;

    @Override
    protected boolean extractBody(kXMLElement root,
                                  kXMLElement body) {
        if (body == null) {
            Log.e("GetCollectResponse",
                    "extractBody bodyElement is null.");
            return false;
        }
        counts = Utility.getSubTagContent(body, "counts");
        pageNumber = Utility.getSubTagContent(body, "pageNumber");
        totalPage = Utility.getSubTagContent(body, "totalPage");
        firstPage = Utility.getSubTagContent(body, "firstPage");
        prevPage = Utility.getSubTagContent(body, "prevPage");
        nextPage = Utility.getSubTagContent(body, "nextPage");
        lastPage = Utility.getSubTagContent(body, "lastPage");
        result = Utility.getSubTagContent(body, "result");
        msg = Utility.getSubTagContent(body, "msg");
        Vector<kXMLElement> collectRecordSet = Utility.getChildrenByName(
                body, "row");
        // A new CollectRecord is created on each pass, so entries in the list are distinct objects
        // even though this one field is reused to build them.
        for (int i = 0; i < collectRecordSet.size(); i++) {
            collectRecord = new CollectRecord();
            collectRecord.voaid = Utility.getSubTagContent(
                    collectRecordSet.get(i), "voaid");
            collectRecord.sentenceid = Utility
                    .getSubTagContent(collectRecordSet.get(i),
                            "sentenceid");
            collectRecord.endTime = Utility.getSubTagContent(
                    collectRecordSet.get(i), "endTime");
            collectRecord.content = Utility.getSubTagContent(
                    collectRecordSet.get(i), "content");
            collectRecord.contentcn = Utility.getSubTagContent(
                    collectRecordSet.get(i), "contentcn");
            collectRecords.add(collectRecord);
        }
        return true;
    }

}
