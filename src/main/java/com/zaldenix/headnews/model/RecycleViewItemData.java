package com.zaldenix.headnews.model;

/** One row of a mixed RecyclerView list: its payload and its view type. */
public class RecycleViewItemData<T> {

    private T t;
    private int dataType;

    public T getT() { return t; }
    public void setT(T t) { this.t = t; }
    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
}
