package com.jalsavel.skyatdawnlw.common.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.o;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.AppInfoProvider;

/**
 * Two-tab lite settings screen: tab 0 holds the "get pro" page and tab 1 the subclass's settings
 * fragment. The pager and the action bar tabs are kept in step both ways.
 */
public abstract class BaseTabbedLiteSettingsActivity extends BaseAppCompatActivity {

    private class TabPagerAdapter extends o {
        /**
         * This order sets the tab labels added in onCreate and the page count from b(). It must
         * match the position switch in a(int).
         */
        private final int[] tabIds = new int[] {
                R.string.tab_get_pro, R.string.tab_free_settings,
        };

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int[] getTabIds() {
            return tabIds;
        }

        /**
         * Position 0 builds the pro fragment and position 1 the settings fragment. Any other
         * position yields null.
         */
        @Override
        public Fragment a(int i) {
            Fragment f = null;
            switch (i) {
            case 0:
                f = createProFragment();
                break;

            case 1:
                f = createSettingsFragment();
                break;
            }

            return f;
        }

        @Override
        public int b() {
            return tabIds.length;
        }

    }

    /**
     * Static and public with the implicit no-arg constructor, so the fragment manager can rebuild
     * it after rotation or process restore; it reads the description from its activity.
     */
    public static class GetProFragment extends Fragment {

        /**
         * Override to use another layout. It must still contain a WebView with id full_desc_view
         * and a view with id get_ultimate, or onCreateView fails.
         */
        protected int getLayoutId() {
            return R.layout.two_tab_lite_get_pro;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            BaseTabbedLiteSettingsActivity activity = (BaseTabbedLiteSettingsActivity) n();
            View view = inflater.inflate(getLayoutId(), container, false);

            // Load description
            String html = activity.getDescriptionHtml();
            WebView wv = (WebView) view.findViewById(R.id.full_desc_view);
            // The subclass's HTML is loaded as UTF-8 text/html with no base URL and no history
            // URL.
            wv.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            // Hide get ultimate button if needed
            if (!activity.shouldShowGetUltimate()) {
                view.findViewById(R.id.get_ultimate).setVisibility(View.GONE);
            }

            return view;
        }

    }

    /**
     * Override this method to create the settings fragment.
     * @return The fragment for the free settings.
     */
    protected abstract Fragment createSettingsFragment();

    /**
     * Override this method to get the HTML description for the get pro tab.
     * @return The HTML description for the get pro tab.
     */
    protected abstract String getDescriptionHtml();

    /**
     * Override this to return <code>false</code> if you want to hide
     * the "Get ultimate app" button. Default return value is
     * <code>true</code>.
     * @return <code>true</code> if we should show the Ultimate button,
     * <code>false</code> otherwise.
     */
    protected boolean shouldShowGetUltimate() {
        return true;
    }

    /**
     * Override to supply a different first-tab fragment; the default is a GetProFragment.
     */
    protected Fragment createProFragment() {
        return new GetProFragment();
    }

    @Override
    protected abstract AppInfoProvider getAppInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout from getLayoutId() must contain a ViewPager with id pager.
        setContentView(getLayoutId());
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);

        final ActionBar actionBar = g();
        final TabPagerAdapter tpa = new TabPagerAdapter(f());
        pager.setAdapter(tpa);
        // The pager callback a(position) passes the page index to the action bar, so swiping
        // updates the selected tab.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void a(int position) {
                actionBar.a(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Do nothing
            }

            @Override
            public void b(int arg0) {
                // Do nothing
            }
            
        });

        // The tab callback a() moves the pager to the index from tab.a(), so tapping a tab updates
        // the page.
        ActionBar.TabListener listener = new ActionBar.TabListener() {

            @Override
            public void a(ActionBar.Tab tab, FragmentTransaction ft) {
                pager.setCurrentItem(tab.a());
            }

            @Override
            public void b(ActionBar.Tab tab, FragmentTransaction ft) {
                // Do nothing
            }

            @Override
            public void c(ActionBar.Tab tab, FragmentTransaction ft) {
                // Do nothing
            }
        };

        // One action bar tab is added per entry in tabIds, in the same order as the pages.
        for (int id : tpa.getTabIds()) {
            actionBar.a(actionBar.c().a(id).setTabListener(listener));
        }
    }

    protected int getLayoutId() {
        return R.layout.two_tab_lite;
    }

}
