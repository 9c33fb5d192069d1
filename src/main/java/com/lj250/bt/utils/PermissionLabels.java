/*
 * Turns a list of Android permission names into a short, de-duplicated list of localized group
 * labels, and can join those labels into one display string. describePermissions runs
 * getPermissionLabels and then joinPermissionLabels. The mapping switch adds a label only if an
 * equal string is not already present, so related permissions collapse into one entry in
 * first-seen order. Several branches check the device API level, or other entries of the same
 * request, to choose between a foreground and a background label or to skip a permission entirely.
 */
package com.lj250.bt.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dalmero.youxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps Android permission strings to user-visible labels.
 */
public final class PermissionLabels {

    /**
     * Null or empty input, or input where no permission is recognised, ends up as the
     * unknown-permission text, because getPermissionLabels returns an empty list in those cases.
     */
    public static String describePermissions(Context context, List<String> permissions) {
        List<String> labels = getPermissionLabels(context, permissions);
        return joinPermissionLabels(context, labels);
    }

    /**
     * Joins labels with the ideographic enumeration comma and no spaces. For example, [Camera,
     * Microphone] gives "Camera、Microphone", and a single label is returned unchanged. A null or
     * empty list yields the localized unknown-permission text rather than an empty string.
     */
    public static String joinPermissionLabels(Context context, List<String> labels) {
        if (labels == null || labels.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }

        StringBuilder builder = new StringBuilder();
        for (String label : labels) {
            // The first label gets no leading separator and every later one is prefixed with it,
            // so the result never starts or ends with a separator.
            if (builder.length() == 0) {
                builder.append(label);
                continue;
            }
            builder.append("、").append(label);
        }
        return builder.toString();
    }

