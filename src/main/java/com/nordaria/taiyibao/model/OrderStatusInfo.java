/*
 * Wraps a list of entries, each a display string paired with a flag that says whether to show it.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

public class OrderStatusInfo extends ErrorResponse {

    private List<ShowListBean> showList;

    public List<ShowListBean> getShowList() {
        return showList;
    }

    public void setShowList(List<ShowListBean> showList) {
        this.showList = showList;
    }

    /**
     * A static nested class, so it can be created without an OrderStatusInfo.
     */
    public static class ShowListBean {
        private String slipFieldShow;
        private boolean isShow;

        public String getSlipFieldShow() {
            return slipFieldShow;
        }

        /**
         * The getter for the isShow field.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public void setSlipFieldShow(String slipFieldShow) {
            this.slipFieldShow = slipFieldShow;
        }
    }
}
