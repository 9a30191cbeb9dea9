/*
 * Spells the time as words on two lines, hour above minutes, and switches to weekday plus month
 * and day after three quick taps in one place. updateTime stores the Calendar and refreshText
 * rebuilds both lines from it. onTouch counts taps and calls toggleMode, which flips the mode and
 * rebuilds the text from the last stored Calendar. init must run first, because refreshText and
 * renderContent use the text lines and fonts it creates. renderContent only places and renders the
 * two lines.
 */
package com.jalsavel.common.gdx.scene.clock.words;

import android.content.Context;
import android.os.SystemClock;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;
import com.jalsavel.common.gdx.scene.ClockAsset;
import com.jalsavel.common.gdx.scene.DateWords;
import com.jalsavel.common.gdx.scene.LayoutData;
import com.jalsavel.common.gdx.scene.SceneLayer;
import com.jalsavel.common.scene.factory.LayerResource;
import com.jalsavel.common.scene.settings.ClockSettings;
import com.jalsavel.common.scene.text.Anchor;
import com.jalsavel.common.scene.text.TextLine;
import com.jalsavel.skyatdawnlw.common.Logger;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.FixedSettings;
import com.jalsavel.skyatdawnlw.common.engine.settings.SceneSettings;

import java.util.Calendar;

public class TouchTimeTextLayer extends ClockAsset {
    public final static AssetDescriptor<FreeTypeFontGenerator> FONT_GEOSANS = new AssetDescriptor<FreeTypeFontGenerator>(
            "font/geosanslight/GeosansLight.ttf",
            FreeTypeFontGenerator.class);

    private ClockSettings settings;
    private LayoutData layoutData;
    private TextLine hourText;
    private TextLine minuteText;

    private BitmapFont hourFont;
    private BitmapFont minuteFont;

    /**
     * Position of the latest touch, updated on every call to onTouch.
     */
    private volatile float lastTouchX;
    private volatile float lastTouchY;
    /**
     * Starts at -1 so that the first touch always falls outside the 400 ms window and opens a new
     * sequence.
     */
    private volatile long lastTouchTime = -1;
    private volatile int tapCount = 0;

    /**
     * True shows the time in words; false shows the date.
     */
    private boolean showTime = true;
    /**
     * Gives toggleMode a calendar before the first updateTime; updateTime later replaces it with
     * the one passed in.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Returns the hour word for 0 to 12, where both 0 and 12 read DateWords.HOURS[11] and 1 reads
     * HOURS[0]. Other input is logged and returns "".
     */
    private String hourToWords(int hours) {
        String reading = "";
        if (hours >= 0 && hours <= 12) {
            String[] units = DateWords.HOURS;
            // Hour 0 reads as twelve
            hours = (hours % 12 == 0) ? 12 : hours;
            reading = units[hours - 1];
        } else {
            Logger.warn("Invalid hours: " + hours);
        }
        return reading;
    }

    /**
     * Fills up to two slots and leaves the rest null. Out-of-range input is logged and both slots
     * stay null.
     */
    private String[] minuteToWords(int minutes) {
        String[] units = DateWords.MINUTES;
        String[] tenUnits = DateWords.TENS;
        String[] texts = new String[2];

        if (minutes >= 0 && minutes <= 59) {
            int idx = 0;

            if (minutes == 0) {
                // No units for 0 but o'clock
                texts[idx++] = "o'clock";
            } else {
                // For 1 to 19 a single word is used, for example 7 reads MINUTES[6].
                if (minutes < 20) {
                    // Use units
                    texts[idx++] = units[minutes - 1];
                } else {
                    // For 20 to 59 the tens word comes from TENS[tens - 1], so TENS[0] is never
                    // used here. Example: 45 gives TENS[3] then MINUTES[4], and 30 gives TENS[2]
                    // with the second slot left null.
                    int tens = minutes / 10;
                    // Always true here, since minutes are at least 20.
                    if (tens >= 2) {
                        texts[idx++] = tenUnits[tens - 1];
                    }

                    int ones = minutes % 10;
                    if (ones > 0) {
                        texts[idx++] = units[ones - 1];
                    }
                }
            }
        } else {
            Logger.warn("Invalid minutes: " + minutes);
        }
        return texts;
    }

    public static LayerResource createFactory() {
        return new LayerResource() {
            @Override
            public Array<AssetDescriptor> getAssets(SceneSettings settings, FixedSettings displayInfo) {
                return ClockAsset.assetArray(FONT_GEOSANS);
            }
        };
    }

    /**
     * Called only from onTouch on a completed triple tap; it redraws at once instead of waiting
     * for the next updateTime.
     */
    private void toggleMode() {
        showTime = !showTime;
        refreshText();
    }

