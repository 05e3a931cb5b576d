/*
 * View binding for a layout that holds three text views. inflate creates the layout from
 * R.layout.activity_basic_person_collect and passes it to bind. bind finds each text view by id
 * and wraps the three of them with the root LinearLayout. Any lookup that fails throws a
 * NullPointerException that names the missing resource.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityBasicPersonCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personBasicInfo;

  @NonNull
  public final TextView personBehaviorInfo;

  @NonNull
  public final TextView personOtherInfo;

  private ActivityBasicPersonCollectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personBasicInfo, @NonNull TextView personBehaviorInfo,
      @NonNull TextView personOtherInfo) {
    this.rootView = rootView;
    this.personBasicInfo = personBasicInfo;
    this.personBehaviorInfo = personBehaviorInfo;
    this.personOtherInfo = personOtherInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicPersonCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicPersonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; it is added to parent only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_basic_person_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicPersonCollectBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: breaking out of it skips construction and falls through to the error, with
    // id set to the view that could not be found.
    missingId: {
      // The three ids are looked up in order, and only the first one missing is reported.
      id = R.id.person_basic_info;
      TextView personBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (personBasicInfo == null) {
        break missingId;
      }

      id = R.id.person_behavior_info;
      TextView personBehaviorInfo = ViewBindings.findChildViewById(rootView, id);
      if (personBehaviorInfo == null) {
        break missingId;
      }

      id = R.id.person_other_info;
      TextView personOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (personOtherInfo == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a LinearLayout.
      return new ActivityBasicPersonCollectBinding((LinearLayout) rootView, personBasicInfo,
          personBehaviorInfo, personOtherInfo);
    }
    // getResourceName converts the failing id into its name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
