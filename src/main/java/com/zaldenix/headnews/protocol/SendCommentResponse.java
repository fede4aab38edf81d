/*
 * Parses the reply to a comment post. ResultCode decides success. Only on success are the new id,
 * score change, file path, message and Gson-built comment list read, and each comment then calls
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

public class SendCommentResponse extends BaseJSONResponse {
	public String resultCode = "";
	/**
	 * -233 marks a value that was not read from the reply, which happens whenever ResultCode is
	 * not 501. With that default, isCreditIncreasing is false.
	 */
	public int shuoShuoId = -233;
	public int addScore = -233;
	public String filePath = "";
	public String message = "";
	public List<Comment> comments = new ArrayList<>();

	@Override
	protected boolean extractBody(JSONObject jsonRoot, String strData) {
		try {
			JSONObject root = new JSONObject(strData);

			resultCode = root.getString("ResultCode");

			if (isSendingCommentSuccess()) {
				shuoShuoId = root.getInt("ShuoShuodId");
				addScore = root.getInt("AddScore");
				filePath = root.getString("FilePath");
				message = root.getString("Message");
				comments = GsonUtils.toObjectList(root.getString("data"),
						Comment.class);
				for (Comment c : comments) {
					c.produceBackList();
				}
			}

			// True means only that ResultCode parsed. A missing success field throws and returns
			// false, with the earlier fields already set.
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean isSendingCommentSuccess() {
		return resultCode.equals("501");
	}

	public boolean isCreditIncreasing() {
		return addScore > 0;
	}

}
