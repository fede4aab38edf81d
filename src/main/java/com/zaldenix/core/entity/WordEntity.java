/*
 * Binds one word entry under a data root through Simple XML, keeping every sent element in the
 * sent list.
 */
package com.zaldenix.core.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "data", strict = false)
public class WordEntity implements Serializable {

	/**
	 * Primitive, so a reply without result leaves 0.
	 */
	@Element(required = false)
	public int result; // 服务器状态码

	// 以下字段不为空
	@Element(required = false)
	public String key = "";// 单词的名称
	@Element(required = false)
	public String audio = "";// 音频地址
	@Element(required = false)
	public String pron = "";// 音标
	@Element(required = false)
	public String def = "";// 释义

	@Element(required = false)
	public String userid = "";

	@Element(required = false)
	public String lang = "";

	/**
	 * These unannotated fields are outside the XML mapping and only change when other code assigns
	 * them.
	 */
	public String isDelete;
	public String delete;
	public String examples = "";

	// sent字段无外层标签，所有sent标签是一层标签并列在data之内
	@ElementList(entry = "sent", inline = true, required = false)
	public ArrayList<ExampleSentence> sent;

	public String createDate = "";

	@Element(required = false)
	public String proncode;

	public String viewCount;
}
