/*
 * Coordinates up to two SignatureViewHolder instances, one for the applicant (policyholder) and
 * one for the patient; either may be absent. Work is chained through callbacks with the applicant
 * step first: signOcr and generateSignFile start the patient step only after the applicant step
 * completes, and a missing holder is skipped. generateSignFile gathers the files into one list and
 * reports it through onSuccess on either holder outcome, leaving out any signature whose file
 * failed or does not exist. A holder takes part only after its init method has been called.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.app.Activity;
import android.view.ViewGroup;

import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class SignatureManager {
    private static final String TAG = "SignatureManager";
    private SignatureViewHolder applySignView;
    private SignatureViewHolder patientSignView;


    /**
     * 初始化申请人(投保人)签名view
     */
    public void initApplySign(Activity context, ViewGroup sign, ViewGroup sign2, String uploadV) {
        // The fourth argument is false here and true in initPatientSign. Calling this again
        // replaces the earlier holder.
        applySignView = new SignatureViewHolder(context, sign, sign2, false, uploadV);
    }

    /**
     * 初始化就诊人签名view
     */
    public void initPatientSign(Activity context, ViewGroup sign, ViewGroup sign2, String uploadV) {
        patientSignView = new SignatureViewHolder(context, sign, sign2, true, uploadV);
    }

    /**
     * 申请人(投保人)签名OCr处理（SignatureViewHolder）
     */
    public void signOcr(Runnable callback) {
        if (applySignView != null) {
            // The patient step is passed as the applicant's completion, so it runs only after the
            // applicant step finishes.
            applySignView.signOcr(() -> patientSignOcr(callback));
        } else {
            patientSignOcr(callback);
        }
    }

    /**
     * 就诊人签名OCR处理（SignatureViewHolder）
     */
    private void patientSignOcr(Runnable callback) {
        if (patientSignView != null) {
            patientSignView.signOcr(callback);
        } else {
            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * 检测是否可以提交表单，签名是否处于没有编辑情况
     */
    public boolean checkSign() {
        // The applicant is checked first, so only the applicant's toast shows when both signatures
        // are incomplete.
        if (applySignView != null) {
            if (!applySignView.checkSignature()) {
                ToastUtil.show("请完成申请人签名授权");
                return false;
            }
        }
        if (patientSignView != null) {
            if (!patientSignView.checkSignature()) {
                ToastUtil.show("请完成就诊人签名授权");
                return false;
            }
        }
        return true;
    }

    /**
     * 申请人(投保人)签名生成文件
     */
    public void generateApplySignFile(SimplifyRequestListener<File> callback) {
        if (applySignView != null) {
            // With no applicant holder the callback is never invoked, unlike
            // sdGenerateApplySignFile.
            applySignView.generateSignFile(callback);
        }
    }

    /**
     * 获取就诊人,申请人签名文件
     */
    public void generateSignFile(boolean isSdSlip, SimplifyRequestListener<ArrayList<ItemImageInfo>> callback) {
        // One list is shared by both stages. Applicant entries are added first, so a complete
        // result holds COM_SIGN followed by the patient signature.
        final ArrayList<ItemImageInfo> list = new ArrayList<>();
        if (applySignView != null) {
            applySignView.generateSignFile(new SimplifyRequestListener<File>() {
                @Override
                public void onSuccess(File file) {
                    PKLogUtil.d(TAG, "申请人签名文件：" + (file != null ? file.getAbsolutePath() : ""));
                    if (file != null && file.exists()) {
                        ItemImageInfo imageInfo = new ItemImageInfo(ItemImageInfo.IMAGE_TYPE.COM_SIGN, file.getAbsolutePath(), false);
                        list.add(imageInfo);
                    }
                    createPatientSign(isSdSlip, list, callback);
                }

                @Override
                public void onFailed(Throwable e) {
                    PKLogUtil.e(TAG, "申请人签名生成文件失败", e);
                    // An applicant failure does not abort; the patient step still runs with the
                    // list so far.
                    createPatientSign(isSdSlip, list, callback);
                }
            });

        } else {
            createPatientSign(isSdSlip, list, callback);
        }
    }

    private void createPatientSign(boolean isSdSlip, ArrayList<ItemImageInfo> list, SimplifyRequestListener<ArrayList<ItemImageInfo>> callback) {
        // This is the end of the chain; without a patient holder the list gathered so far is
        // reported as is.
        if (patientSignView == null) {
            if (callback != null) {
                callback.onSuccess(list);
            }
            return;
        }
        //就诊人签名
        patientSignView.generateSignFile(new SimplifyRequestListener<File>() {
            @Override
            public void onSuccess(File file) {
                PKLogUtil.d(TAG, "就诊人签名文件：" + (file != null ? file.getAbsolutePath() : ""));
                if (file != null && file.exists()) {
                    // isSdSlip selects PATIENT_SIGN_SD instead of PATIENT_SIGN for the patient signature.
                    ItemImageInfo info = new ItemImageInfo(isSdSlip ? ItemImageInfo.IMAGE_TYPE.PATIENT_SIGN_SD : ItemImageInfo.IMAGE_TYPE.PATIENT_SIGN, file.getAbsolutePath(), false, "就诊人签名");
                    list.add(info);
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                PKLogUtil.e(TAG, "就诊人签名生成文件失败", e);
                // A patient failure is also reported through onSuccess, with only the entries
                // gathered before it.
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
        });
    }

    public SignatureViewHolder getApplySignView() {
        return applySignView;
    }

    /**
     * 服务申请人(投保人)签名
     */
    public void setApplySignUrl(String url) {
        if (applySignView != null) {
            PKLogUtil.d(TAG, "服务申请人签名图片url=" + url);
            // The applicant is passed null for uploadV, while the patient gets the caller's value;
            // both pass true as the last argument.
            applySignView.initUI(url, null, true);
        }
    }

    /**
     * 服务就诊人签名
     */
    public void setPatientSignUrl(String url, String uploadV) {
        if (patientSignView != null) {
            PKLogUtil.d(TAG, "服务就诊人签名图片url=" + url);
            patientSignView.initUI(url, uploadV, true);
        }
    }

    /**
     * SD申请人签名文件
     */
    public void sdGenerateApplySignFile(SimplifyRequestListener<File> callback) {
        if (applySignView != null) {
            applySignView.generateSignFile(callback);
        } else {
            if (callback != null) {
                // With no applicant holder this reports success with a null file, so callers must
                // handle null.
                callback.onSuccess(null);
            }
        }
    }
}
