package com.zaldenix.headnews.model;

import java.io.Serializable;

/**
 * 快递收货地址信息
 */
public class UserAddrInfo implements Serializable{
	/**
	 * 收货人姓名
	 */
	public String realName = "";
	/**
	 * 用户名
	 */
	public String uname = "";
	/**
	 * 用户名
	 */
	public String name = "";
	/**
	 * 手机号
	 */
	public String phone = "";
	/**
	 * QQ
	 */
	public String qq = "";
	/**
	 * 邮箱
	 */
	public String email = "";
	/**
	 * 收货地址
	 */
	public String address = "";
	
}
