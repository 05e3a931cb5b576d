/*
 * Holds direct references to the root LinearLayout and nine child views of the item_store layout:
 * three image views and six text views. The one-argument inflate forwards to the three-argument
 * one, which inflates the layout and passes its root to bind. bind looks up each child by id and
 * builds the object only when every one is found, otherwise it throws naming the first missing id.
 * No data or listeners are kept, so the object only spares callers repeated id lookups.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemStoreBinding implements ViewBinding {
    @NonNull
    public final ImageView itemStoreAngleIv;
    @NonNull
    public final ImageView ivHealthnetGoThere;
    @NonNull
    public final ImageView ivHealthnetStore;
    /**
     * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvHealthnetDistance;
    @NonNull
    public final TextView tvHealthnetLocation;
    @NonNull
    public final TextView tvHealthnetMerchantName;
    @NonNull
    public final TextView tvHealthnetStoreName;
    @NonNull
    public final TextView tvHealthnetTel;
    @NonNull
    public final TextView tvHealthnetType;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only caller; it passes views that have already been found and
     * checked for null.
     */
    private ItemStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemStoreAngleIv, @NonNull ImageView ivHealthnetGoThere, @NonNull ImageView ivHealthnetStore, @NonNull TextView tvHealthnetDistance, @NonNull TextView tvHealthnetLocation, @NonNull TextView tvHealthnetMerchantName, @NonNull TextView tvHealthnetStoreName, @NonNull TextView tvHealthnetTel, @NonNull TextView tvHealthnetType) {
        this.rootView = rootView;
        this.itemStoreAngleIv = itemStoreAngleIv;
        this.ivHealthnetGoThere = ivHealthnetGoThere;
        this.ivHealthnetStore = ivHealthnetStore;
        this.tvHealthnetDistance = tvHealthnetDistance;
        this.tvHealthnetLocation = tvHealthnetLocation;
        this.tvHealthnetMerchantName = tvHealthnetMerchantName;
        this.tvHealthnetStoreName = tvHealthnetStoreName;
        this.tvHealthnetTel = tvHealthnetTel;
        this.tvHealthnetType = tvHealthnetType;
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false in this call, because LayoutInflater would then return
        // the parent instead of the item's root, and bind needs the item's root. The parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_store, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when a lookup returns null the
        // exception at the end can name that view.
        int id = R.id.item_store_angle_iv;
        // findChildViewById searches the root's children, not the root itself. Each lookup runs
        // only after all earlier ones succeeded, in the order written here.
        ImageView itemStoreAngleIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.item_store_angle_iv);
        if (itemStoreAngleIv != null) {
            id = R.id.iv_healthnet_go_there;
            ImageView ivHealthnetGoThere = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_healthnet_go_there);
            if (ivHealthnetGoThere != null) {
                id = R.id.iv_healthnet_store;
                ImageView ivHealthnetStore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_healthnet_store);
                if (ivHealthnetStore != null) {
                    id = R.id.tv_healthnet_distance;
                    TextView tvHealthnetDistance = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_healthnet_distance);
                    if (tvHealthnetDistance != null) {
                        id = R.id.tv_healthnet_location;
                        TextView tvHealthnetLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_healthnet_location);
                        if (tvHealthnetLocation != null) {
                            id = R.id.tv_healthnet_merchant_name;
                            TextView tvHealthnetMerchantName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_healthnet_merchant_name);
                            if (tvHealthnetMerchantName != null) {
                                id = R.id.tv_healthnet_store_name;
                                TextView tvHealthnetStoreName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_healthnet_store_name);
                                if (tvHealthnetStoreName != null) {
                                    id = R.id.tv_healthnet_tel;
                                    TextView tvHealthnetTel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_healthnet_tel);
                                    if (tvHealthnetTel != null) {
                                        id = R.id.tv_healthnet_type;
                                        TextView tvHealthnetType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_healthnet_type);
                                        if (tvHealthnetType != null) {
                                            // All nine children were found. The cast needs the
                                            // layout's root to be a LinearLayout, otherwise a
                                            // ClassCastException is thrown here.
                                            return new ItemStoreBinding((LinearLayout) rootView, itemStoreAngleIv, ivHealthnetGoThere, ivHealthnetStore, tvHealthnetDistance, tvHealthnetLocation, tvHealthnetMerchantName, tvHealthnetStoreName, tvHealthnetTel, tvHealthnetType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if iv_healthnet_store is absent, id still
        // holds R.id.iv_healthnet_store, and the message ends with that id's full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
