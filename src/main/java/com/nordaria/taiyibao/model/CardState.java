/*
 * Maps card status codes to enum constants and to two sets of display text.
 */
package com.nordaria.taiyibao.model;

public enum CardState {
    // 未激活 0,已激活 1, 已挂失 6, 已冻结 8, 已作废 9
    INIT(0), INVOKE(1), LOSS(6), LOCKED(8), CANCEL(9);

    private int cardState;

    CardState(int state) {
        this.cardState = state;
    }

    public int getCardState() {
        return cardState;
    }

    /**
     * Only code 1 counts as available.
     */
    public static boolean isAvailable(int cardState) {
        return cardState == INVOKE.cardState;
    }

    /**
     * Codes outside the listed cases fall through to an empty string.
     */
    public static String getCardDesc(int cardState) {
        String desc = "";
        switch (cardState) {
            case 0:
                desc = "未激活";
                break;
            case 1:
                desc = "正常";
                break;
            case 6:
                desc = "挂失";
                break;
            case 8:
                desc = "冻结";
                break;
            case 9:
                desc = "作废";
                break;
        }
        return desc;
    }

    /**
     * Unlike getCardDesc it has no case for 1, so an active card gets an empty string; both
     * switches use literal codes, so changing a constant's number needs both switches updated.
     */
    public static String getCardListDesc(int cardState) {
        String desc = "";
        switch (cardState) {
            case 0:
                desc = "去激活";
                break;
            case 6:
                desc = "已挂失";
                break;
            case 8:
                desc = "已冻结";
                break;
            case 9:
                desc = "已作废";
                break;
        }
        return desc;
    }
}
