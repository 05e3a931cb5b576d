/*
 * Displays the form for adding or editing one family member and owns its dialogs, while
 * FamilyDetailViewModel holds the form logic. The view model calls showDataPicker,
 * showDeleteDialog and showRelationDialog. Each dialog is built on first use, kept in a field and
 * shown again on later calls. Choices made in the dialogs flow back to the view model: a picked
 * date goes to onDataSelect, the positive delete button to onDelete, and a tapped relation row to
 * onRelationItemClick, after which the relation dialog closes.
 */
package com.nordaria.taiyibao.personal.familly;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityFamilyDetailBinding;
import com.nordaria.taiyibao.model.FamilyRelationInfo;

import app.event.OnItemClickListener;

import java.util.Calendar;
import java.util.List;

public class FamilyDetailActivity extends BaseActivity<ActivityFamilyDetailBinding, FamilyDetailViewModel> {
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private Calendar calendar;
    private AlertDialog mDeleteDialog;
    private RecyclerView mRelationListView;
    private DatePickerDialog datePickerDialog;

    @Override protected int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    /**
     * 显示日期选择对话框
     */
    public void showDataPicker() {
        // The calendar only seeds the picker's starting date, and it is read once when the dialog
        // is first built; later calls keep whatever date the dialog holds.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (datePickerDialog == null) {
            datePickerDialog =
                new DatePickerDialog(this, R.style.DatePickerCustom, new DateSetListener(),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            datePickerDialog.setCustomTitle(null);
        }
        // The upper limit is reset to the current time on each show, so a date after today can't
        // be picked even if the dialog was created earlier.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.setTitle(null);
        datePickerDialog.show();
    }

    public void showDeleteDialog() {
        // Built once. The positive button runs DeleteClickListener and the negative one just
        // closes, and setCancelable(false) keeps back or an outside tap from dismissing it.
        if (mDeleteDialog == null) {
            mDeleteDialog =
                new AlertDialog.Builder(this, R.style.TaiyibaoAlterDialogTheme).setTitle(
                    getString(R.string.delete_fimly_dialog_title))
                    .setPositiveButton(getString(R.string.sure), new DeleteClickListener())
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setCancelable(false)
                    .create();
        }
        mDeleteDialog.show();
    }

    public void showRelationDialog(List<FamilyRelationInfo.OptionTeamList0Bean> mRelations) {
        if (alertDialog == null) {
            if (builder == null) {
                builder = new AlertDialog.Builder(this, R.style.TaiyibaoAlterDialogTheme);
            }
            builder.setIcon(null);
            // The adapter gets its list from this first call only; later calls reuse the same view
            // and adapter and ignore their argument. Row positions therefore index that first
            // list, which is the view model's own mRelations.
            if (mRelationListView == null) {
                mRelationListView = new RecyclerView(this);
                mRelationListView.setLayoutManager(new LinearLayoutManager(this));
                PKRecyclerViewAdapter adapter = new RelationAdapter(this, mRelations);
                mRelationListView.setAdapter(adapter);
                adapter.setOnItemClick(new OnItemClickListener() {
                    @Override public void onClick(View view, int position) {
                        viewModel.onRelationItemClick(position);
                        // alertDialog is already assigned here, because rows can only be tapped
                        // after the dialog is created and shown.
                        alertDialog.dismiss();
                    }
                });
            }

            builder.setView(mRelationListView);
            alertDialog = builder.create();
            alertDialog.show();
        }

        alertDialog.show();
        WindowManager wm = this.getWindowManager();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // The division runs before the multiplication in integer math: a 1080-pixel display gives
        // 1080 / 5 * 4 = 864 pixels, four fifths of its width.
        lp.width = wm.getDefaultDisplay().getWidth() / 5 * 4;
        alertDialog.getWindow().setAttributes(lp);
    }

    @Override protected FamilyDetailViewModel bindData() {
        FamilyDetailViewModel viewModel= new FamilyDetailViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }

    /**
     * DatePicker months are zero-based like Calendar's, so the values pass straight to the view
     * model.
     */
    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            viewModel.onDataSelect(view, year, month, dayOfMonth);
        }
    }

    /**
     * Forwards the confirmed deletion; the request and its progress dialog are handled by the view
     * model.
     */
    private  class DeleteClickListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {
            viewModel.onDelete();
        }
    }
}
