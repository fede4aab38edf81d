/*
 * Parses the JSON reply to an article-by-ids request. It reads result and total, and turns the
 * data array into Article objects only when result is "1" and total is above zero.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.Article;
import com.zaldenix.headnews.utils.GsonUtils;
import com.zaldenix.http.toolbox.BaseJSONResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取文章的response类
 *
 */
public class GetArticlesByIdsResponse extends BaseJSONResponse {

    public String result = "";
    public int total = -1;
    public List<Article> articles = new ArrayList<>();

    @Override
    protected boolean extractBody(JSONObject jsonRootObject, String bodyData) {
        try {
            JSONObject jsonObj = new JSONObject(bodyData);
            result = jsonObj.getString("result");
            // total arrives as a JSON string and is converted with Integer.parseInt, so it must
            // hold digits.
            total = Integer.parseInt(jsonObj.getString("total"));
            if (hasLegalData()) {
                articles = GsonUtils.toObjectList(jsonObj.getString("data"), Article.class);
            }
            // Returns true even when hasLegalData is false, leaving articles as an empty list;
            // only a JSONException leads to false.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hasLegalData() {
        if (result.equals("1") && total > 0) {
            return true;
        } else {
            return false;
        }
    }


}
