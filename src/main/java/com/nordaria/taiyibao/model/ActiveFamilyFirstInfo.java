/*
 * Carries a response listing people tied by a family relation, each with personal, contact, bank,
 * certificate and location details plus a nested company record. ActiveFamilyFirstInfo holds the
 * list and inherits error reporting from ErrorResponse, PersonListBean is one entry, and
 * PersonCorpBeans is that entry's company. All three are plain holders: setters store values as
 * given and getters return them unchanged, with no checks, copies or derived values. Both nested
 * classes are inner (non-static), so in Java a PersonListBean must be created through an
 * ActiveFamilyFirstInfo and a PersonCorpBeans through a PersonListBean.
 */
package com.nordaria.taiyibao.model;

import java.util.ArrayList;

public class ActiveFamilyFirstInfo extends ErrorResponse {


    /**
     * The list reference is stored and returned as is, so later edits a caller makes to that list
     * show up in this object; it is null until set.
     */
    private ArrayList<PersonListBean> personList;

    public ArrayList<PersonListBean> getPersonList() {
        return personList;
    }

    /**
     * Replaces the whole list; passing null clears it, and nothing here merges entries with a
     * previous list.
     */
    public void setPersonList(ArrayList<PersonListBean> personList) {
        this.personList = personList;
    }

    /**
     * One family member's record. Because this class is not static, an instance can only be
     * created from an ActiveFamilyFirstInfo, e.g. outer.new PersonListBean(), so code that builds
     * entries by hand must supply an enclosing object.
     */
    public class PersonListBean {
        /**
         * Numeric relation code paired with familyRelationDisplay as its text; the two are set
         * independently and nothing here keeps them consistent. Reads 0 when never set.
         */
        private int familyRelation;
        private String familyRelationDisplay;
        private String personAddress;
        private String personAreacode;
        /**
         * Bank account, card number and bank name are separate strings stored as received, with no
         * format check.
         */
        private String personBankaccount;
        private String personBankcardno;
        private String personBankname;
        private String personBelongBranchCompany;
        private String personBelongDepartment;
        private String personBirthday;
        /**
         * Certificate number whose kind is the int in personCerttype; the pair is stored without
         * checking that they match.
         */
        private String personCertid;
        private int personCerttype;
        private String personCitycode;
        private String personCode;
        /**
         * Nested company record; it may be null while personCorpcode still holds a code, since
         * each is set on its own.
         */
        private PersonCorpBeans personCorp;
        private String personCorpcode;
        /**
         * Int fields default to 0 when no value is set, so a 0 read back cannot tell unset from an
         * explicit 0; this holds for personDeleted, personGender, personId, personStatus and
         * personCerttype alike.
         */
        private int personDeleted;
        private String personDept;
        private String personDeptcode;
        private String personEmail;
        private int personGender;
        private int personId;
        private String personInsucode;
        private String personMemo;
        /**
         * Two mobile numbers and personPhone are kept apart; no getter here falls back from one to
         * another when one is empty.
         */
        private String personMobile1;
        private String personMobile2;
        private String personName;
        private String personPhone;
        private String personProvincecode;
        private int personStatus;
        /**
         * Update time kept as a String; no parsing or time-zone handling happens in this class.
         */
        private String personUpdatetime;

        public int getFamilyRelation() {
            return familyRelation;
        }

        public String getFamilyRelationDisplay() {
            return familyRelationDisplay;
        }

        public String getPersonAddress() {
            return personAddress;
        }

        public String getPersonAreacode() {
            return personAreacode;
        }

        public String getPersonBankaccount() {
            return personBankaccount;
        }

        public String getPersonBankcardno() {
            return personBankcardno;
        }

        public String getPersonBankname() {
            return personBankname;
        }

        public String getPersonBelongBranchCompany() {
            return personBelongBranchCompany;
        }

        public String getPersonBelongDepartment() {
            return personBelongDepartment;
        }

        public String getPersonBirthday() {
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
         * Returns the same PersonCorpBeans object held in the field, so changes made through it
         * alter this entry.
         */
        public PersonCorpBeans getPersonCorp() {
            return personCorp;
        }

        public String getPersonCorpcode() {
            return personCorpcode;
        }

        public int getPersonDeleted() {
            return personDeleted;
        }

        public String getPersonDept() {
            return personDept;
        }

        public String getPersonDeptcode() {
            return personDeptcode;
        }

        public String getPersonEmail() {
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

        public String getPersonMemo() {
            return personMemo;
        }

        public String getPersonMobile1() {
            return personMobile1;
        }

        public String getPersonMobile2() {
            return personMobile2;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPersonPhone() {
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
         * Any int is accepted, including codes that the separate display text does not describe.
         */
        public void setFamilyRelation(int familyRelation) {
            this.familyRelation = familyRelation;
        }

        public void setFamilyRelationDisplay(String familyRelationDisplay) {
            this.familyRelationDisplay = familyRelationDisplay;
        }

        public void setPersonAddress(String personAddress) {
            this.personAddress = personAddress;
        }

        public void setPersonAreacode(String personAreacode) {
            this.personAreacode = personAreacode;
        }

        public void setPersonBankaccount(String personBankaccount) {
            this.personBankaccount = personBankaccount;
        }

        public void setPersonBankcardno(String personBankcardno) {
            this.personBankcardno = personBankcardno;
        }

        public void setPersonBankname(String personBankname) {
            this.personBankname = personBankname;
        }

        public void setPersonBelongBranchCompany(String personBelongBranchCompany) {
            this.personBelongBranchCompany = personBelongBranchCompany;
        }

        public void setPersonBelongDepartment(String personBelongDepartment) {
            this.personBelongDepartment = personBelongDepartment;
        }

        public void setPersonBirthday(String personBirthday) {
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

        /**
         * Stores the reference given; the PersonCorpBeans passed in carries its own enclosing
         * PersonListBean, which need not be this one.
         */
        public void setPersonCorp(PersonCorpBeans personCorp) {
            this.personCorp = personCorp;
        }

        public void setPersonCorpcode(String personCorpcode) {
            this.personCorpcode = personCorpcode;
        }

        public void setPersonDeleted(int personDeleted) {
            this.personDeleted = personDeleted;
        }

        public void setPersonDept(String personDept) {
            this.personDept = personDept;
        }

        public void setPersonDeptcode(String personDeptcode) {
            this.personDeptcode = personDeptcode;
        }

        public void setPersonEmail(String personEmail) {
            this.personEmail = personEmail;
        }

        public void setPersonGender(int personGender) {
            this.personGender = personGender;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }

        public void setPersonInsucode(String personInsucode) {
            this.personInsucode = personInsucode;
        }

        public void setPersonMemo(String personMemo) {
            this.personMemo = personMemo;
        }

        public void setPersonMobile1(String personMobile1) {
            this.personMobile1 = personMobile1;
        }

        public void setPersonMobile2(String personMobile2) {
            this.personMobile2 = personMobile2;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setPersonPhone(String personPhone) {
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
         * Company record nested in a person entry. As an inner class of PersonListBean, instances
         * are made with entry.new PersonCorpBeans(); corpDeleted, corpId and corpStatus read 0
         * when unset, and corpUpdatetime is a raw String.
         */
        public class PersonCorpBeans {
            private String corpCode;
            private int corpDeleted;
            private int corpId;
            private String corpMemo;
            private String corpName;
            private int corpStatus;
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

            public String getCorpMemo() {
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
             * Plain assignment with no trimming or format check, as with every setter in this
             * file.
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

            public void setCorpMemo(String corpMemo) {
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
