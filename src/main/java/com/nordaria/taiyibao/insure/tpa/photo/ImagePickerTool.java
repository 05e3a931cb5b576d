/*
 * Opens the ypx ImagePicker so the user can select several JPEG or PNG photos, and can also
 * preview a list of image paths. Picking works two ways: a static call that builds a fresh
 * WeChatPresenter each time, or an instance call that reuses the presenter made in the
 * constructor. Both pick calls apply the same chain of settings, and only the instance call also
 * pre-selects earlier paths. Results come back only through the OnImagePickCompleteListener passed
 * in.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.app.Activity;

import com.nordaria.taiyibao.widget.WeChatPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ImagePickerTool {
    /**
     * Both pick methods use this value, so the picker grid has the same width whichever entry
     * point is called.
     */
    private static final int SELECTED_PIC_COLUMN_COUNT = 4;//选择图片界面，每行显示照片数
    /**
     * Created once in the constructor and shared by the instance pick and by preview, so both
     * calls on one ImagePickerTool use the same presenter.
     */
    private WeChatPresenter mWeChatPresenter;
    /**
     * Filled once in the static block below and passed to mimeTypes by both pick methods. The set
     * is shared by every call, so adding a type here widens both pickers.
     */
    private static Set<MimeType> MINE_TYPES = new HashSet<>();

    static {
        MINE_TYPES.add(MimeType.JPEG);
        MINE_TYPES.add(MimeType.PNG);
    }

    public ImagePickerTool() {
        mWeChatPresenter = new WeChatPresenter();
    }

    /**
     * 图片选择
     * @param activity 上下文
     * @param maxCount 选择图片最大张数
     * @param onImagePickCompleteListener 选择完成回调
     */
    public static void pick(Activity activity, int maxCount,
                            OnImagePickCompleteListener onImagePickCompleteListener) {
        // A static method has no instance, so it builds a new presenter on each call instead of
        // using mWeChatPresenter. No earlier selection is passed, so the picker opens with nothing
        // ticked.
        ImagePicker.withMulti(new WeChatPresenter())
                .setMaxCount(maxCount)                    //设置需要多张模式，size>0 & single=false; size == 9时显示数量
                .setColumnCount(SELECTED_PIC_COLUMN_COUNT)                 //设置图片选择列表每行的图片个数
                .showVideo(false)                  //显示视频，注意，视频只能单选，single==false时，设置showVideo无效
                .showGif(false)                  //显示GIF
                .mimeTypes(MINE_TYPES)                  //设置支持的图片类型
                .setCropRatio(1)                  //设置裁剪比例，>0 且 single==true 时生效
                .cropAsCircle(true)          //true:圆形裁剪，false:矩形裁剪
                .showCamera(true)           //设置是否显示拍摄,single=true或preview=true时无效
                .setUseOpenGL(false)          //设置是否使用OpenGL功能处理图片
                .pick(activity, onImagePickCompleteListener);
    }

    public void pick(Activity activity, int maxCount, ArrayList<String> selectedPath,
                     OnImagePickCompleteListener onImagePickCompleteListener) {
        // This chain uses the same settings as the static pick, plus setLastImageList. Keep the
        // two chains in step when a setting changes in one of them.
        ImagePicker.withMulti(mWeChatPresenter)
                .setMaxCount(maxCount)                    //设置需要多张模式，size>0 & single=false; size == 9时显示数量
                .setColumnCount(SELECTED_PIC_COLUMN_COUNT)                 //设置图片选择列表每行的图片个数
                .showVideo(false)                  //显示视频，注意，视频只能单选，single==false时，设置showVideo无效
                .showGif(false)                  //显示GIF
                .mimeTypes(MINE_TYPES)                  //设置支持的图片类型
                .setCropRatio(1)                  //设置裁剪比例，>0 且 single==true 时生效
                .cropAsCircle(true)          //true:圆形裁剪，false:矩形裁剪
                .showCamera(true)           //设置是否显示拍摄,single=true或preview=true时无效
                .setUseOpenGL(false)          //设置是否使用OpenGL功能处理图片
                .setLastImageList(selectedPath)            //设置初始选中的图片
                .pick(activity, onImagePickCompleteListener);
    }

    /**
     * 预览图片
     * @param activity 上下文
     * @param firstPic 选中的第一个图片下标
     * @param previewPaths 要预览的图片集合
     * @param onImagePickCompleteListener 完成回调
     */
    public void preview(Activity activity, int firstPic, ArrayList<String> previewPaths, OnImagePickCompleteListener onImagePickCompleteListener) {
        // The library's argument order differs from this method's own: previewPaths comes before
        // firstPic here. firstPic is an index into previewPaths.
        ImagePicker.preview(activity, mWeChatPresenter, previewPaths, firstPic, onImagePickCompleteListener);
    }
}
