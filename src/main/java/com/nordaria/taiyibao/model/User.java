/*
 * Describes a user record: card values, city, two kinds of id and a nested PersonBean, which in
 * turn nests a PersonCorpBean. The class extends ErrorResponse. Each level is a plain bean with
 * private fields and paired getters and setters and no logic of its own. Reading a corp value
 * means walking from user to person to corp, checking each link for null. Primitive int fields
 * read 0 until set, and many person fields are typed Object, so they hold whatever value was
 * stored.
 */
package com.nordaria.taiyibao.model;

import java.io.Serializable;

/**
 * 用户信息
 */

public class User extends ErrorResponse {

    /**
     * Kept as text, so leading zeros and letters survive as stored; the card state and type beside
     * it are ints that read 0 until set.
     */
    private String cardCode;
    private int cardState;
    private int cardType;
    /**
     * cityId and cityName are set separately, and nothing here keeps them consistent with each
     * other.
     */
    private int cityId;
    private String cityName;
    /**
     * A String id separate from the int userId below; no code here links the two.
     */
    private String id;
    /**
     * Null until setPerson is called, so getPerson can return null.
     */
    private PersonBean person;
    //用户编号
    private int userId;
    //用户名称
    private String userName;
    //用户标识
    private int userSign;
    public String getCardCode() {
        return cardCode;
    }

