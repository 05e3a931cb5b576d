/*
 * Backs one store row. It looks up the display name for the store's type code and records whether
 * the store has any phone number. It handles the call and map buttons through IntentUtil.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemStoreBinding;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreTypeInfo;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class ItemStoreViewModel extends BaseItemViewModel {

    public ItemStoreViewModel(BaseActivity activity, ShopsListInfo.RowsBean shop, List<StoreTypeInfo.OptionTeamList0Bean> types, ItemStoreBinding binding) {
        super(activity);
        this.shop.set(shop);
        this.binding = binding;
        // The loop scans all types without stopping, so if several share the store's code the last
        // one's display value wins; with no match, typeName stays null.
        for (StoreTypeInfo.OptionTeamList0Bean type: types) {
            if (shop.getShopType().equals(type.getOptionItemCode())){
                typeName.set(type.getOptionDisplayValue());
            }
        }
        // True when either the landline or the mobile number is non-null and non-empty.
        hasPhone.set((shop.getShopPhone()!=null&&!"".equals(shop.getShopPhone()))||(shop.getShopMobile()!=null&&!"".equals(shop.getShopMobile())));
    }
    public ObservableField<ShopsListInfo.RowsBean> shop = new ObservableField<>();
    public ObservableField<Boolean> hasPhone = new ObservableField<>();
    public ObservableField<String> typeName = new ObservableField<>();
    ItemStoreBinding binding;

    public void onCallClick(View v){
        // Dials the number shown in the bound text view, not a field of the shop.
        new IntentUtil(activity).intentToTel(binding.tvStorePhone.getText().toString(),activity.getString(R.string.is_call_store_phone));
    }

    public void onMapClick(View v){
        // The map label is the shop name followed directly by the short name; no address is
        // passed.
        IntentUtil.intentToMap(activity,shop.get().getLatitude(),shop.get().getLongitude(),shop.get().getShopName()+shop.get().getShortName(),"");
    }
}
