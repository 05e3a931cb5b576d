/*
 * Lists the card's balance changes page by page. onCreate sets the title and the list and then
 * calls request. request fetches page mPage; on a reply, page 1 replaces the adapter's data and
 * later pages are appended to it. Scrolling to the end calls request again through the adapter's
 * load-more listener. mPage advances only when the reply says more rows follow; otherwise loading
 * more is ended. The card code and the isSDSlip flag are read from UserDataManager on each
 * request.
 */
package com.nordaria.taiyibao.insure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseKotlinActivity;
import com.nordaria.taiyibao.comm.manager.FuncManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ItemAccountRecordBinding;
import com.nordaria.taiyibao.insure.bean.AccountRecord;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.widget.CustomActionBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The account record (加减保记录) of the card: its balance changes, a page of PER at a time, from
 * accountChange/getByCardCode. The title is the mine tab's name for the entry's function key.
 */
public class AccountRecordActivity extends BaseKotlinActivity {
    /**
     * Number of rows asked for per page.
     */
    private static final int PER = 20;
    /**
     * The 1-based page that the next request fetches. While it is 1, a reply replaces the list
     * instead of extending it.
     */
    private int mPage = 1;

    private final BaseQuickAdapter<AccountRecord.Bean, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<AccountRecord.Bean, BaseViewHolder>(R.layout.item_account_record) {
                @Override
                protected void convert(BaseViewHolder helper, AccountRecord.Bean item) {
                    // Binds the row view that is already inflated, each time convert runs for an
                    // item.
                    ItemAccountRecordBinding row = ItemAccountRecordBinding.bind(helper.itemView);
                    row.itemAccountRecordType.setText(item.changedType);
                    // The amount is formatted through the insurance_amount string, with changedAmt
                    // as its argument.
                    row.itemAccountRecordAmt.setText(getString(R.string.insurance_amount, item.changedAmt));
                    row.itemAccountRecordTime.setText(item.changedUpdatetime);
                    row.itemAccountRemark.setText(item.memo);
                }
            };

    public static void start(Context context, String key) {
        // The key selects the function entry whose show name becomes the screen title.
        context.startActivity(new Intent(context, AccountRecordActivity.class).putExtra("key", key));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_record);
        // When getFunBean returns null for the key, the title falls back to the
        // insurance_account_record string.
        UserPermissionInfo.OpenListBean entry = FuncManager.get().getFunBean(getIntent().getStringExtra("key"));
        CustomActionBarUtil.wrapCustomPKActionBarLeft(this,
                entry != null ? entry.getShowName() : getString(R.string.insurance_account_record), v -> finish());
        RecyclerView list = findViewById(R.id.account_record_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The adapter calls request when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::request, list);
        request();
    }

    private void request() {
        RequestHelper.getRxRequest()
                .getInsuranceAccountRecord(UserDataManager.get().getUserCardCode(), UserDataManager.get().isSDSlip(), mPage, PER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKDataSubscriber<AccountRecord>(this) {
                    @Override
                    public void onNexted(@Nullable AccountRecord record) {
                        super.onNexted(record);
                        // A null reply leaves both the list and mPage as they were.
                        if (record == null) return;
                        if (mPage == 1) mAdapter.setNewData(record.items);
                        else mAdapter.addData(record.items);
                        // Example: page 1 returns up to 20 rows with has_more true, so mPage moves
                        // to 2 and the next scroll to the end fetches page 2. A reply with
                        // has_more false stops further loading.
                        if (record.has_more) {
                            mPage++;
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                });
    }
}
