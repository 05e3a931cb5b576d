/*
 * Drives the order confirmation screen for a gene product: initData reads the product price, name
 * and code from the launching Intent, renders the prices and the service-hotline hint, and wires
 * the address picker, family picker and submit button. requestNet zips the user's address list and
 * family list into one result, and RequestSubscriber fills the screen from the first entry of
 * each, setting addressId and familyId. onActivityResult overwrites those same ids and views when
 * the user picks another address or family member, so submit sends whichever values were written
 * last. Submit refuses to post while either id is 0 or any family field is blank, then opens the
 * payment screen with the returned order code.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityConfirmAnOrderBinding;
import com.nordaria.taiyibao.model.ConfirmOrderBean;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.UserAddressListInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.personal.address.AddressManageActivity;
import com.nordaria.taiyibao.view.activity.ConfirmAnOrderActivity;
import com.nordaria.taiyibao.personal.familly.FamilyActivity;
import com.nordaria.taiyibao.view.activity.GeneOrderPayActivity;
import com.nordaria.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * context is the hosting ConfirmAnOrderActivity, used both as a Context and to start activities
 * for result; context and binding come from BaseViewModel.
 */
public class ConfirmAnOrderViewModel extends BaseViewModel<ConfirmAnOrderActivity, ActivityConfirmAnOrderBinding> {

    /**
     * 0 means no address has been chosen yet, and the submit handler blocks on that value; it is
     * set from the default list or from the address picker.
     */
    private int addressId;//地址id
    /**
     * Same 0-means-unset rule as addressId, filled from the family list or from the family picker.
     */
    private int familyId;//家人id

    /**
     * Written by combineResults in requestNet and read in RequestSubscriber.applyResult; stays
     * null until the zipped request emits.
     */
    private UserAddressListInfo addressInfo;//获取用户地址
    private FamilyInfo familyInfo;//获取用户家人详情

    /**
     * Static, so it is shared by all instances; as 0 it makes applyResult show the first family
     * member and the first address.
     */
    private static int defaultIndex = 0;

    private FamilyInfo.PkecUserFamilyBean selectedFamily;//选中的家人
    private UserAddressListInfo.AddressListBean selectedAddress;//选中的地址

    /**
     * Created lazily by whichever of requestNet or the submit handler runs first, then reused.
     */
    private RequestService requestService;

    private String productImage;//产品小图

    /**
     * Observable for data binding; set once in initData from the stored small image path, which
     * defaults to an empty string.
     */
    public ObservableField<String> productImageUrl = new ObservableField<>();

    private int[] labelResIds = {R.string.recipients, R.string.confirm_phone, R.string.region
            , R.string.detailed_address};

    public ConfirmAnOrderViewModel(ConfirmAnOrderActivity context, ActivityConfirmAnOrderBinding binding) {
        super(context, binding);
    }

