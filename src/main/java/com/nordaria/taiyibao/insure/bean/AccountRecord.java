/*
 * Serializable holder for a list of account change entries, each with a type, amount, update time
 * and memo, along with a count and a has_more flag.
 */
package com.nordaria.taiyibao.insure.bean;

import java.io.Serializable;
import java.util.List;

public class AccountRecord implements Serializable {
    public int count;
    public boolean has_more;
    public List<Bean> items;

    public static class Bean implements Serializable {
        public String changedType;
        public double changedAmt;
        public String changedUpdatetime;
        public String memo;
    }
}