    public int getCardState() {
        return cardState;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored PersonBean itself, so edits made through it change this user's data.
     */
    public PersonBean getPerson() {
        return person;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserSign() {
        return userSign;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the reference as given, with no null check or copy.
     */
    public void setPerson(PersonBean person) {
        this.person = person;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSign(int userSign) {
        this.userSign = userSign;
    }

    /**
     * Person record held by User, mixing String, int and Object fields. Object-typed fields such
     * as personAddress and personBirthday carry no declared type, so readers must check the
     * runtime type. Int fields such as personGender and personStatus read 0 when never set. It
     * nests a PersonCorpBean and also keeps a separate personCorpcode string.
     */
    public static class PersonBean implements Serializable {
        private Object personAddress;
        private String personAreacode;
        private Object personBankaccount;
        private Object personBankcardno;
        private Object personBankname;
        private Object personBirthday;
        /**
         * personCertid is text and personCerttype is an int; they are set separately, with no
         * check that they agree.
         */
        private String personCertid;
        private int personCerttype;
        private String personCitycode;
        private String personCode;
        /**
         * personCorp and personCorpcode are independent fields; setting one does not change the
         * other.
         */
        private PersonCorpBean personCorp;
        private String personCorpcode;
        /**
         * int flag, 0 until set; PersonCorpBean's corpDeleted uses the same style.
         */
        private int personDeleted;
        private Object personDept;
        private Object personDeptcode;
        private Object personEmail;
        private int personGender;
        /**
         * int id, stored apart from User's userId and id fields.
         */
        private int personId;
        private String personInsucode;
        private Object personMemo;
        /**
         * personMobile1 is a String but personMobile2 is an Object, so the two values need
         * different handling when read.
         */
        private String personMobile1;
        private Object personMobile2;
        private String personName;
        private Object personPhone;
        private String personProvincecode;
        private int personStatus;
        /**
         * Kept as raw text; nothing here parses it into a date.
         */
        private String personUpdatetime;

        public Object getPersonAddress() {
            return personAddress;
        }

        public String getPersonAreacode() {
            return personAreacode;
        }

        public Object getPersonBankaccount() {
            return personBankaccount;
        }

        public Object getPersonBankcardno() {
            return personBankcardno;
        }

        public Object getPersonBankname() {
            return personBankname;
        }

        public Object getPersonBirthday() {
            return personBirthday;
        }

        public String getPersonCertid() {
            return personCertid;
        }

        public int getPersonCerttype() {
            return personCerttype;
        }

        public String getPersonCitycode() {
            return personCitycode;
        }

        public String getPersonCode() {
            return personCode;
        }

        /**
         * Returns the nested corp bean itself, which may be null.
         */
        public PersonCorpBean getPersonCorp() {
            return personCorp;
        }

        public String getPersonCorpcode() {
            return personCorpcode;
        }

        public int getPersonDeleted() {
            return personDeleted;
        }

        public Object getPersonDept() {
            return personDept;
        }

        public Object getPersonDeptcode() {
            return personDeptcode;
        }

        public Object getPersonEmail() {
            return personEmail;
        }

        public int getPersonGender() {
            return personGender;
        }

        public int getPersonId() {
            return personId;
        }

        public String getPersonInsucode() {
            return personInsucode;
        }

        public Object getPersonMemo() {
            return personMemo;
        }

        public String getPersonMobile1() {
            return personMobile1;
        }

        public Object getPersonMobile2() {
            return personMobile2;
        }

        public String getPersonName() {
            return personName;
        }

        public Object getPersonPhone() {
            return personPhone;
        }

        public String getPersonProvincecode() {
            return personProvincecode;
        }

        public int getPersonStatus() {
            return personStatus;
        }

        public String getPersonUpdatetime() {
            return personUpdatetime;
        }

        /**
         * Accepts any Object, so the getter returns whatever was stored, a String, a number or
         * null.
         */
        public void setPersonAddress(Object personAddress) {
            this.personAddress = personAddress;
        }

        public void setPersonAreacode(String personAreacode) {
            this.personAreacode = personAreacode;
        }

        public void setPersonBankaccount(Object personBankaccount) {
            this.personBankaccount = personBankaccount;
        }

        public void setPersonBankcardno(Object personBankcardno) {
            this.personBankcardno = personBankcardno;
        }

        public void setPersonBankname(Object personBankname) {
            this.personBankname = personBankname;
        }

        public void setPersonBirthday(Object personBirthday) {
            this.personBirthday = personBirthday;
        }

        public void setPersonCertid(String personCertid) {
            this.personCertid = personCertid;
        }

        public void setPersonCerttype(int personCerttype) {
            this.personCerttype = personCerttype;
        }

        public void setPersonCitycode(String personCitycode) {
            this.personCitycode = personCitycode;
        }

        public void setPersonCode(String personCode) {
            this.personCode = personCode;
        }

        public void setPersonCorp(PersonCorpBean personCorp) {
            this.personCorp = personCorp;
        }

        public void setPersonCorpcode(String personCorpcode) {
            this.personCorpcode = personCorpcode;
        }

        public void setPersonDeleted(int personDeleted) {
            this.personDeleted = personDeleted;
        }

        public void setPersonDept(Object personDept) {
            this.personDept = personDept;
        }

        public void setPersonDeptcode(Object personDeptcode) {
            this.personDeptcode = personDeptcode;
        }

        public void setPersonEmail(Object personEmail) {
            this.personEmail = personEmail;
        }

        public void setPersonGender(int personGender) {
            this.personGender = personGender;
        }

        /**
         * Stores the id with no range check; 0 is also what an unset id reads.
         */
        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public void setPersonInsucode(String personInsucode) {
            this.personInsucode = personInsucode;
        }

        public void setPersonMemo(Object personMemo) {
            this.personMemo = personMemo;
        }

        public void setPersonMobile1(String personMobile1) {
            this.personMobile1 = personMobile1;
        }

        public void setPersonMobile2(Object personMobile2) {
            this.personMobile2 = personMobile2;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setPersonPhone(Object personPhone) {
            this.personPhone = personPhone;
        }

        public void setPersonProvincecode(String personProvincecode) {
            this.personProvincecode = personProvincecode;
        }

        public void setPersonStatus(int personStatus) {
            this.personStatus = personStatus;
        }

        public void setPersonUpdatetime(String personUpdatetime) {
            this.personUpdatetime = personUpdatetime;
        }

        /**
         * Corp record nested inside PersonBean, with the same private-field and accessor layout.
         * corpMemo is typed Object, while the other fields are String or int.
         */
        public static class PersonCorpBean implements Serializable {
            private String corpCode;
            /**
             * corpDeleted, corpId and corpStatus are ints that read 0 until set.
             */
            private int corpDeleted;
            private int corpId;
            private Object corpMemo;
            private String corpName;
            private int corpStatus;
            /**
             * Raw text, not parsed into a date here.
             */
            private String corpUpdatetime;

            public String getCorpCode() {
                return corpCode;
            }

            public int getCorpDeleted() {
                return corpDeleted;
            }

            public int getCorpId() {
                return corpId;
            }

            public Object getCorpMemo() {
                return corpMemo;
            }

            public String getCorpName() {
                return corpName;
            }

            public int getCorpStatus() {
                return corpStatus;
            }

            public String getCorpUpdatetime() {
                return corpUpdatetime;
            }

            /**
             * Setters here store values as given, with no validation.
             */
            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode;
            }

            public void setCorpDeleted(int corpDeleted) {
                this.corpDeleted = corpDeleted;
            }

            public void setCorpId(int corpId) {
                this.corpId = corpId;
            }

            public void setCorpMemo(Object corpMemo) {
                this.corpMemo = corpMemo;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setCorpStatus(int corpStatus) {
                this.corpStatus = corpStatus;
            }

            public void setCorpUpdatetime(String corpUpdatetime) {
                this.corpUpdatetime = corpUpdatetime;
            }
        }
    }

}
