/*
 * Holds a card list response: a total count, an inactive count, the card lists, and helpers that
 * derive names, counts, amounts and states from them. Card state checks and text are delegated to
 * CardState.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardListBean extends ErrorResponse {

    public int count;

    public List<CardBean> cards;

    public int unActiveCardCount;

    public List<CardBean> unActiveCard;

    /**
     * Builds a fresh list of each inactive card's short name in list order; when ListUtil.isEmpty
     * reports unActiveCard empty it returns an empty list rather than null, and a card with no
     * short name adds a null.
     */
    public List<String> getUnActiveCardName() {
        List<String> insuShortNames = new ArrayList<>();
        if (ListUtil.isEmpty(unActiveCard)) {
            return insuShortNames;
        }
        for (CardBean cardBean : unActiveCard) {
            insuShortNames.add(cardBean.insuShortName);
        }
        return insuShortNames;
    }

    /**
     * Derived from the two counters, not from the lists: count 5 and unActiveCardCount 2 give 3.
     */
    public int getActiveCardCount() {
        return count - unActiveCardCount;
    }

    /**
     * Joins short names with 、 and no trailing separator: [A, B, C] gives A、B、C, one card gives
     * just its name, and an empty list gives an empty string.
     */
    public static String getUnActiveCardNames(List<CardBean> cards) {
        if (ListUtil.isEmpty(cards)) {
            return "";
        }
        StringBuilder stringBuffer = new StringBuilder();
        int count = cards.size();
        for (int i = 0; i < count; i++) {
            CardBean cardBean = cards.get(i);
            stringBuffer.append(cardBean.insuShortName);
            if (i != count - 1) {
                stringBuffer.append("、");
            }

        }
        return stringBuffer.toString();
    }

    public static class CardBean implements Serializable {

        public String insuName;
        public String personName;
        public String personCertId;
        public double currentAmt;
        public String accBeginDate;
        public String accEndDate;
        public String cardCode;
        public String familyRelationDisplay;
        public int cardMaster;
        public String cardPersonCode;
        public String cardBindMobile;
        public int cardDefault;
        public String insuShortName;
        public String insuLogo;
        public int familyRelation;
        public int cardStatus;
        public double originAbtmAmt;
        public List<AccountBean> accountList;
        public double accountLockedAmt;
        public double currAbtmAmt;

        /**
         * Difference of the two amounts: originAbtmAmt 100.0 and currAbtmAmt 30.0 give 70.0;
         * double arithmetic may show small rounding errors.
         */
        public double useAbtmAmt() {
            return originAbtmAmt - currAbtmAmt;
        }

        /**
         * True only for status 1 when the card is not already the default.
         */
        public boolean canSetDefaultCard() {
            return CardState.isAvailable(cardStatus) && !isDefaultCard();
        }

        public String getCardDesc() {
            return CardState.getCardDesc(cardStatus);
        }

        /**
         * Both cardDefault and cardMaster must equal 1.
         */
        public boolean isDefaultCard() {
            return cardDefault == 1 && cardMaster == 1;
        }

        /**
         * Company name of the first account, or an empty string when the account list is empty.
         */
        public String getCropName() {
            return ListUtil.isNotEmpty(accountList) ? accountList.get(0).accountCorpName : "";
        }

        public String insuCover;

        /**
         * True when cardStatus is 0, the INIT code.
         */
        public boolean unActiveCard() {
            return cardStatus == CardState.INIT.getCardState();
        }

    }

    public static class AccountBean implements Serializable {

        public String insuName;
        public String accountSlipCode;
        public String accountBeginDate;
        public int familyRelation;
        public String familyRelationText;
        public String accountCorpName;
        public String accountEndDate;
        public double accountCurAmt;
        public double accountLockedAmt;

    }
}
