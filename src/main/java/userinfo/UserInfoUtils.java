/*
 * Helpers for showing and checking user profile data. They join display fields with a separator,
 * compute an age from a birthday timestamp, substitute resource text for a missing name or
 * relation, and copy an SDK user into a UserInfo2. userInfoMatch compares a profile's sex with the
 * sex IdCardUtils reads from an ID card, and compares the age from getAgeByBirthday with the ID
 * card's age.
 */
package userinfo;

import android.content.Context;
import android.text.TextUtils;

import app.userinfo.UserInfo2;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;

import java.util.Calendar;

public class UserInfoUtils {

    public static void appendInfo(StringBuilder builder, String append) {
        // A separator is added only when both sides are non-empty: builder "Tom" plus "30" gives
        // "Tom | 30", while an empty builder takes the first value without a separator.
        if (!TextUtils.isEmpty(builder)
                && !TextUtils.isEmpty(append)) {
            builder.append(" | ");
        }
        builder.append(append);
    }

    public static int getAgeByBirthday(long birthday) {
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // Today's fields must be read before this call because the same Calendar is then reused
        // for the birthday.
        cal.setTimeInMillis(birthday);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;
        int monthMinute = monthNow - monthBirth;
        int dayMinute = dayOfMonthNow - dayOfMonthBirth;
        // A negative year difference is floored at zero before the birthday check below.
        age = age > 0 ? age : 0;
        // 今年还没过生日则减一岁
        if (monthMinute < 0 || (monthMinute == 0 && dayMinute < 0)) {
            // Example: born in August of year Y and today in May of Y+34 gives 34, minus one for
            // the birthday still to come, so 33.
            age -= 1;
        }

        return age;
    }

    public static String getNotNullStr(Context context, String str) {
        // Without a context no fallback text can be loaded, so the value is returned as is even
        // when null; only null, not an empty string, gets the placeholder.
        if (context == null) {
            return str;
        }
        if (str == null) {
            return context.getResources().getString(R.string.hh_real_name_empty);
        }
        return str;
    }

    public static String getRelation(Context context, String relation, String userName) {
        if (TextUtils.isEmpty(relation)) {
            // An empty user name selects the default text for self, and any other name selects the
            // default for another person.
            relation = TextUtils.isEmpty(userName) ? context.getResources().getString(R.string.hh_relation_default_self) : context.getResources().getString(R.string.hh_relation_default_other);
        }
        return relation;
    }

    public static UserInfo2 parseHHSdkUser(HHUserPro user) {
        if(user == null) {
            // Null input gives null; otherwise the chained setters copy each field one by one.
            return null;
        }
        return new UserInfo2()
                .setUUid(user.uuid)
                .setName(user.name)
                .setSex(user.sex)
                .setAccount(user.isAccount)
                .setBirthday(user.birthday)
                .setCleanVersion(user.cleanVersion)
                .setPhoneNum(user.phoneNum)
                .setAge(user.age)
                .setPid(user.pid)
                .setRelation(user.relation);
    }

    /**
     * 身份证信息和用户信息匹配
     * 匹配规则：性别相同，且年龄相差不超过3岁
     */
    public static boolean userInfoMatch(UserInfo2 info, RealName realName) {
        if (info == null || realName == null) return false;
        boolean result = true;
        // Sex is compared only when the profile has one, and age only when the birthday is
        // positive; when neither is present the result stays true.
        if(!TextUtils.isEmpty(info.sex)) {
            result = TextUtils.equals(info.sex, IdCardUtils.getSex(realName.idCard));
        }
        if(info.birthday > 0) {
            // The &= keeps a sex mismatch false. Example: ID-card age 40 and profile age 42 differ
            // by 2, which is within the limit of 3.
            result &= Math.abs(IdCardUtils.getAge(realName.idCard) - getAgeByBirthday(info.birthday)) <= 3;
        }
        return result;
    }
}
