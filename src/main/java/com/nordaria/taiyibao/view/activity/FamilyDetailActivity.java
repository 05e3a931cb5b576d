/*
 * Family detail screen that binds FamilyDetailViewModel and hosts three dialogs the view model can
 * open: a relation list, a date picker and a delete confirmation. Each dialog is built on first
 * use and kept in a field, so later calls show the same instance. Choices go back to the view
 * model through the inherited viewModel field, cast to FamilyDetailViewModel.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.RelationAdapter;
import com.nordaria.taiyibao.databinding.ActivityFamilyDetailBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.FamilyDetailViewModel;

import java.util.Calendar;
import java.util.List;

public class FamilyDetailActivity extends BaseActivity {

    /**
     * The list view, its dialog and the builder all stay null until the first showRelationDialog
     * call. After that call they are reused.
     */
    private RecyclerView recyclerView;
    private AlertDialog dialog;
    private AlertDialog.Builder builder;

    /**
     * Only supplies the initial year, month and day when datePickerDialog is first built. Both are
     * created lazily in showDatePicker.
     */
    private Calendar calendar;
    private DatePickerDialog datePickerDialog;

    private AlertDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    protected FamilyDetailViewModel initViewModel() {
        FamilyDetailViewModel viewModel = new FamilyDetailViewModel(this, (ActivityFamilyDetailBinding) binding);
        ((ActivityFamilyDetailBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }

    public void showRelationDialog(List<FamilyRelationInfo.OptionTeamList0Bean> list) {

        // Built only on the first call. The adapter keeps the list passed then, so a different
        // list passed later is not shown.
        if (dialog == null) {
            if (builder == null) {
                builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            }
            builder.setIcon(null); // 不设置ICON
            if (recyclerView == null) {
                recyclerView = new RecyclerView(this);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(manager);
                RelationAdapter adapter = new RelationAdapter(this, list);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClick(new OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        ((FamilyDetailViewModel) viewModel).onRelationSelected(position);
                        // Forwards the clicked index first, then closes the dialog. The dialog
                        // field is already assigned by the time any item can be clicked.
                        dialog.dismiss();
                    }
                });
            }
            builder.setView(recyclerView);
            dialog = builder.create();
            dialog.show();

        }
        dialog.show();
        // Width is set on every call, after showing. It is four fifths of the display width,
        // divided first in integer math: 1080 px gives 1080 / 5 = 216, then 216 * 4 = 864 px.
        WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (windowManager.getDefaultDisplay().getWidth() / 5) * 4;
        dialog.getWindow().setAttributes(params);

    }

    /**
     * Opens the cached date picker. On first use its initial selection is today's date, taken from
     * calendar.
     */
    public void showDatePicker() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (datePickerDialog == null) {
            // From API 21 the dialog uses the DatePickerCustom theme and drops its custom title.
            // Older devices get the default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                DateSetListener listener = new DateSetListener();
                datePickerDialog = new DatePickerDialog(this, R.style.DatePickerCustom, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setCustomTitle(null);
            } else {
                datePickerDialog = new DatePickerDialog(this, new DateSetListener(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
        // The maximum is reset to the current time on each call. Even a dialog built earlier never
        // allows a date after now.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.setTitle(null);
        datePickerDialog.show();
    }

    /**
     * Passes the chosen date unchanged to the view model. The month is zero-based as DatePicker
     * delivers it, so March arrives as 2.
     */
    private class DateSetListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            ((FamilyDetailViewModel) viewModel).onDateSet(view, year, month, day);
        }
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it; only the two buttons can. The
     * negative button just dismisses it.
     */
    public void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom).setTitle(getString(R.string.is_delete_family))
                    .setPositiveButton(getString(R.string.dialog_positive), new DeleteConfirmListener())
                    .setNegativeButton(getString(R.string.dialog_negative), null).setCancelable(false).create();
        }
        deleteDialog.show();
    }

    /**
     * Positive-button handler that asks the view model to delete the family entry.
     */
    private class DeleteConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            ((FamilyDetailViewModel) viewModel).deleteFamily();
        }
    }
}
