/*
 * Stand-in for BaseRecyclerViewAdapterHelper v2 (com.chad.library): SectionEntity, a list entry that
 * is either a section header (with its title) or an item t; Serializable, as the library's is.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> implements java.io.Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
