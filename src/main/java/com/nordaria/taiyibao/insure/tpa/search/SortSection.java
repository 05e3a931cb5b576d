/*
 * Wraps a BankBean as a sectioned-list row: either a titled header or a bank item.
 */
package com.nordaria.taiyibao.insure.tpa.search;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SortSection extends SectionEntity<BankBean> {
    public SortSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SortSection(BankBean item) {
        super(item);
    }
}
