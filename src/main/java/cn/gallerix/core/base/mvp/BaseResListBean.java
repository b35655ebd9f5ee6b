/*
 * Paged list response: one page of records plus page counters and total.
 */
package cn.gallerix.core.base.mvp;

import java.util.List;

public class BaseResListBean<T> {
    public List<T> records;
    public int pages;
    public int current;
    public int size;
    public int total;
}
