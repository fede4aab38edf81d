/*
 * Uploads a news study record, but only while the device reports an internet connection; offline
 * calls do nothing. A non-null response is logged and, if a handler was supplied, posted to it as
 * a message. On error or a null response the handler gets no message.
 */
package com.zaldenix.headnews.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaldenix.core.util.NetWorkState;
import com.zaldenix.headnews.model.NewsStudyRecord;
import com.zaldenix.headnews.protocol.UpdateNewsStudyRecordRequest;
import com.zaldenix.headnews.protocol.UpdateNewsStudyRecordResponse;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.ExeProtocol;
import com.zaldenix.http.toolbox.ProtocolResponse;

/**
 * 功能：上传学习记录
 *
 */
public class NewsStudyRecordUtil {
	
	public static void sendToNet(NewsStudyRecord ur, final Handler handler) {
		if (NetWorkState.isConnectingToInternet()) {
			UpdateNewsStudyRecordRequest req = new UpdateNewsStudyRecordRequest(ur);
			ExeProtocol.exe(req, new ProtocolResponse(){

				@Override
				public void finish(BaseHttpResponse bhr) {
					// The cast assumes the protocol layer returns an UpdateNewsStudyRecordResponse
					// for this request.
					UpdateNewsStudyRecordResponse res=(UpdateNewsStudyRecordResponse)bhr;
					if(res!=null)
					{
						Log.e("NewsStudyRecordUtil","res.result "+res.result);
						
						if (handler!=null) {
							Message msg=Message.obtain();
							msg.obj=res;
							// The receiving handler tells this upload result apart from its other
							// messages by the what code 18.
							msg.what=18;
							handler.sendMessage(msg);
						}
						
					}		
				}

				@Override
				public void error() {
					Log.e("NewsStudyRecordUtil","error ");
				}});
			
			
		}
	}

}
