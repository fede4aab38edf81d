/*
 * Parses an article-list reply. It reads result and total first and replaces articles with the
 * list from data only when hasLegalData holds; otherwise articles stays an empty list.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A page of articles: result "1", total and data[]. */
public class GetArticlesResponse extends BaseJSONResponse {

    /**
     * The default is "" rather than null, so hasLegalData can call equals safely before any
     * parsing.
     */
    public String result = "";
    public int total = -1;
    public List<Article> articles = new ArrayList<>();

    @Override
    protected boolean extractBody(JSONObject jsonRootObject, String bodyData) {
        try {
            JSONObject jsonObj = new JSONObject(bodyData);
            // Uses getString, so a reply without "result" throws here and the method returns
            // false.
            result = jsonObj.getString("result");
            // A missing total becomes 0. For example, {"result":"1"} then yields true with
            // articles left empty.
            total = jsonObj.optInt("total", 0);
            if (hasLegalData()) {
                // Uses getString, so "result":"1" with total 5 but no "data" key throws and
                // returns false. In that case result and total have already been updated.
                articles = GsonUtils.toObjectList(jsonObj.getString("data"), Article.class);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /** True for result "1" with at least one article. */
    public boolean hasLegalData() {
        // Relies on the server's total count, not on the size of the data array.
        return result.equals("1") && total > 0;
    }
}
