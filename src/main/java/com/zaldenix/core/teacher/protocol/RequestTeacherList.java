/*
 * Builds the GET request for one page of teachers, with 20 rows per page fixed in the query, and
 * supplies the ResponseTeacherList that parses the reply.
 */
package com.zaldenix.core.teacher.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/**
 * A page of certified teachers.
 */
public class RequestTeacherList extends BaseJSONRequest {

    public RequestTeacherList(int pageNum) {
        setAbsoluteURI("http://www." + Constant.ZALDENIX_CN + "question/" + "teacher/api/getTeacherList.jsp?format=json&pageNum=" + pageNum + "&pageCount=20");
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new ResponseTeacherList();
    }
}
