/*
 * Parses the XML category list. Counts, cmstype, uid, result and msg are read from the root, then
 * each row child becomes one Aycode appended to aycodes in document order.
 */
package com.zaldenix.headnews.protocol;

import com.zaldenix.headnews.model.Aycode;
import com.zaldenix.http.toolbox.BaseXMLResponse;
import com.zaldenix.http.toolbox.xml.Utility;
import com.zaldenix.http.toolbox.xml.kXMLElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AycodeResponse extends BaseXMLResponse {
	/**
	 * Holds the last row built, which is the same object as the final list entry; it stays null
	 * when the reply has no rows.
	 */
	public Aycode aycode;
	/**
	 * Entries accumulate: a second extractBody call on the same instance appends to this list
	 * instead of replacing it.
	 */
	public List<Aycode> aycodes=new ArrayList<>();
	public String counts;
	public String cmstype;
	public String result;
	public String msg;
	public String uid;

	@Override
	protected boolean extractBody(kXMLElement headElement,
			kXMLElement rootElement) {
		counts = Utility.getSubTagContent(rootElement, "counts");
		cmstype= Utility.getSubTagContent(rootElement, "cmstype");
		uid = Utility.getSubTagContent(rootElement, "uid");
		result = Utility.getSubTagContent(rootElement, "result");
		msg =Utility.getSubTagContent(rootElement, "msg");
		
		Vector<kXMLElement> items = Utility.getChildrenByName(rootElement,
				"row");
		// With no row elements the list stays empty and the method still returns true.
		for(int i=0;i<items.size();i++){
			aycode=new Aycode();
			aycode.categoryid = Utility.getSubTagContent(items.get(i),
					"categoryid");
			aycode.EnglishName = Utility.getSubTagContent(items.get(i),
					"EnglishName");
			aycode.ChineseName = Utility.getSubTagContent(items.get(i),
					"ChineseName");
			aycode.Desc = Utility.getSubTagContent(items.get(i),
					"Desc");
			aycode.fans = Utility.getSubTagContent(items.get(i),
					"fans");
			aycode.num = Utility.getSubTagContent(items.get(i),
					"num");
			aycodes.add(aycode);
		}

		return true;
	}
	

}
