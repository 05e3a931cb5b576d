/*
 * Read access to an indexed item collection: count, item by position, index lookup.
 */
package app.data;

/**
 * 数据源接口
 */
public interface ItemSource<T> {
    int getItemsCount();
    T getItem(int position);
    int indexOf(T item);
}
