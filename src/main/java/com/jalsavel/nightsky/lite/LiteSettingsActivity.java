/*
 * Lite settings screen for the night-sky wallpaper. The base tabbed activity gets a text provider
 * backed by the lite preferences, the full description string, and a fragment whose only control
 * is a bird-sound checkbox. That checkbox reads and writes a boolean directly in a private
 * shared-preferences file rather than through the lite preferences object.
 */
package com.jalsavel.nightsky.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalsavel.nightsky.NightSkyTextProvider;
import com.jalsavel.nightsky.base.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.activity.BaseTabbedLiteSettingsActivity;

public abstract class LiteSettingsActivity extends BaseTabbedLiteSettingsActivity {

    @Override
    protected AppInfo createLiteAppInfo() {
        return new NightSkyTextProvider(getLitePreferences());
    }

    @Override
    protected Fragment createSettingsFragment() {
        return new NightLiteSettingsFragment();
    }

    @Override
    protected String getFullDescription() {
        return getString(R.string.full_desc);
    }

    public static class NightLiteSettingsFragment extends Fragment {
        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework attaches the returned view
            // itself.
            final View rootView = inflater.inflate(R.layout.tab_litesettings, container, false);

            setupSoundToggle(rootView);

            return rootView;
        }

        private void setupSoundToggle(final View rootView) {
            // Whatever reads the sound setting must use this same file name and key to see changes
            // made here.
            final SharedPreferences preferences = p().getApplicationContext().getSharedPreferences("skyatdawn_settings", Context.MODE_PRIVATE);

            CheckBox chkPlaySounds = (CheckBox) rootView.findViewById(R.id.free_feature_sounds);
            // Shows unchecked when the key has never been written.
            chkPlaySounds.setChecked(preferences.getBoolean("play_bird_sounds", false));
            chkPlaySounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // commit() writes synchronously, so the new value is stored before the
                    // listener returns.
                    preferences.edit()
                            .putBoolean("play_bird_sounds", b)
                            .commit();
                }
            });
        }

    }
}
