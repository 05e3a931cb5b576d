/*
 * Registration contract for visited-history observers, with clear to drop them all.
 */
package com.nordaria.pkweb.core;

public interface DoHistoryBackManager {

    void clear();

    void registerCallBack(IDoHistoryBack callBack);

    void unregisterCallBack(IDoHistoryBack callBack);
}
