package com.zaldenix.headnews.model;

/**
 * Banner data: two ids, name, picture fields and a price; strings start empty.
 */
public class BannerInfo{

	public int id;
	public int ownerid;
	public String name = "";
	public String pic = "";
	public String picUrl = "";
	public double price;
}