    /**
     * 构建总价/现价的SpannableString。
     *
     * @param priceStr 价格字符串（不含货币符号）
     * @param type     0:现价 1:总价
     */
    private SpannableString buildPriceSpan(String priceStr, int type) {
        // Only type 1 gets the label; any other type value takes the current-price branch. The
        // span covers just the currency sign, shrinking it to 10dp (the true flag means dip units)
        // while the digits keep the TextView's size.
        SpannableString spannableString;
        int start;
        int end;
        if (type == 1) {// 总价：货币符号"¥"使用小字号
            String text = "总价: ¥" + priceStr;
            spannableString = new SpannableString(text);
            // Index 4 is the '¥' in "总价: ¥", after the two label characters, the colon and the
            // space, so in "总价: ¥99" only that sign shrinks.
            start = 4;
            end = 5;
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {// 0:现价，货币符号"¥"使用小字号
            String text = "¥" + priceStr;
            spannableString = new SpannableString(text);
            // '¥' is the first character here, e.g. "¥12.5".
            start = 0;
            end = 1;
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * 格式化价格：保留2位小数，四舍五入，整数则不显示小数点。
     *
     * @param price 原始价格
     * @return 格式化后的字符串
     */
    private static String formatPrice(double price) {
        // Building from the decimal string instead of the double keeps values like 0.1 exact
        // before rounding.
        BigDecimal bd = new BigDecimal(String.valueOf(price));
        // Rounds half up to two places, so 12.341 shows as 12.34.
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        double rounded = bd.doubleValue();
        // A whole value such as 99.0 gives 99 - 99.0 == 0 and prints "99"; 12.5 prints "12.5"
        // because String.valueOf drops trailing zeros, so a second decimal shows only when it is
        // non-zero, e.g. 12.34.
        if (Math.round(rounded) - rounded == 0) {
            return String.valueOf((long) rounded);
        }
        return String.valueOf(rounded);
    }

    /**
     * 构建底部服务提示文案，给电话号码添加颜色+放大+点击拨号。
     */
    private SpannableString buildServiceHint() {
        // Only the displayed text uses this literal; the number dialled on click comes from
        // R.string.phone_number.
        String hotline = "400-000-0000";
        String text = context.getResources().getString(R.string.gene_confirm_order_hint, hotline);
        // The clickable range runs from the first '4' to the first '热' in the formatted text, so
        // the resource must have no '4' before the hotline and a '热' after it; indexOf returns -1
        // when either character is absent.
        int phoneStart = text.indexOf('4');
        int phoneEnd = text.indexOf('热');

        SpannableString spannableString = new SpannableString(text);
        // 可点击拨号
        spannableString.setSpan(new HotlineSpan(), phoneStart, phoneEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 电话号码颜色
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.service_hot_call)),
                phoneStart, phoneEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 电话号码字体加大
        spannableString.setSpan(new RelativeSizeSpan(1.2f), phoneStart, phoneEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 需要设置 LinkMovementMethod 才能让 ClickableSpan 生效
        binding.tvServiceHint.setMovementMethod(LinkMovementMethod.getInstance());

        return spannableString;
    }

    /**
     * 拨号 ClickableSpan
     */
    private class HotlineSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Dialling goes through IntentUtil with a number and a prompt string, and only when
            // hasSimCard reports a card; otherwise a toast is shown.
            if (hasSimCard(context)) {
                // 有SIM卡才拨号
                IntentUtil.intentToTel(context,
                        getString(R.string.phone_number),
                        getString(R.string.is_call_call_doctor_phone));
            } else {
                Toast.makeText(context, "没有Sim卡！", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Runs when the span is drawn and sets colour and underline for the hotline range,
            // which the ForegroundColorSpan and RelativeSizeSpan from buildServiceHint also cover.
            ds.setColor(context.getColor(R.color.colorPrimaryDark));
            ds.setUnderlineText(true);
        }
    }

    /**
     * 判断是否有SIM卡
     */
    private static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int state = telephonyManager.getSimState();
        boolean result = true;
        // Only SIM_STATE_ABSENT and SIM_STATE_UNKNOWN count as no card; every other state,
        // including locked or not-ready ones, leaves result true.
        switch (state) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;//没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Log.e("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set on the included layout's binding variable and cleared on the Toolbar
        // itself before it becomes the action bar.
        binding.includeToolbar.setTitle("确认订单");
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        // The small image comes from shared preferences, while price, name and code come from the
        // launching Intent; a missing price reads as 0 and missing strings as null.
        productImage = (String) SpUtil.getParam(context, "geneproLittleImg", "");
        double productPrice = context.getIntent().getDoubleExtra("pkdGenePrice", 0);
        String productName = context.getIntent().getStringExtra("pkdTitle");
        String productCode = context.getIntent().getStringExtra("pkdGeneproCode");

        binding.tvProductName.setText(productName);
        productImageUrl.set(productImage);
        binding.layoutChooseAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressManageActivity.class);
                // Request code 16 marks the address picker, but onActivityResult does not test for
                // it: any non-17 code with a result other than 23 goes to the address branch.
                context.startActivityForResult(intent, 16);
            }
        });
        binding.layoutChooseFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FamilyActivity.class);
                // Request code 17 is the one onActivityResult checks to read the chosen family
                // member.
                intent.putExtra("type", "1");
                context.startActivityForResult(intent, 17);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit click may run before requestNet has created the service, so it
                // creates it here too.
                if (requestService == null) {
                    requestService = RequestHelper.getRxRequest(context);
                }
                // Checks run in order and stop at the first failure: address id, family id, then
                // each family text field; a field counts as blank after trim, so whitespace-only
                // text fails.
                if (addressId == 0) {
                    ToastUtil.show(context, "请补全收货人信息", Toast.LENGTH_SHORT);
                    return;
                }
                if (familyId == 0) {
                    ToastUtil.show(context, "请补全使用者信息", Toast.LENGTH_SHORT);
                    return;
                }
                if (binding.tvFamilyName.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, "请补全使用者姓名!", Toast.LENGTH_SHORT);
                    return;
                }
                if (binding.tvFamilyPhone.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, "请补全使用者电话!", Toast.LENGTH_SHORT);
                    return;
                }
                if (binding.tvFamilySex.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, "请补全使用者性别!", Toast.LENGTH_SHORT);
                    return;
                }
                if (binding.tvFamilyNation.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, "请补全使用者民族!", Toast.LENGTH_SHORT);
                    return;
                }
                if (binding.tvFamilyHeight.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, "请补全使用者身高!", Toast.LENGTH_SHORT);
                    return;
                }
                if (binding.tvFamilyWeight.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, "请补全使用者体重!", Toast.LENGTH_SHORT);
                    return;
                }
                // Only the product code and the two ids are sent; the price shown on screen is not
                // part of the request.
                HashMap<String, Object> map = new HashMap<>();
                map.put("geneordProCode", productCode);
                map.put("geneordFamilyid", familyId);
                map.put("geneordAddressid", addressId);
                requestService.newGeneOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(context, "订单提交失败，请稍后重试", Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onNext(Object o) {
                                // The response is cast straight to ConfirmOrderBean; the pay
                                // screen gets its order code, the price read from the launching
                                // Intent, and the local current time as creation time.
                                ConfirmOrderBean bean = (ConfirmOrderBean) o;
                                if (bean != null) {
                                    Intent intent = new Intent(context, GeneOrderPayActivity.class);
                                    intent.putExtra("caogeneOrderCode", bean.getGeneOrderCode());
                                    intent.putExtra("caogeneOrderPrice", productPrice);
                                    intent.putExtra("caogeneOrderCreateTime", System.currentTimeMillis());
                                    context.startActivity(intent);
                                }
                            }
                        });
            }
        });

        // Both price views use the same formatted string: tvPrice gets the bare '¥' form (type 0)
        // and tvTotalPrice the labelled form (type 1).
        binding.tvPrice.setText(buildPriceSpan(formatPrice(productPrice), 0));
        binding.tvTotalPrice.setText(buildPriceSpan(formatPrice(productPrice), 1));
        // buildServiceHint also installs LinkMovementMethod on tvServiceHint, without which
        // HotlineSpan would not receive clicks.
        binding.tvServiceHint.setText(buildServiceHint());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when a picker closes without setting a result, leaves the
        // current selection unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 17) {
            // The member arrives as a Serializable extra under "userFamily"; sex "1" shows 男 and
            // any other value shows 女.
            selectedFamily = (FamilyInfo.PkecUserFamilyBean) data.getSerializableExtra("userFamily");
            binding.layoutFamily.setVisibility(View.VISIBLE);
            binding.tvFamilyName.setText(selectedFamily.getFamilyName());
            binding.tvFamilyPhone.setText(selectedFamily.getFamilyPhone());
            binding.tvFamilySex.setText(selectedFamily.getFamilySex().equals("1") ? "男" : "女");
            binding.tvFamilyNation.setText(selectedFamily.getFamilyNation());
            // An empty height or weight stays empty so the blank check in the submit handler still
            // catches it; otherwise a unit is appended, e.g. "170" becomes "170CM".
            binding.tvFamilyHeight.setText(selectedFamily.getFamilyHeight().equals("") ?
                    selectedFamily.getFamilyHeight() : selectedFamily.getFamilyHeight() + "CM");
            binding.tvFamilyWeight.setText(selectedFamily.getFamilyWeight().equals("") ?
                    selectedFamily.getFamilyWeight() : selectedFamily.getFamilyWeight() + "KG");
            familyId = selectedFamily.getFamilyId();
        } else if (resultCode != 23) {
            selectedAddress = (UserAddressListInfo.AddressListBean) data.getSerializableExtra("addressBean");
            binding.layoutAddress.setVisibility(View.VISIBLE);
            binding.tvConsigneeName.setText("收货人: " + selectedAddress.getUaConsigneeName());
            binding.tvConsigneePhone.setText(selectedAddress.getUaConsigneeTelephone());
            // Province, city and district are joined without separators after the "地址: " label;
            // the street detail goes to its own view.
            String combinedAddress = "地址: "
                    + selectedAddress.getUaProvince()
                    + selectedAddress.getUaCity()
                    + selectedAddress.getUaDistrict();

            binding.tvAddressRegion.setText(combinedAddress);
            binding.tvAddressDetail.setText(selectedAddress.getUaAddress());
            addressId = selectedAddress.getUaId();
        }
    }

    /**
     * 展示默认的家人和收货地址
     **/
    private class RequestSubscriber extends PKSubscriber {

        private RequestSubscriber(Context context) {
            super(context);
        }

        /**
         * The Boolean from combineResults is only passed on to PKSubscriber.onNext; what is shown
         * depends on the addressInfo and familyInfo fields, each handled on its own so an empty
         * family list still lets the default address load.
         */
        public void applyResult(Boolean aBoolean) {
            super.onNext(aBoolean);
            // Checking for null and for an empty list before get(defaultIndex) avoids reading
            // index 0 of an empty list.
            if (familyInfo != null && familyInfo.getPkecUserFamily().size() != 0) {
                binding.layoutFamily.setVisibility(View.VISIBLE);
                binding.tvFamilyName.setText(familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyName());
                binding.tvFamilyPhone.setText(familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyPhone());
                binding.tvFamilySex.setText(familyInfo.getPkecUserFamily().get(defaultIndex).getFamilySex().equals("1") ? "男" : "女");
                binding.tvFamilyNation.setText(familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyNation());
                binding.tvFamilyHeight.setText(familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyHeight().equals("") ?
                        familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyHeight() : familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyHeight() + "CM");
                binding.tvFamilyWeight.setText(familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyWeight().equals("") ?
                        familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyWeight() : familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyWeight() + "KG");
                // Setting the id here makes the default member submittable without opening the
                // picker; a later pick in onActivityResult replaces it.
                familyId = familyInfo.getPkecUserFamily().get(defaultIndex).getFamilyId();
            }
            if (addressInfo != null && addressInfo.getAddressList().size() != 0) {
                binding.layoutAddress.setVisibility(View.VISIBLE);
                binding.tvConsigneeName.setText("收货人: " + addressInfo.getAddressList().get(defaultIndex).getUaConsigneeName());
                binding.tvConsigneePhone.setText(addressInfo.getAddressList().get(defaultIndex).getUaConsigneeTelephone());
                String combinedAddress = "地址: "
                        + addressInfo.getAddressList().get(defaultIndex).getUaProvince()
                        + addressInfo.getAddressList().get(defaultIndex).getUaCity()
                        + addressInfo.getAddressList().get(defaultIndex).getUaDistrict();

                binding.tvAddressRegion.setText(combinedAddress);
                binding.tvAddressDetail.setText(addressInfo.getAddressList().get(defaultIndex).getUaAddress());
                addressId = addressInfo.getAddressList().get(defaultIndex).getUaId();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object o) {
            // combineResults always returns a Boolean, so this cast matches what the zip emits.
            applyResult((Boolean) o);
        }
    }

    @Override
    public void requestNet() {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // zip waits for one emission from each request and pairs them, so the screen fills only
        // once both lists have arrived; an error from either goes to RequestSubscriber.onError and
        // nothing is filled.
        Observable.zip(requestService.getUserAddress(), requestService.getFamily(),
                new io.reactivex.functions.BiFunction() {

                    @Override
                    public Object apply(Object userAddressListInfo, Object familyInfo) {
                        return combineResults((UserAddressListInfo) userAddressListInfo, (FamilyInfo) familyInfo);
                    }

                    private Boolean combineResults(UserAddressListInfo userAddressListInfo,
                                                   FamilyInfo familyInfo) {
                        boolean hasUserAddress;
                        // Both fields are replaced together unless both responses are null, in
                        // which case earlier values are kept and false is returned.
                        if (userAddressListInfo == null && familyInfo == null) {
                            hasUserAddress = false;
                        } else {
                            // These writes run upstream of observeOn, on the thread the requests
                            // emit on, and applyResult reads them later on the main thread.
                            addressInfo = userAddressListInfo;
                            ConfirmAnOrderViewModel.this.familyInfo = familyInfo;
                            hasUserAddress = true;
                        }
                        return hasUserAddress;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestSubscriber(context));
    }
}
