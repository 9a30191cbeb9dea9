/*
 * Draws a digital clock: hh:mm time, an AM/PM mark, a two-digit day of month, a weekday and a
 * month name. init builds every font and text object from one TrueType generator that the factory
 * asks the AssetManager to load. It must therefore run before updateTime or renderContent, which
 * both use those objects. updateTime turns a Calendar into padded strings and hands them to the
 * text objects. renderContent recomputes one position per object from the screen size and the
 * parallax setting, then renders each.
 */
package com.jalsavel.common.gdx.scene.clock.digital;

import android.content.Context;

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
import com.jalsavel.common.scene.text.AnimatedChar;
import com.jalsavel.common.scene.text.Anchor;
import com.jalsavel.common.scene.text.CharText;
import com.jalsavel.common.scene.text.TextRow;
import com.jalsavel.skyatdawnlw.common.engine.DisplayInfo;
import com.jalsavel.skyatdawnlw.common.engine.RenderContext;
import com.jalsavel.skyatdawnlw.common.engine.config.SceneConfig;
import com.jalsavel.skyatdawnlw.common.engine.settings.FixedSettings;
import com.jalsavel.skyatdawnlw.common.engine.settings.SceneSettings;

import java.util.Calendar;

public class TimeTextLayer extends ClockAsset {
    /**
     * The only asset the factory reports, so it must be loaded before init calls assetManager.get
     * on it.
     */
    public final static AssetDescriptor<FreeTypeFontGenerator> FONT_GEOSANS = new AssetDescriptor<FreeTypeFontGenerator>(
            "font/geosanslight/GeosansLight.ttf",
            FreeTypeFontGenerator.class);

    /**
     * Stored by init; renderContent reads its parallax flag on every frame.
     */
    private ClockSettings settings;
    private LayoutData layoutData;

    private CharText timeText;
    private CharText dayText;
    private AnimatedChar monthText;
    private TextRow weekdayText;
    private AnimatedChar ampmText;


    private BitmapFont timeFont;
    private BitmapFont dayFont;
    private BitmapFont smallFont;
    private BitmapFont monthFont;

    /**
     * Lists the same font descriptor whatever the settings are, so each scene variant loads just
     * that one font.
     */
    public static LayerResource createFactory() {
        return new LayerResource() {
            @Override
            public Array<AssetDescriptor> getAssets(SceneSettings settings, FixedSettings displayInfo) {
                return ClockAsset.assetArray(FONT_GEOSANS);
            }
        };
    }

    @Override
    public void init(AssetManager assetManager, Context context,
                     SceneConfig sceneConfig, ClockSettings settings,
                     DisplayInfo displayInfo, SceneLayer parentLayer, LayoutData layoutData) {

        this.settings = settings;
        this.layoutData = layoutData;

        FreeTypeFontGenerator fontTTF = assetManager
                .get(FONT_GEOSANS);
        // White at 60% alpha, shared by all four fonts.
        Color color = new Color(1, 1, 1, 0.6f);

        // Each font gets only the glyphs its text can show, which keeps glyph generation small; a
        // character outside a font's set will not render.
        monthFont = createFont(fontTTF, (int) displayInfo.scale(40), "ADFJMNOSabceghilmnoprstuvy", color);
        monthText = new AnimatedChar(monthFont, 0.06f, displayInfo.scale(20),
                displayInfo.scale(270), Anchor.RIGHT);

        smallFont = createFont(fontTTF, (int) displayInfo.scale(50), "APFMSTWadehinorstuy", color);
        // Two-part row: updateTime replaces only the index 0 part, so the second part keeps "day".
        weekdayText = new TextRow(smallFont, new String[]{
                "Mon", "day"}, 0.07f, displayInfo.scale(20), displayInfo.scale(320), Anchor.RIGHT);

        // Shares smallFont with the weekday, whose glyph set also covers A, P and M.
        ampmText = new AnimatedChar(smallFont, 0.08f, displayInfo.scale(20),
                displayInfo.scale(210), Anchor.CENTER);

        timeFont = createFont(fontTTF, (int) displayInfo.scale(210), ":0123456789", color);
        // The initial text "00:00" fixes the character count the animated text starts with.
        timeText = new CharText(timeFont, "00:00", 0, 0.05f, displayInfo.width / 2, displayInfo.scale(50), Anchor.CENTER);

        dayFont = createFont(fontTTF, (int) displayInfo.scale(100), "0123456789", color);
        dayText = new CharText(dayFont, "00", 0, 0.05f, displayInfo.scale(20), displayInfo.scale(270), Anchor.LEFT);
    }

