/*
 * Wraps one list of OptionTeamBean items inside a response that extends ErrorResponse; the list
 * stays null until set.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class HotCitiesInfo extends ErrorResponse {


    private List<OptionTeamBean> optionTeamList0;

    public List<OptionTeamBean> getOptionTeamList0() {
        return optionTeamList0;
    }

    public void setOptionTeamList0(List<OptionTeamBean> optionTeamList0) {
        this.optionTeamList0 = optionTeamList0;
    }
}
