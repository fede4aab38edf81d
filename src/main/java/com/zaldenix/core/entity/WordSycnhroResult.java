/*
 * Simple XML reads a response root's result and word; missing elements leave 0 and null.
 */
package com.zaldenix.core.entity;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class WordSycnhroResult implements Serializable{
	@Element(required = false)
	public int result;
	
	@Element(required = false)
	public String word;
}
