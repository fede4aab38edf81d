/*
 * Carries one comment-list response: a String result code and message, a few ids and scores,
 * paging numbers, and the page's comments in data. Nothing has an initializer, so absent ints read
 * as 0 and absent strings and lists as null. Each Comment in data still holds its replies only as
 * raw backList JSON until its produceBackList is called. The setters store the given references as
 * they are, so lists handed in or read out are shared with the caller.
 */
package com.zaldenix.headnews.model;

import java.io.Serializable;
import java.util.List;

// 评论返回类
public class CommentNew implements Serializable {

    /**
     * Kept as a String, unlike the numeric fields, so checks against it must use equals rather
     * than a number comparison.
     */
    private String ResultCode;
    private int ShuoShuodId;
    private int AddScore;
    private String FilePath;
    private String Message;
    /**
     * The paging values are plain ints, so a missing page field cannot be told apart from a real
     * page 0.
     */
    private int PageNumber;
    private int TotalPage;
    private int FirstPage;
    private int PrevPage;
    private int NextPage;
    private int LastPage;
    private int Counts;
    private int starCounts;
    /**
     * The wildcard element type means callers can read entries only as Object and cannot add to
     * the list through getSelf.
     */
    private List<?> Self;
    /**
     * Stays null when no comments were set, so callers must check before iterating.
     */
    private List<Comment> data;

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String ResultCode) {
        this.ResultCode = ResultCode;
    }

    public int getShuoShuodId() {
        return ShuoShuodId;
    }

    public void setShuoShuodId(int ShuoShuodId) {
        this.ShuoShuodId = ShuoShuodId;
    }

    public int getAddScore() {
        return AddScore;
    }

    public void setAddScore(int AddScore) {
        this.AddScore = AddScore;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    public int getFirstPage() {
        return FirstPage;
    }

    public void setFirstPage(int FirstPage) {
        this.FirstPage = FirstPage;
    }

    public int getPrevPage() {
        return PrevPage;
    }

    public void setPrevPage(int PrevPage) {
        this.PrevPage = PrevPage;
    }

    public int getNextPage() {
        return NextPage;
    }

    public void setNextPage(int NextPage) {
        this.NextPage = NextPage;
    }

    public int getLastPage() {
        return LastPage;
    }

    public void setLastPage(int LastPage) {
        this.LastPage = LastPage;
    }

    public int getCounts() {
        return Counts;
    }

    public void setCounts(int Counts) {
        this.Counts = Counts;
    }

    public int getStarCounts() {
        return starCounts;
    }

    public void setStarCounts(int starCounts) {
        this.starCounts = starCounts;
    }

    public List<?> getSelf() {
        return Self;
    }

    public void setSelf(List<?> Self) {
        this.Self = Self;
    }

    public List<Comment> getData() {
        return data;
    }

    public void setData(List<Comment> data) {
        this.data = data;
    }

}