    /**
     * Never returns null: a null context or a null list gives an empty, mutable list. Elements
     * must not be null, because a switch on a null String throws NullPointerException. Permissions
     * with no matching case are skipped. Duplicates are removed by comparing label text, so two
     * groups whose resources resolve to the same string also merge.
     */
    @NonNull
    public static List<String> getPermissionLabels(Context context, List<String> permissions) {
        List<String> labels = new ArrayList<>();
        if (context == null) {
            return labels;
        }
        if (permissions == null) {
            return labels;
        }

        for (String permission : permissions) {
            String label;
            switch (permission) {
                case Manifest.permission.CAMERA:
                    label = context.getString(R.string.common_permission_camera);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                    // The background condition can only hold when the current entry is
                    // ACCESS_BACKGROUND_LOCATION, since a fine or coarse entry is itself in the
                    // list. For example, [BACKGROUND] on Android 10 gives the background label,
                    // while [FINE, BACKGROUND] gives one plain location label because both entries
                    // take the else branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            && !permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                            && !permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // Only background permission requested.
                        label = context.getString(R.string.common_permission_location_background);
                    } else {
                        label = context.getString(R.string.common_permission_location);
                    }
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                // All six telephony permissions map to one phone label, which the call-log
                // permissions also reuse below Android 10.
                case Manifest.permission.ANSWER_PHONE_CALLS:
                case Manifest.permission.READ_PHONE_NUMBERS:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.ADD_VOICEMAIL:
                    label = context.getString(R.string.common_permission_phone);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                // The five messaging permissions all produce the single SMS label.
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                    label = context.getString(R.string.common_permission_sms);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                // Account and contact permissions all collapse to the single contacts label.
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                    label = context.getString(R.string.common_permission_contacts);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.ACCESS_MEDIA_LOCATION:
                    // Below Android 10 this permission adds nothing, so a request holding only it
                    // yields an empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        label = context.getString(R.string.common_permission_access_media_location);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }
                    break;

                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    label = context.getString(R.string.common_permission_storage);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    // All-files access is labelled only on Android 11 and above; on older devices
                    // it is skipped.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        label = context.getString(R.string.common_permission_all_file_access);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }
                    break;

                case Manifest.permission.RECORD_AUDIO:
                    label = context.getString(R.string.common_permission_microphone);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.ACTIVITY_RECOGNITION:
                    // The resource switches at API 30, so the same permission shows different text
                    // on Android 10 than on 11 or later.
                    label = context.getString(
                            Build.VERSION.SDK_INT >= 30 ?
                                    R.string.common_permission_activity_recognition_api30
                                    :
                                    R.string.common_permission_activity_recognition_api29
                    );
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.READ_MEDIA_IMAGES:
                case Manifest.permission.READ_MEDIA_VIDEO:
                    // Below Android 13 these media permissions contribute nothing. On 13 and
                    // above, requesting both images and video still yields a single entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Images and videos share one label.
                        label = context.getString(R.string.common_permission_image_and_video);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }
                    break;

                case Manifest.permission.READ_MEDIA_AUDIO:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        label = context.getString(R.string.common_permission_music_and_audio);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }
                    break;

                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    // From Android 10 the call-log permissions get their own label. Before that
                    // they reuse the phone label, so [READ_PHONE_STATE, READ_CALL_LOG] collapses
                    // to one phone entry on Android 9 but gives two entries on Android 10.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        label = context.getString(R.string.common_permission_call_logs);
                    } else {
                        label = context.getString(R.string.common_permission_phone);
                    }

                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.BODY_SENSORS:
                case Manifest.permission.BODY_SENSORS_BACKGROUND:
                    // On Android 13 and above, the background label is used only when plain
                    // BODY_SENSORS is absent from the request. If it is present, both entries map
                    // to the plain body-sensors label and dedupe to one. Older devices always get
                    // the plain label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            && !permissions.contains(Manifest.permission.BODY_SENSORS)) {
                        label = context.getString(R.string.common_permission_body_sensors_background);
                    } else {
                        label = context.getString(R.string.common_permission_body_sensors);
                    }
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.SCHEDULE_EXACT_ALARM:
                    label = context.getString(R.string.common_permission_alarms_reminders);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.POST_NOTIFICATIONS:
                    // The notification permission is labelled only on Android 13 and above;
                    // earlier devices add nothing for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        label = context.getString(R.string.common_permission_post_notifications);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }

                    break;

                case Manifest.permission.BLUETOOTH_ADVERTISE:
                case Manifest.permission.BLUETOOTH_CONNECT:
                case Manifest.permission.BLUETOOTH_SCAN:
                    // The Bluetooth permissions and NEARBY_WIFI_DEVICES share the nearby-devices
                    // label, so a request mixing them shows it once. Each is ignored below the
                    // level the code checks: Android 12 for Bluetooth and 13 for Wi-Fi.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        label = context.getString(R.string.common_permission_nearby_devices);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }
                    break;

                case Manifest.permission.NEARBY_WIFI_DEVICES:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        label = context.getString(R.string.common_permission_nearby_devices);
                        if (!labels.contains(label)) {
                            labels.add(label);
                        }
                    }
                    break;

                case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                    label = context.getString(R.string.common_permission_install_unknown_apps);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    label = context.getString(R.string.common_permission_display_over_other_apps);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.WRITE_SETTINGS:
                    label = context.getString(R.string.common_permission_modify_system_settings);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.PACKAGE_USAGE_STATS:
                    label = context.getString(R.string.common_permission_apps_with_usage_access);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE:
                    label = context.getString(R.string.common_permission_allow_notifications_access);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                // Matched against a plain string literal rather than a Manifest constant, so the
                // list entry must equal it exactly, including case.
                case "android.permission.PICTURE_IN_PICTURE":
                    label = context.getString(R.string.common_permission_picture_in_picture);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                    label = context.getString(R.string.common_permission_ignore_battery_optimize);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.BIND_VPN_SERVICE:
                    label = context.getString(R.string.common_permission_vpn);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                // This literal starts with com.android.permission. rather than
                // android.permission., so only an entry spelled exactly that way matches.
                case "com.android.permission.GET_INSTALLED_APPS":
                    label = context.getString(R.string.common_permission_get_installed_apps);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case "android.permission.NOTIFICATION_SERVICE":
                    label = context.getString(R.string.common_permission_allow_notifications);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                case Manifest.permission.ACCESS_NOTIFICATION_POLICY:
                    label = context.getString(R.string.common_permission_do_not_disturb_access);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

                // Reading and writing the calendar share one label at every API level.
                case Manifest.permission.WRITE_CALENDAR:
                case Manifest.permission.READ_CALENDAR:
                    label = context.getString(R.string.common_permission_calendar);
                    if (!labels.contains(label)) {
                        labels.add(label);
                    }
                    break;

            }
        }

        // The list keeps the order in which each label was first produced, which follows the order
        // of the input permissions.
        return labels;
    }
}