    /**
     * Needs init to have run, since it writes to the text lines init creates.
     */
    private void refreshText() {
        if (showTime) {
            int hour = calendar.get(Calendar.HOUR);
            int minute = calendar.get(Calendar.MINUTE);

            String hourText = hourToWords(hour);
            String[] minTexts = minuteToWords(minute);
            // Joins the two minute slots with a space, skipping the second when it is null or
            // empty, for example "o'clock" alone at minute 0.
            String minuteText = minTexts[0]
                    + (minTexts[1] == null || minTexts[1].length() == 0 ? ""
                    : " " + minTexts[1]);

            this.hourText.setText(hourText, true);
            this.minuteText.setText(minuteText, true);
        } else {
            // In date mode the hour line shows the lowercased weekday, and the minute line shows
            // the lowercased month and the day number; minuteFont includes digits for that number.
            String weekday = DateWords.WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
                    .toLowerCase();
            String date = DateWords.MONTHS[calendar.get(Calendar.MONTH)].toLowerCase()
                    + " " + calendar.get(Calendar.DATE);

            hourText.setText(weekday, true);
            minuteText.setText(date, true);
        }
    }

    @Override
    public void onTouch(float screenX, float screenY) {
        // Time in milliseconds
        long time = SystemClock.elapsedRealtime();
        boolean switchMode = false;
        // A tap counts toward the sequence only if it comes within 400 ms of the previous counted
        // tap and within 100 pixels of the previous touch. Taps at 0, 300 and 600 ms in one spot
        // reach a count of 3 on the third tap.
        if (time - lastTouchTime < 400) {
            float dx = screenX - lastTouchX;
            float dy = screenY - lastTouchY;
            if (Math.sqrt(dx * dx + dy * dy) < 100) {
                tapCount++;
                if (tapCount >= 3) {
                    switchMode = true;
                    tapCount = 0;
                } else {
                    // The window slides from tap to tap, so the limit applies to each gap, not to
                    // the whole sequence.
                    lastTouchTime = time;
                }
            } else {
                // A tap in time but too far away starts a new sequence at 1 instead of dropping
                // it.
                tapCount = 1;
                lastTouchTime = time;
            }
        } else {
            tapCount = 1;
            lastTouchTime = time;
        }

        lastTouchX = screenX;
        lastTouchY = screenY;

        if (switchMode) {
            toggleMode();
        }
    }

    @Override
    public void init(AssetManager assetManager, Context context,
                     SceneConfig sceneConfig, ClockSettings settings,
                     DisplayInfo displayInfo, SceneLayer parentLayer, LayoutData layoutData) {

        this.settings = settings;
        this.layoutData = layoutData;

        FreeTypeFontGenerator fontTTF = assetManager
                .get(FONT_GEOSANS);
        Color color = new Color(1, 1, 1, 0.5f);

        // Each font holds only the letters its line can show, at 200 and 100 scaled pixels.
        hourFont = createFont(fontTTF, (int) displayInfo.scale(200),
                "fgdeanolmhiwvutsryx", color);
        hourText = new TextLine(hourFont, 0, 0.07f, displayInfo.width / 2, displayInfo.scale(50), Anchor.CENTER);

        minuteFont = createFont(
                fontTTF,
                (int) displayInfo.scale(100),
                "fgdebc'anolmjkhi3w2v1u0t7s6r54p98yx",
                color);
        minuteText = new TextLine(minuteFont, 0, 0.1f, displayInfo.width / 2, displayInfo.scale(250), Anchor.CENTER);
    }

    @Override
    protected void updateTime(Calendar calendar) {
        // Keeps the calendar so that toggleMode can rebuild the text between updates.
        this.calendar = calendar;
        refreshText();
    }

    @Override
    protected void renderContent(Batch batch, RenderContext context, float deltaSeconds) {
        // When parallax is off, the offset is fixed at 0.5.
        float parallax = settings.parallax ? context.offsetX : 0.5f;

        float pixels = context.width;
        float scale = Math.min(pixels, context.height);

        // Centres the layout square across the width when the screen is wider than it is tall.
        float shortMargin = (pixels - scale) * 0.5f;
        float diff;

        // Hours
        diff = -0.3f * parallax + 0.65f;
        // At offset 0.5 the hour factor is 0.5; across offsets 0 to 1 it moves from 0.65 to 0.35.
        float hourY = scale * diff + shortMargin;
        hourText.setPosition(hourY);

        // The minute factor also meets 0.5 at offset 0.5 but sweeps only from 0.6 to 0.4, so the
        // two lines drift apart when swiping.
        diff = -0.2f * parallax + 0.6f;
        minuteText.setPosition(scale * diff + shortMargin);

        hourText.render(batch, layoutData, context, deltaSeconds);

        minuteText.render(batch, layoutData, context, deltaSeconds);
    }
}
