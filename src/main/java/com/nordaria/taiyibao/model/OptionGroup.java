/*
 * Wraps a list of OptionTeamBean entries in a response that extends ErrorResponse.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * 选项配置
 */

public class OptionGroup extends ErrorResponse {
    /**
     * Null until set.
     */
    private List<OptionTeamBean> optionItems;

    public List<OptionTeamBean> getOptionItems() {
        return optionItems;
    }

    public void setOptionItems(List<OptionTeamBean> optionItems) {
        this.optionItems = optionItems;
    }
}
