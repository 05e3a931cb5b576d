/*
 * Fragment for submitting a claim with uploaded pictures, driven by UploadFragmentViewModel, which
 * is created with the tpaCode argument. bindData fills the list of five required documents before
 * the view model is put on the binding, and items the user picks reach the view model through
 * submitItem. After an upload, one dialog confirms the submission and closes the activity, and
 * another offers to upload the failed pictures again. The back key first closes an open photo
 * view.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentUploadBinding;
import com.nordaria.taiyibao.event.UploadItem;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel;

public class UploadFragment extends BaseFragment {
    private String tpaCode;
    /**
     * Filled in bindData with five numbered labels: outpatient or emergency records with cost
     * list, discharge summary with cost list, original medical receipts, identity card and bank
     * card.
     */
    public String[] requiredDocuments;

  public static UploadFragment newInstance(Bundle bundle) {
    UploadFragment fragment = new UploadFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected UploadFragmentViewModel createViewModel(Bundle savedInstanceState) {
      // tpaCode stays null without arguments and is passed on as it is.
      if (getArguments() != null)
      tpaCode = getArguments().getString("tpaCode");
      return new UploadFragmentViewModel(this, (FragmentUploadBinding) binding, tpaCode);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_upload;
  }

  @Override
  protected void bindData() {
      requiredDocuments = new String[5];
      requiredDocuments[0] = "1. 门(急)诊病历及费用清单";
      requiredDocuments[1] = "2. 出院小结和费用清单";
      requiredDocuments[2] = "3. 医疗费用收据原件";
      requiredDocuments[3] = "4. 身份证";
      requiredDocuments[4] = "5. 银行卡";
      ((FragmentUploadBinding) binding).setViewModel((UploadFragmentViewModel) viewModel);
  }

  /**
   * Hands the item to the view model's addSelectedAdapter.
   */
  public void submitItem(UploadItem item) {
        ((UploadFragmentViewModel) viewModel).addSelectedAdapter(item);
  }

  @Override
  public boolean onBackPressedSupport() {
      // A visible photoView is hidden and the back press is consumed; otherwise the default
      // handling runs.
      if (((FragmentUploadBinding) binding).photoView.getVisibility() == View.VISIBLE) {
        ((FragmentUploadBinding) binding).photoView.setVisibility(View.GONE);
        return true;
      }

      return super.onBackPressedSupport();
  }

  /**
   * Tells the customer the claim was submitted; OK finishes the host activity.
   */
  public void showSubmittedDialog() {
    new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
        .setMessage("尊敬的客户：\n您好！\n您的理赔申请已提交，我们将尽快处理，请随时关注理赔状态的更新")
            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                      getActivity().finish();
              }
            })
        .create()
        .show();
  }

  /**
   * Reports that some pictures failed to upload; OK calls startUpload again, and Cancel finishes
   * the host activity.
   */
  public void showRetryDialog() {
    new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
        .setMessage("部分图片上传失败！\n是否重新上传？")
        .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
                    ((UploadFragmentViewModel) viewModel).startUpload();
          }
        })
            .setNegativeButton(getString(R.string.dialog_negative), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
              }
            })
        .create()
        .show();
  }
}
