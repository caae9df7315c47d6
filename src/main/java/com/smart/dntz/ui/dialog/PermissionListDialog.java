/*
 * Bottom sheet listing six permission types with cancel and confirm buttons, reporting the choice
 * to an optional PermissionResultListener. onCreateView binds the views and fills the list.
 * onStart clears the sheet background and, after layout, sets the sheet to 90% of screen height
 * and expands it. Each button calls the listener, dismisses and logs the choice. Any dismissal
 * records a shared preference flag that the sheet has been shown.
 */
package com.smart.dntz.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smart.base.utils.SpUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.dntz.R;
import com.smart.dntz.analyse.EventTracker;
import com.smart.dntz.constant.PermissionType;
import com.smart.dntz.ui.adapter.PermissionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限列表的弹窗
 */
public class PermissionListDialog extends BottomSheetDialogFragment {

  @BindView(R.id.rv_permission_list)
  public RecyclerView mPermissionListRv;
  @BindView(R.id.tv_tag_1)
  public TextView mTagTv;

  /**
   * Plain field set by showDialog; when it is null the buttons still dismiss and log.
   */
  private PermissionResultListener listener;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_permission_list, container);
    ButterKnife.bind(this, view);
    initPermissionList();
    return view;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // The flag is written on every dismissal, including a swipe down or a tap outside, not only on
    // button clicks.
    SpUtils.putBoolean("is_show_permission_set", true);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Clears the Material sheet container's own background so only the layout's drawn shapes
      // show.
      View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
      bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }
    final View contentView = getView();
    // Posted so it runs after layout, when the content view has a parent whose CoordinatorLayout
    // params hold the sheet behavior.
    contentView.post(
        () -> {
          View parent = (View) contentView.getParent();
          CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
          BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
          // Height is 90% of the screen in pixels; for example 2000 px gives 1800 px.
          params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
          parent.setLayoutParams(params);
          parent.setBackgroundColor(Color.TRANSPARENT);
          // Expanding shows the full height at once instead of the collapsed peek height.
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
  }

  private void initPermissionList() {
    // The tag line takes the app name as its format argument.
    mTagTv.setText(getString(R.string.permission_set_tag_one, getString(R.string.app_name)));

    mPermissionListRv.setLayoutManager(new LinearLayoutManager(getContext()));
    // Entries appear in the list in the order they are added here.
    List<PermissionType> permissionTypeList = new ArrayList<>();
    permissionTypeList.add(PermissionType.STORE_PERMISSION);
    permissionTypeList.add(PermissionType.LOCATION_PERMISSION);
    permissionTypeList.add(PermissionType.CAMERA_PERMISSION);
    permissionTypeList.add(PermissionType.PHONE_PERMISSION);
    permissionTypeList.add(PermissionType.NOTIFY_PERMISSION);
    permissionTypeList.add(PermissionType.DEVICE_PERMISSION);

    PermissionAdapter permissionAdapter = new PermissionAdapter(getContext(), permissionTypeList);
    mPermissionListRv.setAdapter(permissionAdapter);

    // Logs a shown event each time the list is built, which is once per created view.
    EventTracker.trackEvent(getContext(), "permission_bounce_event");
  }

  @OnClick({R.id.tv_cancel, R.id.tv_confirm})
  public void onViewClicked(View view) {
    Map<String, String> data =
        new HashMap<String, String>() {};
    switch (view.getId()) {
      case R.id.tv_cancel:
        // The listener is called before dismiss, so its callback runs while the sheet is still
        // attached.
        if (listener != null) {
          listener.onCancel();
        }
        data.put("btn", "no");
        dismiss();
        break;
      case R.id.tv_confirm:
        if (listener != null) {
          listener.onConfirm();
        }
        data.put("btn", "yes");
        dismiss();
        break;
    }

    // Runs after either button; the "btn" entry is "no" for cancel and "yes" for confirm.
    EventTracker.trackEvent(view.getContext(), "permission_tips_click", data);
  }

  /**
   * The listener is set before show so it is in place before any button can be tapped.
   */
  public static void showDialog(FragmentManager fragmentManager,
      PermissionResultListener listener) {
    PermissionListDialog permissionListDialog = new PermissionListDialog();
    permissionListDialog.setPermissionListener(listener);
    permissionListDialog.show(fragmentManager, "PermissionListDialog");
  }

  public void setPermissionListener(PermissionResultListener listener) {
    this.listener = listener;
  }

  /**
   * One of these is called per button tap; dismissing by swipe or outside tap calls neither.
   */
  public interface PermissionResultListener {
    void onConfirm();
    void onCancel();
  }
}
