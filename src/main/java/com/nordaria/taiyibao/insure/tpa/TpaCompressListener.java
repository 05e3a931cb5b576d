/*
 * Compression callback that logs the start, success and failure of compressing one file and
 * carries along a key, the source path and an untyped extra parameter for the caller to read back.
 */
package com.nordaria.taiyibao.insure.tpa;

import com.nordaria.android.compress.OnCompressListener;
import com.nordaria.utils.PKLogUtil;

import java.io.File;

public class TpaCompressListener implements OnCompressListener {

    private static final String TAG = "compress";

    /**
     * Public so that the caller can tell which upload slot the compressed file belongs to.
     */
    public String key;
    public String filePath;

    private Object param;

    public TpaCompressListener(String key, String filePath) {
        this.key = key;
        this.filePath = filePath;
    }


    @Override
    public void onStart() {
        PKLogUtil.d(TAG,"开始压缩----" +filePath);
    }

    @Override
    public void onSuccess(File file) {
        // A null result file is logged with an empty path instead of throwing.
        PKLogUtil.d(TAG,"压缩成功----" + (file == null?"":file.getAbsolutePath()));
    }

    @Override
    public void onError(Throwable e) {
        PKLogUtil.e(TAG,"压缩失败----" + "文件：" + filePath,e);
    }

    public TpaCompressListener setParam(Object param){
        this.param = param;
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong type only fails with ClassCastException where
     * the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam() {
        return (T) param;
    }

}
