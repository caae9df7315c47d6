/*
 * Lists the permissions shown in the permission list dialog. Each constant carries three resource
 * ids: a mipmap icon, a name string and a describe string, read through getters. A caller resolves
 * the ids against its resources to build each row.
 */
package com.smart.dntz.constant;

import com.smart.dntz.R;

/**
 * The permissions explained to the user in the permission list dialog, each with its icon, name
 * and reason.
 */
public enum PermissionType {
    /**
     * Constants only describe permissions for display. Nothing here requests or checks a runtime
     * permission.
     */
    STORE_PERMISSION(R.mipmap.icon_permission_store, R.string.permission_store, R.string.permission_store_describe),
    LOCATION_PERMISSION(R.mipmap.icon_permission_location, R.string.permission_location, R.string.permission_location_describe),
    CAMERA_PERMISSION(R.mipmap.icon_permission_camera, R.string.permission_camera, R.string.permission_camera_describe),
    PHONE_PERMISSION(R.mipmap.icon_permission_phone, R.string.permission_phone, R.string.permission_phone_describe),
    NOTIFY_PERMISSION(R.mipmap.icon_permission_notify, R.string.permission_notify, R.string.permission_notify_describe),
    DEVICE_PERMISSION(R.mipmap.icon_permission_device, R.string.permission_device, R.string.permission_device_describe);

    private final int iconResId;
    private final int nameResId;
    private final int describeResId;

    /**
     * Ids are taken in icon, name, describe order. All three are int, so swapping two of them
     * still compiles but shows the wrong image or text.
     */
    PermissionType(int iconResId, int nameResId, int describeResId) {
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.describeResId = describeResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getDescribeResId() {
        return describeResId;
    }
}
