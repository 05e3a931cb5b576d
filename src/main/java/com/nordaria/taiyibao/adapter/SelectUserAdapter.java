/*
 * Backs a list view of family members, each row with a single-choice radio button and an edit
 * button. getView reuses the holder kept in the view's tag, binds the member and sets the radio
 * from checkedStates, a list parallel to userList. A radio click marks only that index as checked
 * and posts a "selectFamily" event carrying the member on RxBus. The edit button posts
 * "editFamily". Other screens learn of these choices only through the events.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemAppointmentHospitalUserBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

/**
 * @explain 功能描述 ： 选择用户的 adapter
 */
public class SelectUserAdapter extends BaseAdapter {

  private List<FamilyInfo.PkecUserFamilyBean> userList;
  /**
   * One flag per user index, set by the caller; null means nothing is checked and radio clicks are
   * ignored. When set, it must hold an entry for each position shown.
   */
  private List<Boolean> checkedStates;
  private BaseActivity activity;

  public SelectUserAdapter(BaseActivity activity, List<FamilyInfo.PkecUserFamilyBean> userList) {
    this.userList = userList;
    this.activity = activity;
  }

  public void setUserList(List<FamilyInfo.PkecUserFamilyBean> userList) {
    this.userList = userList;
  }

  public void setCheckedStates(List<Boolean> checkedStates) {
    this.checkedStates = checkedStates;
  }

  @Override public int getCount() {
    return userList.size();
  }

  /**
   * Items are not exposed here; rows are reached by position, which also serves as the id.
   */
  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    SelectUserViewHolder holder;
    View returnView;
    // A new row inflates the layout and stores its holder in the root's tag; a recycled row gets
    // its holder back from that tag.
    if (convertView == null) {
      // No item listener is given, since clicks are wired per button below.
      holder = new SelectUserViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity),
          R.layout.item_appointment_hospital_user, parent, false), null);
      returnView = holder.getBinding().getRoot();
      returnView.setTag(holder);
    } else {
      holder = (SelectUserViewHolder) convertView.getTag();
      returnView = convertView;
    }
    FamilyInfo.PkecUserFamilyBean pkecUserFamilyBean = userList.get(position);
    holder.getBinding().setBean(pkecUserFamilyBean);
    holder.getBinding().rbUser.setChecked(
        checkedStates != null && checkedStates.get(position).booleanValue());
    // Listeners are set again on every bind, so a recycled row acts on its current position, not
    // the one it showed before.
    holder.getBinding().rbUser.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (checkedStates == null) {
          return;
        }
        // Walks all flags so the clicked index ends true and every other false; e.g. clicking row
        // 1 of three leaves false, true, false and posts only user 1.
        for (int i = 0; i < checkedStates.size(); i++) {
          if (position == i) {
            checkedStates.set(i, true);
            RxBus.getInstance().post(new ActionBean("selectFamily", userList.get(i)));
          } else {
            checkedStates.set(i, false);
          }
          notifyDataSetChanged();
        }
      }
    });

    holder.getBinding().btEditUser.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RxBus.getInstance().post(new ActionBean("editFamily", userList.get(position)));
      }
    });
    holder.getBinding().executePendingBindings();
    return returnView;
  }

  public class SelectUserViewHolder extends PKRecyclerViewHolder<ItemAppointmentHospitalUserBinding> {
    SelectUserViewHolder(ItemAppointmentHospitalUserBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
