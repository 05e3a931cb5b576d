/*
 * Static helpers for the claim flow: they build storage object names and paths from the slip code,
 * card code, date and current time, encode a bitmap off the main thread, and trim a sign URL down
 * to its object key.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.graphics.Bitmap;

import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.util.FileUtil;
import com.nordaria.utils.DateUtils;
import com.nordaria.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TpaTool {
    /**
     * 生成签名文件名，格式：卡号 + tpaPatientSign/tpaUserSign + 时间戳.后缀
     * @param is_patient 是否是患者
     * @param context 文件后缀
     */
    public static String generateTpaSignFileName(boolean is_patient, String context){
        // The card code comes from UserDataManager, and the context parameter is used as the file
        // suffix; for example, card C1 with suffix png gives C1tpaPatientSign followed by the
        // millis and then .png.
        if(is_patient){
            return UserDataManager.get().getUserCardCode()+"tpaPatientSign"+System.currentTimeMillis()+"."+context;
        }else{
            return UserDataManager.get().getUserCardCode()+"tpaUserSign"+System.currentTimeMillis()+"."+context;
        }
    }

    /**
     * 将图片压缩为byte[]
     * @param bitmap   图源
     * @param format   格式
     * @param function 接收
     */
    public static void saveAndCompressPic(Bitmap bitmap, Bitmap.CompressFormat format, Observer<byte[]> function) {
        // Encoding runs on the io scheduler and the bytes are delivered to the observer on the
        // main thread; subscription starts at once.
        Observable.just(bitmap).map(bitmap1 -> FileUtil.bitmapToBytes(bitmap1, format))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(function);
    }

    /**
     * 生成文件名，格式：tpaImage/yyyyMMdd/slipCode/cardCode/时间戳_fileName.suffix
     * @param slipCode 保单号
     * @param cardCode 卡号
     * @param fileName 文件名
     * @param suffix 后缀
     */
    public static String generateTpaFileName(String slipCode, String cardCode, String fileName, String suffix) {
        // Two calls within the same millisecond with the same arguments produce the same name.
        return "tpaImage/" +
                DateUtils.getNowTime("yyyyMMdd") +
                "/" +
                slipCode +
                "/" +
                cardCode +
                "/" +
                System.currentTimeMillis() +
                "_" +
                fileName +
                "." +
                suffix;
    }


    /**
     * 生成签名文件名，格式：patientInfo/slipCode/cardCode/android_time.png
     * @param slipCode 保单号
     * @param cardCode 卡号
     * @param time 时间戳
     */
    public static String generatePatientInfoName(String slipCode, String cardCode, String time){
        StringBuffer fileName = new StringBuffer();
        fileName.append("patientInfo/")
                .append(slipCode)
                .append("/")
                .append(cardCode)
                .append("/")
                .append("android_")
                .append(time)
                .append(".")
                .append("png");

        return fileName.toString();
    }

    /**
     * 生成请款人申请资料签名文件名，格式：bankInfo/slipCode/cardCode/time.png
     * @param slipCode
     * @param cardCode
     * @param time
     */
    public static String generateClaimInfoName(String slipCode, String cardCode, String time){
        StringBuffer fileName = new StringBuffer();
        fileName.append("bankInfo/")
                .append(slipCode)
                .append("/")
                .append(cardCode)
                .append("/")
                .append(time)
                .append(".")
                .append("png");

        return fileName.toString();
    }

    /**
     * 生成签名文件名 signImage/cardCode/claimToSuperVise.png
     */
    public static String generateClaimNoticeSignObjectKey() {
        // No timestamp is used, so every call for the same card returns the same key.
        return "signImage/" +
                UserDataManager.get().getUserCardCode() +
                "/claimToSuperVise.png";
    }

    /**
     * 生成pdf路径，pkphotoclaim/yyyyMMdd/cardCode；卡号为空时使用随机名
     */
    public static String generatePdfFilePath(String cardCode) {
        // Falls back first to the logged-in user's card code and then to a random name, so the
        // last path segment is filled even when no card code is known.
        if(StringUtil.isNull(cardCode)) cardCode = UserDataManager.get().getUserCardCode();
        if(StringUtil.isNull(cardCode)) cardCode = FileUtil.createRandomName();
        return ("pkphotoclaim/" +
                DateUtils.getNowTime("yyyyMMdd") +
                "/" +
                cardCode);
    }


    /**
     * 从签名链接中截取 signImage 开始的部分，失败时返回原值
     */
    public static String splitClaimNoticeSignUrl(String encryptCloud){
        if(StringUtil.isNullStrict(encryptCloud)) return encryptCloud;
        try {
            // With "a/b/signImage/c.png" this gives "signImage/c.png"; when the marker is missing,
            // indexOf gives -1 and substring throws, which the catch turns into returning the
            // input unchanged.
            return encryptCloud.substring(encryptCloud.indexOf("signImage"));
        }catch (Exception e){
            e.printStackTrace();
            return encryptCloud;
        }
    }
}
