/*
 * Bank list response: banks grouped under string keys in insertion order, plus a separate hot-bank
 * list.
 */
package com.nordaria.taiyibao.insure.tpa.search;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class BankListBean implements Serializable {

    public LinkedHashMap<String,List<BankBean>> banks;

    public List<BankBean> hotBanks;
}
