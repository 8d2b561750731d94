/*
 * Holds the paging values for a demo query: a page size and a starting row.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 演示分页查询入参
 */
public class TestBusiReqBO implements Serializable {

    private static final long serialVersionUID = 8024935917131374290L;

    /** 每页条数 */
    private int limit;
    /** 起始行 */
    private int offset;

    /**
     * Both are primitive ints, so unset values read as 0, and a limit of 0 cannot be told apart
     * from an unset one.
     */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "TestBusiReqBO [limit=" + limit + ", offset=" + offset + "]";
    }
}
