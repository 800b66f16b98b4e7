/*
 * Runs a twelve-page intro carousel with a dot indicator, shown ahead of the home screen. The user
 * leaves it in two ways: a debounced tap on Skip, or a leftward fling while the last page is
 * showing. Both paths end in hideTutorialPage. That method records the launch preference, opens
 * HomeActivity with any TARGET_URL extra carried forward, and closes the tutorial. Page content
 * comes from IntroFragmentsAdapter, which maps each position to one layout resource inflated by an
 * IntroFragment.
 */
package com.at.botw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.at.botw.newapp.home.HomeActivity;
import com.at.botw.utils.MultiClickBouncerListener;
import com.at.botw.utils.PrefsManager;
import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;

public class TutorialActivity extends BaseActivity {

    /**
     * Must equal the length of layout_res_ids, because getItem indexes that array with every
     * position up to getCount() minus one.
     */
    private static final int TOTAL_PAGES = 12;
    private final static int SWIPE_MIN_DISTANCE = 100;
    /**
     * A fling whose vertical travel exceeds this many pixels is treated as not horizontal and
     * ignored.
     */
    private final static int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Compared against the absolute horizontal fling velocity, in pixels per second.
     */
    private final static int SWIPE_THRESHOLD_VELOCITY = 200;
    private Context mContext;
    private String TAG = TutorialActivity.class.getName();
    private ViewPager mPager;
    private PageIndicator mIndicator;
    private IntroFragmentsAdapter mAdapter;
    private TextView tvSkip;
    private GestureDetector gestureDetector;
    private View.OnTouchListener gestureListener;
    private BOTWApp botwApp;
    private PrefsManager prefManager = null;

    /**
     * Only the Skip view is wired to this listener, so its single branch is the only action.
     */
    private MultiClickBouncerListener mCommonClickListener = new MultiClickBouncerListener(700) {
        @Override
        public void onMultibouncedClick(View v) {
            if (v.getId() == R.id.tvSkip) {
                hideTutorialPage();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mContext = this;
            // The layout must be set before init, which looks up views in it.
            setContentView(R.layout.activity_turorial);
            botwApp = (BOTWApp) getApplication();
            prefManager = new PrefsManager(mContext);
            init();
            botwApp.fbLogPageView(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {
            mPager = (ViewPager) findViewById(R.id.pager);
            mIndicator = (PageIndicator) findViewById(R.id.indicator);
            tvSkip = (TextView) findViewById(R.id.tvSkip);
            tvSkip.setOnClickListener(mCommonClickListener);
            mAdapter = new IntroFragmentsAdapter(getSupportFragmentManager());
            mPager.setAdapter(mAdapter);
            mIndicator.setViewPager(mPager);
            gestureDetector = new GestureDetector(this, new MyGestureDetector());
            gestureListener = new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch on the pager is fed to the gesture detector so flings can be
                    // detected alongside normal paging.
                    return gestureDetector.onTouchEvent(event);
                }
            };
            mPager.setOnTouchListener(gestureListener);
            mPager.setCurrentItem(0);
            // All three callbacks are empty; paging needs no extra handling here.
            mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideTutorialPage() {
        try {
            // True is stored under the first-launch key before leaving.
            prefManager.putBoolean(PrefsManager.Companion.getKEY_FIRST_TIME_LAUNCH(), true);
            Intent m_i = new Intent(mContext, HomeActivity.class);
            // The target URL is forwarded only when this activity was started with it.
            if (getIntent().hasExtra("TARGET_URL")) {
                m_i.putExtra("TARGET_URL", getIntent().getStringExtra("TARGET_URL"));
            }
            startActivity(m_i);
            // Finishing removes the tutorial, so Back from home does not return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            try {
                // For example, a start y of 300 and an end y of 600 give a drift of 300, which is
                // above 250, so the gesture is rejected.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // A positive start-minus-end x means the finger moved left. For example, x 600 to
                // 450 is 150, which is above 100, and a velocity of -800 has magnitude 800, which
                // is above 200, so it qualifies.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    // Index 11 is the last of twelve zero-based pages, where the pager cannot
                    // advance, so a forward fling leaves the tutorial instead.
                    if (mPager.getCurrentItem() == 11) {
                        hideTutorialPage();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The fling is never reported as consumed.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent ev) {
            // Returning true makes the detector report the down event as handled.
            return true;
        }
    }

    public static class IntroFragmentsAdapter extends FragmentPagerAdapter
            implements IconPagerAdapter {
        /**
         * Array order defines page order.
         */
        private int[] layout_res_ids = {R.layout.frag_intro_page1,
                R.layout.frag_intro_page2, R.layout.frag_intro_page3,
                R.layout.frag_intro_page4, R.layout.frag_intro_page5,
                R.layout.frag_intro_page6, R.layout.frag_intro_page7,
                R.layout.frag_intro_page8, R.layout.frag_intro_page9,
                R.layout.frag_intro_page10, R.layout.frag_intro_page11,
                R.layout.frag_intro_page12};

        public IntroFragmentsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getIconResId(int position) {
            // Every page uses the same dot drawable in the indicator.
            return R.drawable.indicator_dot;
        }

        @Override
        public Fragment getItem(int position) {
            return IntroFragment.newInstance(layout_res_ids[position]);
        }

        @Override
        public int getCount() {
            return TOTAL_PAGES;
        }
    }

    public static class IntroFragment extends Fragment {
        /**
         * Held in a plain field set only by newInstance; -1 until then.
         */
        private int res_id = -1;

        public static IntroFragment newInstance(int res_id) {
            IntroFragment frag = new IntroFragment();
            frag.res_id = res_id;
            return frag;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            return inflater.inflate(res_id, container, false);
        }
    }
}
