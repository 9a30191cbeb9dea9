/*
 * Shows the battery percentage and a matching icon, and stays INVISIBLE until a first battery
 * update has arrived and a caller has asked for visibility. The listener returned by getListener
 * may be called off the UI thread. It stores the values in volatile fields and posts updateTask,
 * which reads them on the UI thread and refreshes the text and icon. Visibility is controlled only
 * through setVisible, because the inherited setVisibility throws.
 */
package com.jalsavel.common.daydream.notification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsavel.common.daydream.scene.BatteryMonitor.BatteryListener;
import com.jalsavel.lib.textual.R;

public class BatteryView extends LinearLayout {
    /**
     * Becomes true on the first update and never goes back, so the view cannot appear before it
     * has real values.
     */
    private boolean ready;
    private boolean visibleRequested;

    /**
     * Volatile because the listener writes these fields on the caller's thread while updateTask
     * reads them on the UI thread.
     */
    private volatile int level;
    private volatile boolean charging;

    private TextView textView;
    private ImageView iconView;

    private final BatteryUpdateTask updateTask = new BatteryUpdateTask();
    private final BatteryViewListener batteryListener = new BatteryViewListener();

    public BatteryView(Context context) {
        super(context);
        initViews();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.battery_view, this);
        iconView = (ImageView) findViewById(R.id.battery_icon);
        textView = (TextView) findViewById(R.id.battery_text);

        updateVisibility();
    }

    private void updateVisibility() {
        // Calls super because the overridden setVisibility throws. INVISIBLE rather than GONE
        // keeps the view's layout space reserved.
        super.setVisibility(ready && visibleRequested ? VISIBLE : INVISIBLE);
    }

    private void setReady(boolean ready) {
        this.ready = ready;
        updateVisibility();
    }

    private class BatteryUpdateTask implements Runnable {
        @Override
        public void run() {
            setReady(true);
            Resources resources = getContext().getResources();
            // Copied to locals once, so the text and the icon are built from the same reading.
            int level = BatteryView.this.level;
            boolean charging = BatteryView.this.charging;

            String text = resources.getString(R.string.battery_level_text, level);
            textView.setText(text);

            int iconId = NotificationIcons.iconForLevel(level, charging);
            Drawable icon = resources.getDrawable(iconId);
            iconView.setImageDrawable(icon);
        }
    }

    private class BatteryViewListener implements BatteryListener {
        @Override
        public void onBatteryChanged(boolean charging, int level) {
            BatteryView.this.charging = charging;
            BatteryView.this.level = level;
            // Each change posts the same task; each run reads the latest stored values, not the
            // values at the time of posting.
            BatteryView.this.post(updateTask);
        }
    }

    public BatteryListener getListener() {
        return batteryListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any visibility change has to go through setVisible, which combines the request with
        // readiness.
        throw new UnsupportedOperationException("Please use setVisible() instead");
    }

    public void setVisible(boolean visible) {
        visibleRequested = visible;
        updateVisibility();
    }
}
