/*
 * Parses the JSON reply to a comment-list request. ResultCode 511 means comments exist and the
 * paging counts are filled in, while 510 means there are none. Comments are read only when the
 * page passed to the constructor is not past LastPage, and each one is post-processed with
 * produceBackList.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.Comment;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCommentResponse extends BaseJSONResponse {
    private static final String TAG = GetCommentResponse.class.getSimpleName();
    public String resultCode = "";
    public String message = "";
    public int totalPage;
    public int firstPage;
    public int prevPage;
    public int nextPage;
    public int lastPage;
    public int counts;
    public int starCounts;
    public List<Comment> comments = new ArrayList<>();
    /**
     * The page the request asked for, set before parsing and compared against lastPage.
     */
    public int pageNumber;

    public GetCommentResponse(int page) {
        this.pageNumber = page;
    }

    /**
     * Returns false on a JSON error. A key missing partway leaves the fields before it set and the
     * ones after it at their defaults.
     */
    @Override
    protected boolean extractBody(JSONObject jsonRootObject, String bodyData) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(bodyData);
            resultCode = jsonObj.getString("ResultCode");
            message = jsonObj.getString("Message");
            // With any code other than 511, the paging ints stay 0 and comments stays empty, yet
            // the method still returns true.
            if (hasComments()) {
                totalPage = jsonObj.getInt("TotalPage");
                firstPage = jsonObj.getInt("FirstPage");
                prevPage = jsonObj.getInt("PrevPage");
                nextPage = jsonObj.getInt("NextPage");
                lastPage = jsonObj.getInt("LastPage");
                counts = jsonObj.getInt("Counts");
                starCounts = jsonObj.getInt("starCounts");
                // Example: asking for page 3 when LastPage is 2 leaves comments empty.
                if (isDataLegal()) {
                    comments = GsonUtils.toObjectList(jsonObj.getString("data"), Comment.class);
                    for (Comment comment : comments) {
                        comment.produceBackList();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean hasComments() {
        if (resultCode.equals("511")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks hasComments again, so it is also false before parsing and for code 510.
     */
    public boolean isDataLegal() {
        if (hasComments() && pageNumber <= lastPage) {
            return true;
        } else {
            return false;
        }
    }

    public boolean hasNoComments() {
        if (resultCode.equals("510")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Throws IndexOutOfBoundsException when comments is empty, so check the list size or
     * isDataLegal first.
     */
    public Comment getFirstComment() {
        return comments.get(0);
    }
}
