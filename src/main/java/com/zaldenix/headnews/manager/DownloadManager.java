package com.zaldenix.headnews.manager;

import android.content.Context;

import com.zaldenix.configation.RuntimeManager;
import com.zaldenix.headnews.model.DownloadFile;

import java.util.ArrayList;

/**
 * Lazy, synchronized singleton that holds a shared list of DownloadFile entries and the context
 * taken from RuntimeManager when first created.
 */
public class DownloadManager {
	
	public static DownloadManager downloadManager;
	/**
	 * Public and not synchronized; every holder of the instance sees and changes the same list.
	 */
	public ArrayList<DownloadFile> fileList = new ArrayList<DownloadFile>();
	Context mContext;
	
	public static synchronized DownloadManager Instance(){
		if(downloadManager==null){
			downloadManager=new DownloadManager();
			downloadManager.mContext=RuntimeManager.getContext();
		}
		return downloadManager;
		
		
	}

}
