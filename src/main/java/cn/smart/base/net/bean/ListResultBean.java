/*
 * Mutable holder for a reply's list; getList returns null until setList or deserialization fills
 * it.
 */
package cn.smart.base.net.bean;

import java.util.List;

/**
 * A list payload: {"list":[...]}.
 */
public class ListResultBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
