/*
 * Loads the data a clause-review screen needs and turns the outcome into one of three views:
 * content, an error, or a no-permission notice. requestNet zips its requests so that it gets one
 * combined answer. When App.getNewApp() returns 1 it waits for the user permission, the tpa code
 * and clause type 3. Otherwise it waits only for the code and the clause. The zip function stores
 * the clause and the code and reports whether both arrived. ClauseSubscriber then applies that
 * flag together with kslpOpen. onUploadClick does nothing until a successful load has stored the
 * code.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentCheckApplyClauseBinding;
import com.nordaria.taiyibao.model.FastRecordClauseInfo;
import com.nordaria.taiyibao.model.TpaCodeInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.fragment.CheckClauseFragment;
import com.nordaria.taiyibao.view.fragment.UploadFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

public class CheckClauseFragmentViewModel extends BaseFragmentViewModel<CheckClauseFragment, FragmentCheckApplyClauseBinding> {

    public ObservableField<FastRecordClauseInfo> clauseInfo = new ObservableField<>();
    /**
     * Both visibility flags start false, so neither the error nor the content view shows before
     * the first result arrives.
     */
    public ObservableField<Boolean> showError=new ObservableField<>(false);
    public ObservableField<Boolean> showContent=new ObservableField<>(false);
    /**
     * Set only by a zip function that got both a code and a clause; it stays null after any
     * failure.
     */
    private TpaCodeInfo tpaCodeInfo;

    /**
     * Defaults to true, so the branch that skips the permission request never blocks the screen.
     * It changes only when a permission list contains a "KSLP" entry.
     */
    private boolean kslpOpen = true;

    public CheckClauseFragmentViewModel(CheckClauseFragment fragment, FragmentCheckApplyClauseBinding binding) {
        super(fragment, binding);
    }

    public void onUploadClick(View view){
        if (tpaCodeInfo == null)
            return;

        Bundle bundle = new Bundle();
        // The upload screen receives the stored code under the key "tpaCode".
        bundle.putString("tpaCode", tpaCodeInfo.getCode());
        fragment.start(UploadFragment.newInstance(bundle));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(R.string.home_fast_record));
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.toolbar.setNavigationOnClickListener(new FinishActivityClickListener());
    }

    @Override
    public void requestNet() {
        RequestService rxRequest = RequestHelper.getRxRequest(context);
        if (App.getNewApp() == 1) {
            Observable<TpaCodeInfo> tpaCodeObs = rxRequest.getTpaCode();
            Observable<FastRecordClauseInfo> clauseObs = rxRequest.getFastRecordClause(3);
            // zip emits once, after all three requests have produced a value. An error from any of
            // them reaches ClauseSubscriber.onError instead. A null or empty permission list
            // returns false before the code and clause are examined, so the clause field is not
            // updated.
            Observable<Boolean> clauseInfo = Observable.zip(rxRequest.getUserPermission(), tpaCodeObs, clauseObs, new Function3<UserPermissionInfo, TpaCodeInfo, FastRecordClauseInfo, Boolean>() {
                @Override
                public Boolean apply(UserPermissionInfo permission, TpaCodeInfo tpaCode, FastRecordClauseInfo clause) {
                    if (permission == null || permission.getOpenList() == null)
                        return false;

                    // The break keeps the first "KSLP" entry. If the list has none, kslpOpen keeps
                    // its previous value.
                    for (UserPermissionInfo.OpenListBean bean : permission.getOpenList()) {
                        if ("KSLP".equals(bean.getFunctionName())) {
                            kslpOpen = bean.isOpen();
                            break;
                        }
                    }
                    if (tpaCode == null || clause == null) {
                        return false;
                    }

                    CheckClauseFragmentViewModel.this.clauseInfo.set(clause);
                    CheckClauseFragmentViewModel.this.tpaCodeInfo = tpaCode;
                    return true;
                }
            }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            clauseInfo.subscribe(new ClauseSubscriber(context));
        } else {
            // Without the permission request, kslpOpen is never changed here, so only the code and
            // clause decide the outcome.
            Observable<Boolean> clauseInfo = Observable.zip(rxRequest.getTpaCode(), rxRequest.getFastRecordClause(3), new BiFunction<TpaCodeInfo, FastRecordClauseInfo, Boolean>() {
                @Override
                public Boolean apply(TpaCodeInfo tpaCode, FastRecordClauseInfo clause) {
                    if (tpaCode == null || clause == null)
                        return false;

                    CheckClauseFragmentViewModel.this.clauseInfo.set(clause);
                    CheckClauseFragmentViewModel.this.tpaCodeInfo = tpaCode;
                    return true;
                }
            }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            clauseInfo.subscribe(new ClauseSubscriber(context));
        }
    }

    private class ClauseSubscriber extends PKSubscriber<Boolean> {

        ClauseSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // A request error hides the content and shows the error view, but it does not show the
            // no-permission layout.
            super.onError(e);
            showContent.set(false);
            showError.set(true);
        }

        @Override
        public void onNext(Boolean success) {
            handleResult(success);
        }

        @Override
        public void onCompleted() {

        }

        /**
         * The permission check comes before the success check. If "KSLP" is reported closed, the
         * no-permission layout wins even when the code and clause both arrived and the flag is
         * true.
         */
        void handleResult(Boolean success){
            if (! kslpOpen) {
                showError.set(true);
                showContent.set(false);
                binding.layoutNoPermission.setIsShow(true);
                binding.layoutNoPermission.setDescribe(getString(R.string.no_permission_tip));
                return;
            }
            // On failure the error view is shown and a toast is raised. The content stays hidden.
            if (!success) {
                showContent.set(false);
                fragment.showToast(R.string.http_post_error);
                showError.set(true);
                setHasData(true);
                return;
            }
            showContent.set(true);
            showError.set(false);
        }
    }
}
