/*
 * Builds the detail URL of one book, with appid fixed at 240; the reply is parsed as a
 * BookDetailResponse.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.configation.Constant;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseJSONRequest;

/** Details of one book of the book market. */
public class BookDetailRequest extends BaseJSONRequest {

    public BookDetailRequest(String bookId) {
        // The bookId is inserted without encoding, so an id that contains "&" would split the
        // query.
        setAbsoluteURI("http://vip." + Constant.ZALDENIX_CN + "book/getBookDetail.jsp?id=" + bookId
                + "&appid=240&format=json");
    }

    @Override
    public BaseHttpResponse createResponse() {
        return new BookDetailResponse();
    }
}
