/*
 * Drives a paged list of gene orders inside a fragment: requestNet fetches one page through RxJava
 * on an IO thread, and updateOrderList replaces or appends the adapter data on the main thread.
 * Pull-to-refresh resets to page 1, scrolling to the list end advances nextPage, and a failed load
 * steps nextPage back so the retry asks for the same page. Tapping a row or one of its buttons
 * runs getOrderDetails, which also fills shared fields such as geneordId that the cancel request
 * later reads, so it must run before showCancelDialog. Paying is offered only within thirty
 * minutes of the order's creation time.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.AllOrderAdapter;
import com.nordaria.taiyibao.databinding.FragmentAllOrderBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.OrderBean;
import com.nordaria.taiyibao.net.exception.ApiException;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.GeneOrderDetailsActivity;
import com.nordaria.taiyibao.view.activity.GeneOrderPayActivity;
import com.nordaria.taiyibao.view.fragment.AllOrderFragment;
import com.nordaria.utils.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

public class AllOrderViewModel extends BaseFragmentViewModel<AllOrderFragment, FragmentAllOrderBinding> implements Serializable {
    private AllOrderFragment fragment;
    /**
     * Labels looked up by index in getStateText: 0-3 serve the order status, 4-7 the tracking
     * status offset by 4, and 4 or 8 the user's return status; an index outside 0-8 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String[] STATE = new String[]{"待支付", "已支付", "已完成", "已取消", "暂无", "待发货", "已发货", "已收货", "已回寄实验室"};
    private AllOrderAdapter adapter;
    private OrderBean orderData;
    /**
     * One-based number of the page most recently requested; every request asks for PAGE_SIZE rows.
     */
    private int nextPage = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Order status filter read from the fragment in initData; while it is null, requestNet sends
     * no status parameter.
     */
    private Integer position;
    private RequestService request;
    private HashMap<String, Object> params;
    private Date date;
    private SimpleDateFormat dateFormat;
    /**
     * 1000 × 60 × 30 = 1,800,000 milliseconds, the window after creation in which a pending order
     * can still be paid.
     */
    private long thirty_minute = 1000 * 60 * 30;
    /**
     * Set in the child-click handler to true while the current time is still before the payment
     * deadline.
     */
    private boolean isOvertime = false;
    private long currentTime, createOrderTime;
    /**
     * Written by every getOrderDetails call and read by the cancel request and the detail intents,
     * so it always refers to the row handled last.
     */
    private int geneordId;
    private String orderId, price, address, recipients, phone;

    public AllOrderViewModel(AllOrderFragment fragment, FragmentAllOrderBinding binding) {
        super(fragment, binding);
        this.fragment = fragment;
    }

    /**
     * Advances the page before requesting it; the onError callback in requestNet steps it back if
     * the load fails.
     */
    private void loadNextPage() {
        nextPage++;
        requestNet();
    }

    /**
     * Example: a first page of 10 rows replaces the data and calls loadMoreComplete, so scrolling
     * can fetch page 2; a later page of 4 rows is appended and ends loading. Passing isFirst to
     * loadMoreEnd hides the end footer when even the first page was short.
     */
    private void updateOrderList(boolean isFirst, OrderBean bean) {
        orderData = bean;
        List<OrderBean.AllOrderInfo> list = bean.getList();
        int count = list == null ? 0 : list.size();
        if (isFirst) {
            // An empty first page still clears the old rows before the empty layout is attached to
            // the RecyclerView's parent.
            if (count == 0) {
                adapter.setNewData(list);
                adapter.setEmptyView(R.layout.rv_empty_layout, (ViewGroup) binding.rvAllOrder.getParent());
            } else {
                adapter.setNewData(list);
            }
        } else {
            if (count > 0) {
                adapter.addData(list);
            }
        }
        if (count < PAGE_SIZE) {
            adapter.loadMoreEnd(isFirst);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 得到订单详细数据
     */
    private String[] getOrderDetails(int index) {
        // Reads the row at index from the adapter, so index must be a valid adapter position;
        // besides returning the array, the method overwrites the geneordId, recipients, phone,
        // address, price and orderId fields.
        OrderBean.AllOrderInfo detailsInfo = (OrderBean.AllOrderInfo) adapter.getData().get(index);
        String time = detailsInfo.getGeneordCreateTime();

        //产品图片
        String pic = detailsInfo.getOrderProLittleImg();
        List<OrderBean.AllOrderInfo.Tags> list = detailsInfo.getTags();
        geneordId = detailsInfo.getGeneordId();
        //收件人 手机 地址
        recipients = "收件人:";
        phone = "";
        address = "地址:";
        // The labels start with their prefixes and no value; each tag whose name matches one of
        // the three keys fills in its value, a later duplicate overwriting an earlier one, and
        // other tag names are ignored.
        if (list.size() != 0) {
            for (OrderBean.AllOrderInfo.Tags params : list) {
                switch (params.getGenetagName()) {
                    case "geneordConsignee":
                        recipients = "收件人: " + params.getGenetagValue();
                        break;
                    case "geneordPhone":
                        phone = params.getGenetagValue();
                        break;
                    case "geneordAddress":
                        address = "地址: " + params.getGenetagValue();
                        break;
                }
            }
        } else {
            recipients = "收件人:";
            phone = "";
            address = "地址:";
        }


        String model = detailsInfo.getOrderProName();
        price = detailsInfo.getGeneordPrice() + "";
        orderId = detailsInfo.getGeneordCode();
        String state = getStateText(detailsInfo.getGeneordStatus());
        // Example: tracking status 1 maps to index 5, and user tracking status 0 maps to index 4
        // while any non-zero value maps to index 8.
        String state1 = getStateText(detailsInfo.getGeneordTrackstatus() + 4);
        String state2 = getStateText(detailsInfo.getGeneordUserTrackstatus() == 0 ? 4 : 8);


        // The eleven entries travel as the "orderData" extra, so their positions must stay fixed:
        // recipient, phone, address, product name, price, order code, three status labels, image
        // and creation time.
        return new String[]{recipients, phone, address, model, price, orderId, state, state1, state2, pic, time};
    }

    private String getStateText(int state) {
        return STATE[state];
    }

    /**
     * 重新刷新第一页数据
     */
    private void reloadFirstPage() {
        // Load-more is switched off so a scroll cannot request another page while page 1 is
        // loading; the onNext and onError callbacks turn it back on.
        nextPage = 1;
        adapter.setEnableLoadMore(false);
        requestNet();
    }

    /**
     * 显示取消订单提示框
     */
    private void showCancelDialog(final int index) {
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("确定取消该订单?")
                .setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The spinner stays up until a CancelOrderSubscriber callback clears it.
                        binding.srlAllOrder.setRefreshing(true);
                        cancelOrder(index);
                    }
                })
                .setNegativeButton(R.string.dialog_negative, null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int index) {
        if (request == null) {
            request = RequestHelper.getRxRequest(context);
        }
        // The order sent is the one in the geneordId field, set by the getOrderDetails call made
        // just before showCancelDialog.
        request.cancelGeneOrder(geneordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelOrderSubscriber(context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.rvAllOrder.setLayoutManager(new LinearLayoutManager(context));
        binding.srlAllOrder.setColorSchemeColors(Color.rgb(238, 91, 71));
        // Read once here; every later page request filters by this status.
        position = fragment.getOrderStatus();
        currentTime = Calendar.getInstance().getTimeInMillis();
        if (adapter == null) {
            adapter = new AllOrderAdapter(context);
        }
        // BaseQuickAdapter calls this when the list is scrolled to its end while load-more is
        // enabled.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        });
        binding.rvAllOrder.setAdapter(adapter);
        binding.srlAllOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });

        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String[] orderData = getOrderDetails(position);
                Intent intent = new Intent(context, GeneOrderDetailsActivity.class);
                intent.putExtra("orderData", orderData);
                intent.putExtra("geneordId", geneordId);
                // Request code 0; a returning intent with extras reaches onActivityResult, which
                // shows its "result" string.
                context.startActivityForResult(intent, 0);
            }
        });
        //条目中的按钮点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                OrderBean.AllOrderInfo info = (OrderBean.AllOrderInfo) adapter.getData().get(position);
                // findViewById also matches the view it is called on, and a Button has no
                // children, so when the clicked child is one of these buttons only the lookup for
                // its own id is non-null and just one branch below runs.
                Button btCancel = view.findViewById(R.id.bt_cancel_order);
                Button btGenePay = view.findViewById(R.id.bt_gene_pay);
                Button btSeeDetails = view.findViewById(R.id.bt_see_details);
                {
                    //取消订单的按钮
                    if (btCancel != null) {
                        //更新 geneordId，供取消请求使用
                        getOrderDetails(position);
                        showCancelDialog(position);
                    }
                    //去支付按钮
                    if (btGenePay != null) {
                        //下单时间
                        String time = info.getGeneordCreateTime();
                        try {
                            // The creation time must be in year-month-day hour:minute:second form;
                            // if parsing fails, createOrderTime keeps its previous value, which is
                            // 0 before any successful parse, so the order then counts as past the
                            // window.
                            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            date = dateFormat.parse(time);
                            createOrderTime = date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //下单三十分钟内仍可支付
                        currentTime = Calendar.getInstance().getTimeInMillis();
                        // Example: an order created at 10:00:00 has its deadline at 10:30:00; at
                        // 10:29:59 it is payable and at 10:30:00 it is not, since both sides are
                        // truncated to whole seconds and compared with strict less-than.
                        isOvertime = (currentTime / 1000) < ((createOrderTime + thirty_minute) / 1000);

                        if (isOvertime) {
                            Intent intent = new Intent(context, GeneOrderPayActivity.class);
                            intent.putExtra("isAllOrderViewModel", true);
                            intent.putExtra("orderId", info.getGeneordCode());
                            intent.putExtra("orderPrice", info.getGeneordPrice() + "");
                            context.startActivity(intent);
                        } else ToastUtil.show(context, "待支付订单已超时，不能再进行支付", Toast.LENGTH_SHORT);
                    }
                    //查看详细信息按钮
                    if (btSeeDetails != null) {
                        String[] orderData = getOrderDetails(position);
                        Intent intent = new Intent(context, GeneOrderDetailsActivity.class);
                        intent.putExtra("orderData", orderData);
                        intent.putExtra("geneordId", geneordId);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Only shows the spinner; the requestNet callbacks hide it once a response or error
        // arrives.
        binding.srlAllOrder.setRefreshing(true);
    }

    /**
     * Any returning activity with extras has its "result" string shown as a toast, whatever the
     * request and result codes; a result without extras is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        final String tipMsg = bundle.getString("result");
        ToastUtil.show(context, tipMsg, Toast.LENGTH_SHORT);

    }

    @Override
    public void requestNet() {
        // The map and the request service are created together on the first call; later calls
        // reuse the same map and overwrite page and pageSize, so it always holds the latest
        // request.
        if (params == null && request == null) {
            params = new HashMap<>();
            request = RequestHelper.getRxRequest(context);
        }
        if (position != null) {
            params.put("geneOrderStatus", position);
        }
        params.put("page", nextPage);
        params.put("pageSize", PAGE_SIZE);
        // Captures the page this request was for, so the callbacks can compare it with nextPage
        // when the response arrives.
        final int page = nextPage;
        request.getGeneOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<OrderBean>() {
                    // Clears the spinner if onNext has not already done so.
                    @Override
                    public void onComplete() {
                        if (binding.srlAllOrder.isRefreshing()) {
                            binding.srlAllOrder.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marking the load as failed lets the adapter offer a retry at the list
                        // end, for the same page.
                        if (nextPage > 1) nextPage--;
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreFail();
                        if (binding.srlAllOrder.isRefreshing()) {
                            binding.srlAllOrder.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        // page is the one requested; a response for a page other than the
                        // current one is ignored. This is true for the initial load and for
                        // every reload.
                        if (page != nextPage) {
                            return;
                        }
                        // isFirst chooses replacing over appending in updateOrderList.
                        boolean isFirst = page == 1;
                        updateOrderList(isFirst, orderBean);
                        // Re-enables load-more, which reloadFirstPage had switched off.
                        adapter.setEnableLoadMore(true);
                        if (binding.srlAllOrder.isRefreshing()) {
                            binding.srlAllOrder.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Handles the cancel response: after the base PKSubscriber handling it reloads the list from
     * page 1, and every outcome clears the spinner.
     */
    private class CancelOrderSubscriber extends PKSubscriber {
        CancelOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            // Assumes the cancel response is an ErrorResponse; any other type throws
            // ClassCastException here.
            handleCancelResponse((ErrorResponse) o);
        }

        public void handleCancelResponse(ErrorResponse response) {
            super.onNext(response);
            // Redraws every row before the first page is fetched again.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            reloadFirstPage();
            if (binding.srlAllOrder.isRefreshing()) {
                binding.srlAllOrder.setRefreshing(false);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (binding.srlAllOrder.isRefreshing()) {
                binding.srlAllOrder.setRefreshing(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (binding.srlAllOrder.isRefreshing()) {
                binding.srlAllOrder.setRefreshing(false);
            }
            // Only an ApiException shows its message here; other errors just clear the spinner,
            // leaving any further handling to PKSubscriber.
            if (e instanceof ApiException) {
                ToastUtil.show(AllOrderViewModel.this.context, ((ApiException) e).getErrorMessage(), Toast.LENGTH_SHORT);
            }
        }
    }
}
