/*
 * Plain holder for an IP-based location lookup, with public fields set by callers and a toString
 * that prints result, adcode, infocode, status, province and city.
 */
package com.zaldenix.core.protocol.message;

public class UserIpAddress {

    /**
     * result = 1 说明获取到了地址信息
     * adcode： 城市code
     * infocode：返回状态说明,10000代表正确。
     * status：   	1：成功；0：失败
     * province   省名 与 city字段 为空说明无法获得位置信息
     */
    public int result;
    public int adcode;
    public int infocode;

    public int status;

    public String province;
    public String rectangle;
    public String info;
    public String city;


    /**
     * The int codes are printed inside quotes, so an adcode of 110000 appears as adcode='110000'.
     */
    @Override
    public String toString() {
        return "UserIpAddress{" +
                "result=" + result +
                ", adcode='" + adcode + '\'' +
                ", infocode='" + infocode + '\'' +
                ", status='" + status + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
