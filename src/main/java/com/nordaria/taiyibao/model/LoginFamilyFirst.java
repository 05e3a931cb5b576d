/*
 * Reply holding the account-wide int flags and the list of cards the account can use. Each card
 * carries its holder, balance, family relation and the accounts attached to it. Every field has a
 * getter only.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * Reply to the first login step: the account's cards and state (cardState 1 = normal,
 * userSign 1 = agreement signed).
 */
public class LoginFamilyFirst extends ErrorResponse {
    private List<CardListBean> cardList;
    private int cardState;
    private int userSign;
    private String cardMobile;
    /**
     * isUpdatePassword and isUploadCertID are int flags like cardState and userSign. This class
     * gives their values no meaning.
     */
    private int isUpdatePassword;
    private int isUploadCertID;

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public int getCardState() {
        return cardState;
    }

    public int getUserSign() {
        return userSign;
    }

    public String getCardMobile() {
        return cardMobile;
    }

    public int getIsUpdatePassword() {
        return isUpdatePassword;
    }

    public int getIsUploadCertID() {
        return isUploadCertID;
    }

    /**
     * One card of the account. It has the same fields as MyFamilyCardList.CardList, plus
     * accountList.
     */
    public static class CardListBean {
        private String cardCode;
        private String personName;
        private String personCertId;
        /**
         * The balance arrives as a String, so it must be parsed before any arithmetic.
         */
        private String currentAmt;
        private String familyRelationDisplay;
        private List<AccountListBean> accountList;

        public String getCardCode() {
            return cardCode;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPersonCertId() {
            return personCertId;
        }

        public String getCurrentAmt() {
            return currentAmt;
        }

        public String getFamilyRelationDisplay() {
            return familyRelationDisplay;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        /**
         * An account attached to the card, identified here only by its corporation name.
         */
        public static class AccountListBean {
            private String accountCorpName;

            public String getAccountCorpName() {
                return accountCorpName;
            }
        }
    }
}
