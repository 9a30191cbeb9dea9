/*
 * Lite settings screen on BaseLiteSettingsActivity. After the base onCreate, it binds a
 * bird-sounds checkbox to a private shared preference, swaps the promo text on newer systems and
 * hands the activity to PromoHelper. The checkbox reads its starting state from the store and
 * writes each change back straight away.
 */
package com.jalsavel.skyatdawnlw.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jalsavel.skyatdawnlw.base.R;
import com.jalsavel.skyatdawnlw.common.activity.BaseLiteSettingsActivity;
import com.jalsavel.skyatdawnlw.common.promo.PromoHelper;

public abstract class LiteSettingsActivity_ extends BaseLiteSettingsActivity {
    private SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBirdSoundsCheckbox();
        configureUltimatePromo();
        this.initPromo();
    }

    // On API 23 and later, use the ultimate promo text without daydream
    private void configureUltimatePromo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextView ultimatePromoText = (TextView) findViewById(R.id.ultimate_promo_text);
            ultimatePromoText.setText(R.string.ultimate_promo_text_no_daydream);
        }
    }

    private void setupBirdSoundsCheckbox() {
        // The prefs field is assigned here and later read by the checkbox callback, so this must
        // run before any change can fire.
        prefs = getSharedPreferences("skyatdawn_settings", Context.MODE_PRIVATE);

        CheckBox playBirdsCheckbox = (CheckBox) findViewById(R.id.free_feature_sounds);
        // A missing key reads as false, so the box starts unchecked on first run.
        playBirdsCheckbox.setChecked(prefs.getBoolean("play_bird_sounds", false));
        playBirdsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // commit writes before returning, so the new value is stored as soon as the box
                // changes.
                prefs.edit().putBoolean("play_bird_sounds", b).commit();
            }
        });
    }

    private void initPromo() {
        PromoHelper.setup(this);
    }
}
