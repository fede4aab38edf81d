package com.zaldenix.headnews.model;

import java.util.List;

/**
 * Test ranking response: the user's rank, a RankBean list and totals, all kept as Strings.
 */
public class TestRankInfo {

    public String totalRight;
    public String myranking;
    public String myimgSrc;
    public String result;
    public String myid;
    public String message;
    public String totalTest;
    public List<RankBean> data;
    public String myname;

}
