/*
 * Holds one course's id, bitmap, name and difficulty text as public fields.
 */
package com.zaldenix.headnews.model;

import android.graphics.Bitmap;

public class CourseDeffDetail {
	public String id;
	public Bitmap imageSrc;
	public String courseName;
	public String courseDiff;
	public CourseDeffDetail(){

	}
	/**
	 * Copies field by field, so both objects share one Bitmap instance.
	 */
	public CourseDeffDetail(CourseDeffDetail cddNew) {
		this.id = cddNew.id;
		this.imageSrc = cddNew.imageSrc;
		this.courseName = cddNew.courseName;
		this.courseDiff = cddNew.courseDiff;
	}
}
