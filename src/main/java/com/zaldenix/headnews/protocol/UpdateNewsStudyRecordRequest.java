/*
 * Uploads one NewsStudyRecord as a GET URL to the ecollege updateNewsStudyRecord endpoint and asks
 * for XML that UpdateNewsStudyRecordResponse reads. The constructor first fills a device id from
 * Wi-Fi info, then encodes the text fields. Only then does it build the URL from the encoded
 * fields plus record values appended as they are.
 */
package com.zaldenix.headnews.protocol;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.zaldenix.configation.Constant;
import com.zaldenix.core.activity.CrashApplication;
import com.zaldenix.headnews.model.NewsStudyRecord;
import com.zaldenix.http.BaseHttpResponse;
import com.zaldenix.http.toolbox.BaseXMLRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 上传新闻学习记录
 */
public class UpdateNewsStudyRecordRequest extends BaseXMLRequest {
	private final static String TAG = UpdateNewsStudyRecordRequest.class
			.getSimpleName();

	private String appName = Constant.AppName;
	private String macAddress = "";
	/**
	 * Brand, model and device name are joined with no separator.
	 */
	private String device = Build.BRAND + Build.MODEL + Build.DEVICE;
	private String lesson = "";
	private String begintime = "";
	private String endtime = "";
	private String platform = "android";//平台信息


	public UpdateNewsStudyRecordRequest(NewsStudyRecord record) {
		WifiManager wifiMgr = (WifiManager) CrashApplication
				.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// macAddress stays empty when no WifiManager or connection info is available.
		if (wifiMgr != null) {
			WifiInfo info = wifiMgr.getConnectionInfo();
			if (info != null) {
				macAddress = info.getMacAddress();
			}
		}

		try {
			// appName, device, lesson and platform are encoded twice, while the two times are
			// encoded once. If an encoding throws, the later fields keep their prior values:
			// defaults unencoded, lesson and times empty.
			appName = URLEncoder.encode(
					URLEncoder.encode(appName, "UTF-8"), "UTF-8");
			begintime = URLEncoder.encode(record.begintime, "UTF-8");

			device = URLEncoder
					.encode(URLEncoder.encode(device, "UTF-8"), "UTF-8");
			lesson = URLEncoder.encode(
					URLEncoder.encode(record.lesson, "UTF-8"), "UTF-8");
			endtime = URLEncoder.encode(record.endtime, "UTF-8");
			platform = URLEncoder.encode(URLEncoder.encode(platform, "UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// uid, lesson_id, endFlag, wordcount and categoryid go in unencoded, and rewardVersion is
		// fixed at 1.
		StringBuilder sb = new StringBuilder();
		sb.append("http://daxue.").append(Constant.ZALDENIX_CN)
				.append("ecollege/updateNewsStudyRecord.jsp?format=xml&uid=")
				.append(record.uid).append("&BeginTime=")
				.append(begintime).append("&EndTime=").append(endtime)
				.append("&appName=").append(appName).append("&Lesson=")
				.append(lesson).append("&LessonId=")
				.append(record.lesson_id).append("&appId=240&Device=")
				.append(device).append("&DeviceId=")
				.append(macAddress).append("&EndFlg=")
				.append(record.endFlag).append("&wordcount=")
				.append(record.wordcount).append("&categoryid=")
				.append(record.categoryid).append("&platform=")
				.append(platform).append("&rewardVersion=1");
		Log.e(TAG, sb.toString());
		setAbsoluteURI(sb.toString());
	}

	@Override
	public BaseHttpResponse createResponse() {
		return new UpdateNewsStudyRecordResponse();
	}
}
