/*
 * Stand-in for YImagePicker (com.ypx.imagepicker): builder.MultiPickerBuilder. The count and the
 * types limit the pick; the screen settings (columns, crop, camera, rendering) belong to the
 * library's own screens, which the device picker used here does not have.
 */
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {
    private int maxCount = 1;
    private boolean showVideo;
    private boolean showGif;
    private Set<MimeType> mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG);

    /**
     * The presenter is ignored here, whereas YImagePicker draws its own picker screens with it.
     */
    public MultiPickerBuilder(IPickerPresenter presenter) {
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public MultiPickerBuilder showGif(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder setCropRatio(int ratio) {
        return this;
    }

    public MultiPickerBuilder cropAsCircle(boolean circle) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setUseOpenGL(boolean useOpenGL) {
        return this;
    }

    /**
     * The list is ignored, so earlier choices come back unselected, whereas YImagePicker marks
     * them as already selected.
     */
    public MultiPickerBuilder setLastImageList(ArrayList<String> imageList) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ArrayList<String> types = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            if ((type == MimeType.GIF && !showGif) || (type == MimeType.MP4 && !showVideo)) continue;
            types.add(type.mimeTypeName);
        }
        PickFragment fragment = new PickFragment();
        fragment.maxCount = maxCount;
        fragment.types = types.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, PickFragment.class.getName()).commitAllowingStateLoss();
    }

    /** Headless: starts the device picker and turns its answer into files. */
    public static class PickFragment extends Fragment {
        private static final int REQUEST_PICK = 0x7A01;
        int maxCount;
        String[] types;
        OnImagePickCompleteListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) return;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(types.length == 1 ? types[0] : "*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || listener == null) {
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (Uri uri : uris) {
                // The device picker does not stop at maxCount, so extra choices are dropped here
                // without notice, whereas YImagePicker's own screen stops the user at that count.
                if (items.size() >= maxCount) break;
                try {
                    items.add(new ImageItem(copyToCache(uri), requireContext().getContentResolver().getType(uri)));
                } catch (IOException ignored) {
                    // an unreadable choice is left out
                }
            }
            listener.onImagePickComplete(items);
        }

        private String copyToCache(Uri uri) throws IOException {
            File dir = new File(requireContext().getCacheDir(), "image_picker");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
            File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment().replace('/', '_'));
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) throw new IOException("Cannot read " + uri);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        }
    }
}
