/*
 * Describes one claim image: its type code, path, display name, file suffix and upload flags. The
 * four-argument constructor takes the name from getClaimName unless a custom one is given, and
 * derives the suffix from the path. Static helpers map type codes to names and folder positions
 * and tell network paths from local ones, and existLocalImage applies that test across a list. The
 * upload-progress flags are public fields that callers set.
 */
package com.nordaria.taiyibao.model;

import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 理赔图片信息
 */

public class ItemImageInfo {

    /**
     * Type codes read by the constructor and the static helpers. INVOICE_2 and INVOICE map to the
     * same name in getClaimName.
     */
    public interface IMAGE_TYPE {
        int EXPENSE_0 = 0;
        int REPORT_1 = 1;
        int INVOICE_2 = 2;
        int OTHERS_5 = 5;
        int SIGNATURE_6 = 6;
        int INVOICE = 11;
        int STATEMENTS = 12;
        int COM_SIGN = 13;//理赔申请人
        int PATIENT_SIGN = 15;
        int PATIENT_SIGN_SD = 24;//理赔就诊人
        int CLAIM_AUTHOR = 14;//权益转让书
        int ATTENDANCE = 15;//考勤记录
    }


    /**
     * 图片本地位置，用来确定上传到第几个图
     */
    public int fixPosition;

    /**
     * Holds one of the IMAGE_TYPE codes. Within this class only the constructors set it.
     */
    public int type;

    public String picPath;
    public String claimName;//理赔名称

    /**
     * oss是否已经上传了
     */
    public boolean isOssSuccess;
    /**
     * pk是否已经上传了
     */
    public boolean isPkSuccess;
    public boolean isPdfImage;//是否是PDF转图片
    public String suffix;
    /**
     * Never set inside this class; only toString reads it here.
     */
    public String ossSavePathName;


    public boolean isOssImage;//是否属于oss的图片

    public ItemImageInfo() {
    }

    public ItemImageInfo(int type, String picPath, boolean isOssImage) {
        // Delegates to the four-argument constructor without supplying a custom name of its own.
        this(type, picPath, isOssImage, "");
    }

    /**
     * Keeps customClaimName unless StringUtil.isNull accepts it, in which case the name comes from
     * getClaimName(type).
     */
    public ItemImageInfo(int type, String picPath, boolean isOssImage, String customClaimName) {
        //设定图片类型
        this.type = type;
        //设定图片路径
        this.picPath = picPath;
        //设定图片类型名称
        this.claimName = StringUtil.isNull(customClaimName) ? getClaimName(type) : customClaimName;
        //设定图片是否在oss上
        this.isOssImage = isOssImage;

        // The suffix is the text after the last '.' of the path. When it has a query string, the cut
        // stops at the last '?', so ".../a.png?x=1" gives "png".
        if (StringUtil.isNotNull(picPath)) {
            // lastIndexOf(".", startIndex) searches only to the left of the '?', so dots in the
            // query are ignored. If no dot comes before '?', the search returns -1 and the
            // substring starts at 0, giving everything up to '?'.
            if (picPath.contains("?")) {//带查询参数的地址，后缀截取到"?"之前
                int startIndex = picPath.lastIndexOf("?");
                this.suffix = picPath.substring(picPath.lastIndexOf(".", startIndex) + 1, startIndex);
            } else {
                // Without '?', the text after the last dot is taken. A path with no dot gives -1 +
                // 1 = 0, so the whole path becomes the suffix.
                this.suffix = picPath.substring(picPath.lastIndexOf(".") + 1);
            }
        } else {
            // A path that StringUtil.isNotNull rejects falls back to "jpeg".
            this.suffix = "jpeg";
        }
    }

    /**
     * Returns true as soon as one entry's picPath fails isNetImage. A list of only http or https
     * paths gives false, and so does a list that ListUtil.isNotEmpty rejects.
     */
    public static boolean existLocalImage(ArrayList<ItemImageInfo> currentDatas) {
        if (ListUtil.isNotEmpty(currentDatas)) {
            boolean exist = false;
            for (ItemImageInfo temp : currentDatas) {
                if (!isNetImage(temp.picPath)) {//本地图片
                    exist = true;
                    break;
                }
            }
            return exist;
        }
        return false;
    }

    public static String getClaimName(int type) {
        // A type with no case below keeps this default; for example, type 3 returns "tpa".
        String claimName = "tpa";
        switch (type) {
            case IMAGE_TYPE.EXPENSE_0:  //费用清单
                claimName = "费用清单";
                break;
            case IMAGE_TYPE.REPORT_1:
                claimName = "出院小结";
                break;
            case IMAGE_TYPE.OTHERS_5: //其他
                claimName = "其他";
                break;
            case IMAGE_TYPE.SIGNATURE_6: //签名
                claimName = "签名";
                break;
            case IMAGE_TYPE.INVOICE_2:
            // INVOICE_2 (2) and INVOICE (11) fall through to the same name.
            case IMAGE_TYPE.INVOICE: //发票
                claimName = "发票";
                break;
            case IMAGE_TYPE.STATEMENTS: //结算单
                claimName = "结算单";
                break;
            case IMAGE_TYPE.COM_SIGN: //申请人签名
                claimName = "申请人签名";
                break;
            case IMAGE_TYPE.ATTENDANCE: //考勤记录
                claimName = "考勤记录";
                break;
            case IMAGE_TYPE.PATIENT_SIGN_SD: //就诊人签名
                claimName = "就诊人签名";
                break;

            case IMAGE_TYPE.CLAIM_AUTHOR: //权益转让
                claimName = "权益转让";
                break;
        }
        return claimName;
    }

    public String getSuffix() {
        String suffix1 = suffix;
        // Falls back to "jpeg" whenever StringUtil.isNull accepts the stored suffix. The field
        // itself is left unchanged.
        if (StringUtil.isNull(suffix1)) {
            suffix1 = "jpeg";
        }
        return suffix1;
    }

    /**
     * 只是单纯的读取图片的位置（文件夹位置）
     */
    public static int getImageTypePosition(int type) {
        // Any type without a case, including SIGNATURE_6 and INVOICE (11), returns 999. INVOICE_2
        // maps to 0, so the positions run invoice, expense list, report, others.
        int position = 999;
        switch (type) {
            case IMAGE_TYPE.EXPENSE_0:  //费用清单
                position = 1;
                break;
            case IMAGE_TYPE.REPORT_1:
                position = 2;
                break;
            case IMAGE_TYPE.OTHERS_5: //其他
                position = 3;
                break;
            case IMAGE_TYPE.INVOICE_2: //发票
                position = 0;
                break;
        }
        return position;
    }


    /**
     * 判断某个图片从业务上看，是不是网络图片
     */
    public static boolean isNetImage(String netImagePath) {
        if (StringUtil.isNotNull(netImagePath) &&
                (netImagePath.startsWith("http:") || netImagePath.startsWith("https"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // ossSavePathName is printed without quotes, and isPdfImage is not included.
        return "ItemImageInfo{" +
                "fixPosition=" + fixPosition +
                ", type=" + type +
                ", picPath='" + picPath + '\'' +
                ", claimName='" + claimName + '\'' +
                ", isOssSuccess=" + isOssSuccess +
                ", isPkSuccess=" + isPkSuccess +
                ", suffix='" + suffix + '\'' +
                ", isOssImage=" + isOssImage +
                ", ossSavePathName=" + ossSavePathName +
                '}';
    }
}
