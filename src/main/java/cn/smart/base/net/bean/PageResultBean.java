package cn.smart.base.net.bean;

import java.util.List;

/**
 * One page of a paged list: {"total":n,"list":[...]}; requests send pageNo and pageSize.
 */
public class PageResultBean<T> {
    private int total;
    private List<T> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
