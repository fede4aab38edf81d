package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Study ranking response: the user's own rank, a RankBean list and totals, all kept as Strings.
 */
public class StudyRankInfo {

	public String myranking;
	public String myimgSrc;
	public String myname;
	public String result;
	public String myid;
	public List<RankBean> data;

	public String message;
	public String totalTime;
	public String totalEssay;
	public String totalWord;
}
