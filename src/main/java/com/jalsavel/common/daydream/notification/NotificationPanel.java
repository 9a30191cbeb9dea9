/*
 * Shows a horizontal row of grayscale icons for the notifications that the listener service
 * reports. While attached to a window, it registers a permission-guarded receiver for the client
 * action and sends a "list" request to the service. Each "list" reply is unwrapped and replaces
 * every icon in the row. Icons are loaded from the posting app's own resources, and any that fail
 * are skipped.
 */
package com.jalsavel.common.daydream.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.Logger;

import java.util.List;

import org.parceler.Parcels;

public class NotificationPanel extends LinearLayout {

    private ColorMatrixColorFilter grayscaleFilter;
    private TextView unavailableText;
    private PanelCommandReceiver commandReceiver = new PanelCommandReceiver();

    public NotificationPanel(Context context) {
        super(context);
        initViews();
    }

    public NotificationPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.notification_panel, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // A saturation of 0 removes all colour, so every icon is drawn in grayscale.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        grayscaleFilter = new ColorMatrixColorFilter(matrix);

        unavailableText = (TextView) findViewById(R.id.notification_unavailable);
        // removeAllViews in setNotifications later detaches this view together with the rest of
        // the inflated layout.
        unavailableText.setVisibility(View.GONE);
    }

    private void requestNotifications() {
        Intent intent = new Intent("com.jalsavel.sunrise.NOTIFICATION_SERVICE_ACTION");
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("command", "list");
        getContext().sendBroadcast(intent);
    }

    private void setNotifications(List<NotificationInfo> notifications) {
        removeAllViews();

        Resources resources = getContext().getResources();
        // getDimension returns pixels; the cast drops the fraction.
        int iconSize = (int) resources.getDimension(R.dimen.notif_icon_size);
        int iconGap = (int) resources.getDimension(R.dimen.notif_icon_gap);

        int added = 0;
        Context context = getContext().getApplicationContext();
        for (NotificationInfo notification : notifications) {
            String name = null;
            try {
                name = notification.packageName;
                int iconId = notification.iconResId;

                // The icon id belongs to the posting app's resource table, so it is resolved
                // through a context for that package.
                Drawable icon = context.createPackageContext(name, 0)
                        .getResources()
                        .getDrawable(iconId);
                if (icon == null) {
                    throw new Resources.NotFoundException("Icon is null for package: " + name);
                }

                LayoutParams params = new LayoutParams(iconSize, iconSize);
                // Only a right margin is set, so the gap appears after each icon, including the
                // last.
                params.setMargins(0, 0, iconGap, 0);

                ImageView view = new ImageView(getContext());
                view.setImageDrawable(icon);
                view.setLayoutParams(params);
                view.setMinimumHeight(iconSize);
                view.setMinimumWidth(iconSize);
                view.setColorFilter(grayscaleFilter);

                addView(view);
                added++;
            } catch (PackageManager.NameNotFoundException | Resources.NotFoundException ex) {
                Logger.error("Unable to resolve icon", ex);
            }

            // The check runs after each item, so the loop stops once six icons have been added
            // (added reaches 6). The listener sorts oldest first, so these are the earliest-posted
            // icons that resolve.
            if (added > 5) break;
        }

        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalsavel.sunrise.NOTIFICATION_CLIENT_ACTION");
        getContext().registerReceiver(commandReceiver, filter, NotificationListener.COMMAND_PERMISSION, null);

        // The request is sent after registration, so the service's reply has a receiver to reach.
        requestNotifications();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistered here to match the registration in onAttachedToWindow.
        getContext().unregisterReceiver(commandReceiver);
    }

    @SuppressWarnings("unchecked")
    class PanelCommandReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String command = intent.getStringExtra("command");
            if (command == null) return;
            switch (command.toLowerCase()) {
            case "list":
                Parcelable parcelable = intent.getParcelableExtra("notifications");
                // The payload is the Parceler-wrapped list built by
                // NotificationListener.broadcastNotifications.
                List<NotificationInfo> notifications = Parcels.unwrap(parcelable);
                setNotifications(notifications);
                break;
            }
        }
    }
}
