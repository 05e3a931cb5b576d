/*
 * Carries one person's profile (name, sex, birthday, age, phone, relation, account flag) together
 * with uuid, pid and cleanVersion. Every setter returns the same instance, so values can be
 * chained in one expression.
 */
package app.userinfo;

public class UserInfo2 {
    public String name = null;    //用户名称
    public String sex = null;    //用户性别
    public long birthday = 0;    //用户生日
    public String age = null;    //用户年龄
    public String phoneNum = null; //用户手机号
    public String relation = null; //就诊人与本人关系
    public boolean isAccount = false;   //是否为账号（true：是，false：否）
    public long uuid;
    public String pid;
    public int cleanVersion;

    public UserInfo2() {
    }

    /**
     * Leaves age, uuid, pid and cleanVersion at their defaults (null, 0, null, 0); set them with
     * the setters.
     */
    public UserInfo2(String name, String sex, long birthday, String relation, String phoneNum, boolean isAccount) {
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
        this.relation = relation;
        this.phoneNum = phoneNum;
        this.isAccount = isAccount;
    }

    /**
     * Each setter overwrites one field without checks and returns this.
     */
    public UserInfo2 setAccount(boolean isAccount) {
        this.isAccount = isAccount;
        return this;
    }

    public UserInfo2 setAge(String age) {
        this.age = age;
        return this;
    }

    public UserInfo2 setBirthday(long birthday) {
        this.birthday = birthday;
        return this;
    }

    public UserInfo2 setCleanVersion(int cleanVersion) {
        this.cleanVersion = cleanVersion;
        return this;
    }

    public UserInfo2 setName(String name) {
        this.name = name;
        return this;
    }

    public UserInfo2 setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public UserInfo2 setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public UserInfo2 setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public UserInfo2 setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public UserInfo2 setUUid(long uuid) {
        this.uuid = uuid;
        return this;
    }
}
