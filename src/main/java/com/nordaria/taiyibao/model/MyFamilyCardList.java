/*
 * Reply listing the family's cards. Each CardList entry carries the card code, the holder's name
 * and certificate id, the balance as a String, and the family relation text. These are the same
 * card fields as LoginFamilyFirst.CardListBean, without its account list.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The cards of the user's family that can be switched to.
 */
public class MyFamilyCardList extends ErrorResponse {
    private List<CardList> cardList;

    public List<CardList> getCardList() {
        return cardList;
    }

    public static class CardList {
        private String cardCode;
        private String personName;
        private String personCertId;
        private String currentAmt;
        private String familyRelationDisplay;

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
    }
}