    @Override
    protected void updateTime(Calendar calendar) {
        // Calendar.HOUR is 0 to 11, so noon and midnight arrive as 0.
        int ampm = calendar.get(Calendar.AM_PM);
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int day = calendar.get(Calendar.DATE);
        // DAY_OF_WEEK runs 1 (Sunday) to 7, hence the minus one; MONTH is already zero-based.
        String weekday = DateWords.WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        String month = DateWords.MONTHS[calendar.get(Calendar.MONTH)];
        String ampmString = ampm == Calendar.AM ? "AM" : "PM";

        // Maps 0 to 12, giving a 1 to 12 clock face: 00:05 shows as 12:05.
        hour = hour % 12 == 0 ? 12 : hour;
        // Zero-pads hour, minute and day to two digits, for example 9 becomes "09".
        String hourText = (hour < 10 ? "0" : "") + hour;
        String minuteText = (minute < 10 ? "0" : "") + minute;
        String dayText = (day < 10 ? "0" : "") + day;

        // The day string shadows the field name, hence this.dayText.
        this.dayText.setText(dayText, true);
        timeText.setText(hourText + ":" + minuteText, true);
        this.ampmText.setText(ampmString, true);
        this.monthText.setText(month, true);

        // Keeps the text before the last "day", for example "Monday" becomes "Mon". Every weekday
        // string must contain "day", or substring is called with -1 and throws.
        String weekdayTrim = weekday.substring(0, weekday.lastIndexOf("day"));
        weekdayText.setText(weekdayTrim, 0, true);
    }

    @Override
    protected void renderContent(Batch batch, RenderContext context, float deltaSeconds) {
        // With parallax off, the offset is pinned at 0.5, the midpoint of the movement below.
        float parallax = settings.parallax ? context.offsetX : 0.5f;

        float pixels = context.width;
        // Layout is measured on the shorter screen side.
        float scale = Math.min(pixels, context.height);

        // Centres that square along the width: 1920 by 1080 gives scale 1080 and margin 420, while
        // 1080 by 1920 gives margin 0.
        float shortMargin = (pixels - scale) * 0.5f;
        float diff;

        // Hours
        diff = -0.2f * parallax + 0.6f;
        // At parallax 0.5 the factor is 0.5, so 1080 pixels gives 540 plus the margin; offsets 0
        // to 1 sweep the factor from 0.6 to 0.4.
        float hourY = scale * diff + shortMargin;
        timeText.setPosition(hourY);
        timeText.render(batch, layoutData, context, deltaSeconds);

        // AM/PM gets the same position as the time, so the two move together.
        ampmText.setPosition(hourY);
        ampmText.render(batch, layoutData, context, deltaSeconds);

        // Day
        dayText.setPosition(scale * (-0.1f * parallax + 0.25f) + shortMargin);
        // The day factor moves from 0.25 to 0.15 across the offset range, only half as far as the
        // time.
        dayText.render(batch, layoutData, context, deltaSeconds);

        // Weekday
        weekdayText
                .setPosition(scale * (-0.1f * parallax + 0.85f) + shortMargin);
        // The weekday factor goes from 0.85 to 0.75.
        weekdayText.render(batch, layoutData, context, deltaSeconds);

        // The month factor goes from 0.88 to 0.72, the widest sweep of the five.
        monthText.setPosition(scale * (-0.16f * parallax + 0.88f)
                + shortMargin);
        monthText.render(batch, layoutData, context, deltaSeconds);
    }
}
