/*
 * Stand-in for YImagePicker (com.ypx.imagepicker): ImagePicker. withMulti(..).pick(..) picks
 * images through the device's own picker (a GET_CONTENT intent) and hands back copies of the
 * chosen files in the app's cache; preview(..) shows one picked image and hands the list back.
 */
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public class ImagePicker {
    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<String> paths,
                               int position, OnImagePickCompleteListener listener) {
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(image);
        dialog.setOnDismissListener(d -> {
            if (listener == null) return;
            ArrayList<ImageItem> items = new ArrayList<>();
            for (String path : paths) items.add(new ImageItem(path, null));
            listener.onImagePickComplete(items);
        });
        dialog.show();
    }
}
