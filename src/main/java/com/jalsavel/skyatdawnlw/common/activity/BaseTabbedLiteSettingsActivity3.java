/*
 * Runs a two-tab lite settings screen whose pages are views already in the layout: lite_tab_1
 * holds the get-pro content and lite_tab_2 hosts a PreferenceFragmentCompat subclass. onCreate
 * links the ViewPager and the action bar tabs in both directions, adds the top settings fragment
 * on a fresh start, and listens to the back stack. Tapping a nested PreferenceScreen adds another
 * SettingsFragment over it in lite_tab_2, tagged and stacked under the screen key. Each back stack
 * change rebuilds the action bar title from the base title plus every open screen's title.
 * Subclasses supply the fragment, its preference XML and the app info used by the share, rate and
 * feedback actions.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.AppInfo;
import com.jalsavel.skyatdawnlw.common.tracking.Tracker;
import com.jalsavel.skyatdawnlw.common.util.IntentHelper;
import com.jalsavel.skyatdawnlw.common.util.SessionReporter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabbedLiteSettingsActivity3 extends BaseAppCompatActivity implements
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * The same subclass serves both the top screen and each nested screen; they differ only in the
     * rootKey that the library reads from the ARG_PREFERENCE_ROOT argument.
     */
    public abstract static class SettingsFragment extends PreferenceFragmentCompat {
        protected SettingsFragment() {
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The activity is cached before any listener is bound, and the feedback and
            // tell-friend listeners read it when clicked, so they rely on this method having run
            // first.
            activity = (BaseTabbedLiteSettingsActivity3) getActivity();
            getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
            // Name and mode are set before the XML is inflated so that the inflated preferences
            // read and store their values in this named private file.
            getPreferenceManager().setSharedPreferencesName(getPreferencesName());
            // rootKey is null for the top screen; for a nested screen it is the key that
            // onPreferenceStartScreen put in the arguments, and only that subtree is shown.
            setPreferencesFromResource(getPreferencesXmlRes(), rootKey);

            // Setup feedback and rate app stuff
            IntentHelper.setupFeedbackPreference(activity, findPreference("feedback_friendly"),
                    activity.getAppInfo());
            IntentHelper.setupRateAppPreference(activity, findPreference("rate_app_friendly"));
            IntentHelper.setupShortcutPreference(activity, findPreference("create_shortcut_friendly"),
                    getWelcomeActivityClass());

            // findPreference returns null for keys the XML lacks, and each bind method here skips
            // a null, so a screen may leave any of these keys out.
            bindRateClick(findPreference("rate_full"));
            bindFeedbackClick(findPreference("feedback"));
            bindTellFriendClick(findPreference("tell_friend_full"));
            setVersionSummary(findPreference("version"));
            bindEasterEgg(findPreference("developer"));
            bindFacebookClick();

            // Setup parallax related settings
            new DependentPreferenceToggle("enable_parallax", new String[] { "camera_speed",
                    "parallax_amount" }, new String[] { "parallax_off_position" });

        }

        protected abstract int getPreferencesXmlRes();

        protected abstract Class<? extends WelcomeActivity> getWelcomeActivityClass();

        /**
         * Returns the screen_title argument set by onPreferenceStartScreen, or null when no
         * arguments were set; the back stack listener turns null into an empty string.
         */
        public String getScreenTitle() {
            Bundle args = getArguments();
            return args == null ? null : args.getString("screen_title");
        }

        protected String getPreferencesName() {
            return "skyatdawn_settings";
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The opaque background matters because nested screens are added on top of earlier
            // ones in lite_tab_2; without it the lower screen would show through.
            view.setBackgroundColor(ContextCompat.getColor(getContext(),
                    android.R.color.background_dark));

            RecyclerView recyclerView = getListView();
            // The extra 30 and 20 are raw pixels added on top of whatever padding the list already
            // has.
            if (recyclerView != null) {
                int paddingLeft = recyclerView.getPaddingLeft();
                int paddingRight = recyclerView.getPaddingRight();
                recyclerView.setPadding(paddingLeft,
                        recyclerView.getPaddingTop() + 30,
                        paddingRight,
                        recyclerView.getPaddingBottom() + 20
                        );
            }
        }

        /**
         * Looks up its own key instead of taking a parameter; if the key is absent, nothing is
         * bound.
         */
        protected void bindFacebookClick() {
            Preference pref = findPreference("go_facebook");

            if (pref != null) {
                pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        IntentHelper.openFacebookPage(getActivity());
                        return true;
                    }
                });
            }
        }

        /**
         * Returns the app's market URI, which bindRateClick passes to openMarket when clicked.
         */
        protected String getShareMessage() {
            return ((BaseTabbedLiteSettingsActivity3) getActivity()).getAppInfo().getMarketUri(getActivity());
        }

        protected String getShareSubject() {
            return ((BaseTabbedLiteSettingsActivity3) getActivity()).getAppInfo().getShareSubject(getActivity());
        }

        protected void setVersionSummary(Preference version) {
            if (version != null) {
                String versionInfo = IntentHelper.getVersionSummary(getActivity());
                // With no version text, the preference is removed from the screen.
                if (versionInfo == null) {
                    PreferenceScreen prefScreen = getPreferenceScreen();
                    if (prefScreen != null) {
                        prefScreen.removePreference(version);
                    }
                } else {
                    version.setSummary(versionInfo);
                }
            }
        }

        protected void bindEasterEgg(Preference pref) {
            if (pref != null) {
                // Each bind creates a new listener, and that listener keeps its own click count
                // and toast.
                pref.setOnPreferenceClickListener(new DevInfoClickListener());
            }
        }

        /**
         * The URI is fetched through getShareMessage at click time, so a subclass overriding that
         * method changes where the rate click goes.
         */
        protected final void bindRateClick(Preference rateApp) {
            if (rateApp != null) {
                rateApp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        IntentHelper.openMarket(getActivity(), getShareMessage());
                        return true;
                    }
                });
            }
        }

        protected final void bindFeedbackClick(Preference feedback) {
            if (feedback != null) {
                feedback.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        String body = activity.getAppInfo().getAppText(activity);
                        body = IntentHelper.buildFeedbackBody(body, activity);

                        IntentHelper.sendFeedback(activity, body);
                        return true;
                    }
                });
            }
        }

        /**
         * Null until onCreatePreferences runs and read only inside click listeners.
         */
        private BaseTabbedLiteSettingsActivity3 activity;

        protected final void bindTellFriendClick(Preference tellFriend) {
            if (tellFriend != null) {
                tellFriend.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        // Shares the app text from getAppInfo, not the market URI, with
                        // getShareSubject as the subject.
                        AppInfo infoProvider = activity.getAppInfo();
                        String shareMessage = infoProvider.getAppText(getActivity());
                        IntentHelper.shareText(getActivity(), shareMessage, getShareSubject());
                        return true;
                    }
                });
            }
        }

        /**
         * Enables one group of preferences and disables the other depending on
         * the state of a check box.
         */
        protected class DependentPreferenceToggle implements Preference.OnPreferenceClickListener {
            private CheckBoxPreference masterCheckBox;
            private ArrayList<Preference> dependentsOnChecked;
            private ArrayList<Preference> dependentsOnUnchecked;

            /**
             * If the master key is absent from the current screen, as on a nested screen without
             * it, nothing is wired. If it is present, every dependent key must resolve or a
             * RuntimeException stops onCreatePreferences, and the key must name a
             * CheckBoxPreference for the cast. No reference to this object is kept elsewhere; the
             * checkbox holds it as its click listener.
             */
            public DependentPreferenceToggle(String masterCheckBoxKey, String[] dependentsOnCheckedKeys,
                    String[] dependentsOnUncheckedKeys) {
                dependentsOnChecked = new ArrayList<Preference>();
                dependentsOnUnchecked = new ArrayList<Preference>();

                masterCheckBox = (CheckBoxPreference) findPreference(masterCheckBoxKey);
                if (masterCheckBox != null) {
                    ArrayList<Preference> enabledWhenChecked = dependentsOnChecked;
                    ArrayList<Preference> disabledWhenChecked = dependentsOnUnchecked;
                    for (String dependentKey : dependentsOnCheckedKeys) {
                        Preference dependentPref = findPreference(dependentKey);
                        if (dependentPref != null) {
                            enabledWhenChecked.add(dependentPref);
                        } else {
                            throw new RuntimeException("Missing preference: " + dependentKey);
                        }
                    }

                    for (String dependentKey : dependentsOnUncheckedKeys) {
                        Preference dependentPref = findPreference(dependentKey);
                        if (dependentPref != null) {
                            disabledWhenChecked.add(dependentPref);
                        } else {
                            throw new RuntimeException("Missing preference: " + dependentKey);
                        }
                    }
                    masterCheckBox.setOnPreferenceClickListener(this);
                    // Applies the stored checkbox state once at construction so the dependents
                    // start right before any click.
                    updateDependents();
                }
            }

            /**
             * When masterCheckBox is checked, the checked list is enabled and the unchecked list
             * disabled; otherwise the reverse.
             */
            private void updateDependents() {
                ArrayList<Preference> disabledList;
                ArrayList<Preference> enabledList;
                // For the parallax toggle, checked enables camera_speed and parallax_amount and
                // disables parallax_off_position; unchecked does the reverse.
                if (masterCheckBox.isChecked()) {
                    enabledList = dependentsOnChecked;
                    disabledList = dependentsOnUnchecked;
                } else {
                    enabledList = dependentsOnUnchecked;
                    disabledList = dependentsOnChecked;
                }

                for (Preference enabled : enabledList) {
                    enabled.setEnabled(true);
                }

                for (Preference disabled : disabledList) {
                    disabled.setEnabled(false);
                }

            }

            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The checkbox has already flipped its own state before its click listener runs,
                // so isChecked is the new value. Returning false leaves the click unconsumed.
                updateDependents();
                return false;
            }
        }

        /**
         * Opens the developer info after five quick clicks, and shows a countdown toast from the
         * second click on.
         */
        private class DevInfoClickListener implements Preference.OnPreferenceClickListener {
            private volatile long lastClickTime = 0;
            private volatile int clickCount = 0;
            private Toast toast;

            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (toast == null) {
                    toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
                }

                // elapsedRealtime is monotonic, so wall-clock changes cannot shorten or stretch
                // the 1000 ms window.
                long clickTime = SystemClock.elapsedRealtime();
                // A gap over 1000 ms since the previous click restarts the count, so the first
                // click after a pause counts as 1.
                if (clickTime - lastClickTime > 1000) {
                    clickCount = 0;
                }

                lastClickTime = clickTime;
                clickCount++;

                // Example: five clicks, each within a second of the last, give counts 1 to 5.
                // Counts 2, 3 and 4 show 3, 2 and 1 remaining, and the fifth cancels the toast,
                // resets the count to 0 and opens the developer info.
                if (clickCount >= 5) {
                    toast.cancel();
                    clickCount = 0;
                    IntentHelper.showDeveloperInfo(getActivity());
                } else if (clickCount >= 2) {
                    int remainingClicks = 5 - clickCount;
                    String text = getResources()
                            .getQuantityString(
                                    R.plurals.dev_info_x_more_clicks, remainingClicks);
                    // The plural form is chosen by remainingClicks, and the same number fills the
                    // string's placeholder. Reusing one Toast replaces its text instead of queuing
                    // a new toast per click.
                    toast.setText(String.format(text, remainingClicks));
                    toast.show();
                }

                return false;
            }
        }
    }

    /**
     * Creates no pages: instantiateItem hands back the two views already in the layout, which lets
     * isViewFromObject compare by identity. Position 0 is lite_tab_1 and position 1 is lite_tab_2,
     * matching the order of the two tabs added in onCreate.
     */
    private class TwoTabPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int id = 0;
            switch (position) {
            case 0:
                id = R.id.lite_tab_1;
                break;

            case 1:
                id = R.id.lite_tab_2;
                break;
            }

            return findViewById(id);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    /**
     * Kept for updateActionBarTitle, which runs from the back stack listener after onCreate.
     */
    private ActionBar actionBar;

    /**
     * The action bar title as captured at the end of onCreate; every rebuilt title starts from it.
     */
    private String baseTitle;

    /**
     * Ids not found in the current layout are skipped.
     */
    protected void hideViews(int... viewIds) {
        for (int viewId : viewIds) {
            View view = findViewById(viewId);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    protected abstract SettingsFragment createSettingsFragment();

    protected int getLayoutId() {
        return R.layout.two_tab_lite_3;
    }

    /**
     * Opens a nested screen as a new SettingsFragment in lite_tab_2 and returns true to claim the
     * event. pref.getKey() serves as both the tag and the back stack entry. The back stack listener
     * looks up each entry's fragment by tag and casts it to SettingsFragment.
     */
    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat prefFragment, PreferenceScreen pref) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SettingsFragment newFragment = createSettingsFragment();
        Bundle args = new Bundle();
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.getKey());
        CharSequence title = pref.getTitle();
        // A null title is stored as an empty string, and getScreenTitle reads it back for the
        // action bar.
        args.putString("screen_title", title == null ? "" : title.toString());

        newFragment.setArguments(args);

        // Using add rather than replace keeps the parent screen in lite_tab_2 under the new one,
        // so popping this back stack entry uncovers it again.
        transaction.add(R.id.lite_tab_2, newFragment, pref.getKey());
        transaction.addToBackStack(pref.getKey());
        transaction.commit();
        return true;
    }

    private void updateActionBarTitle(List<String> subTitles) {
        // Example: base title Sky with subtitles Display and Parallax gives "Sky ▶ Display ▶
        // Parallax"; an empty list restores the base title alone.
        StringBuilder builder = new StringBuilder(baseTitle);

        for (String subTitle : subTitles) {
            builder.append(" \u25b6 ").append(subTitle);
        }

        actionBar.setTitle(builder);
    }

    private void setupPromoText() {
        // On API 23 (M) and above the promo text view gets the no_daydream string; on older
        // versions the layout's own text stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TextView ultimatePromoText = (TextView) findViewById(R.id.ultimate_promo_text);
            ultimatePromoText.setText(R.string.ultimate_promo_text_no_daydream);
        }
    }

    private void initTracking() {
        Tracker.init(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLayoutId can be overridden, but the layout must supply pager, lite_tab_1 and
        // lite_tab_2, and on API 23 and above ultimate_promo_text, because this class looks them
        // up.
        setContentView(getLayoutId());

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);

        final ActionBar actionBar = getSupportActionBar();
        // Action bar tabs are shown only in tab navigation mode.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        this.actionBar = actionBar;

        pager.setAdapter(new TwoTabPagerAdapter());
        // Swiping to a page selects the matching tab, and selecting a tab sets the page, so the
        // two stay in step; positions line up because the tabs are added in page order.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Do nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Do nothing
            }

        });

        ActionBar.TabListener listener = new ActionBar.TabListener() {

            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
                // Do nothing
            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
                // Do nothing
            }
        };

        // Tab 0 is Get pro over lite_tab_1 and tab 1 is Free settings over lite_tab_2, matching
        // the TwoTabPagerAdapter positions.
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_get_pro).setTabListener(listener));
        actionBar.addTab(actionBar.newTab().setText(R.string.tab_free_settings).setTabListener(listener));

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores the settings fragments and back stack
        // itself, so adding them again here would duplicate them.
        if (savedInstanceState == null) {
            Fragment settingsFrag = fragmentManager.findFragmentByTag("lite_preference_fragment");

            if (settingsFrag == null) {
                settingsFrag = createSettingsFragment();
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The lite_preference_fragment tag marks the top screen. It is not pushed on the back
            // stack, so the title listener never looks it up.
            transaction.replace(R.id.lite_tab_2, settingsFrag, "lite_preference_fragment");
            transaction.commit();
        }

        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                // Walks the entries from bottom to top, so the subtitles follow the order in which
                // screens were opened. Each entry's name is the tag given in
                // onPreferenceStartScreen, which is how its fragment is found. An empty stack
                // yields the base title alone.
                List<String> subtitles = new ArrayList<String>();

                int count = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < count; ++i) {
                    final FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(i);
                    SettingsFragment settingsFrag = (SettingsFragment) fragmentManager
                            .findFragmentByTag(backEntry.getName());

                    CharSequence title = settingsFrag.getScreenTitle();
                    subtitles.add(title == null ? "" : title.toString());
                }

                updateActionBarTitle(subtitles);

            }
        });

        // Read after the content and tabs are set up; null becomes an empty string so the
        // StringBuilder in updateActionBarTitle gets a non-null start.
        CharSequence actionBarTitle = actionBar.getTitle();
        baseTitle = actionBarTitle == null ? "" : actionBarTitle.toString();
        setupPromoText();
        initTracking();
    }

    @Override
    protected void onDestroy() {
        // The session is reported before super.onDestroy runs.
        SessionReporter.report(this, getSessionInfo());
        super.onDestroy();
    }

    /**
     * Supplies the AppInfo used by the share, rate and feedback actions of SettingsFragment.
     */
    @Override
    protected abstract AppInfo getAppInfo();

    @Override
    protected boolean isFullVersion() {
        return false;
    }

}
