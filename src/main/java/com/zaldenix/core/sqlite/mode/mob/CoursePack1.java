/*
 * Same fields as CoursePack plus viewCount and realprice, so price and realprice are held
 * separately.
 */
package com.zaldenix.core.sqlite.mode.mob;

public class CoursePack1 {
    public int id;
    public String desc = "";
    public String name = "";
    public String picUrl = "";
    public int ownerid;
    public int classNum;
    public double price;
    public int viewCount;
    public double realprice;
}
