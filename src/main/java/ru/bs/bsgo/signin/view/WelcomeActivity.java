/*
 * Shows six welcome pages in a NoSwipePager through a fragment list adapter. Each page is built
 * from an image, a text and a flag that marks the last page. The page-change listener only logs
 * the selected position, and the back key does nothing on this screen.
 */
package ru.bs.bsgo.signin.view;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.bs.bsgo.R;
import ru.bs.bsgo.mainui.NoSwipePager;
import ru.bs.bsgo.signin.view.welcome.WelcomePageFragment;

public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    NoSwipePager viewPager;

    private FragmentListAdapter pagerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Page order follows the addFragment calls, and only the sixth page gets end set to true.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(createPage(R.drawable.welcome_1, R.string.wb1, false));
        pagerAdapter.addFragment(createPage(R.drawable.welcome_2, R.string.wb2, false));
        pagerAdapter.addFragment(createPage(R.drawable.welcome_3, R.string.wb3, false));
        pagerAdapter.addFragment(createPage(R.drawable.welcome_4, R.string.wb4, false));
        pagerAdapter.addFragment(createPage(R.drawable.welcome_5, R.string.wb5, false));
        pagerAdapter.addFragment(createPage(R.drawable.welcome_6, R.string.wb6, true));
        // The adapter is attached only after all six pages are added, so the pager sees the full
        // count at once.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("WelcomeActivity", "onPageSelected: " + position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Puts the ids into the arguments bundle under the keys text, back and end, which
     * WelcomePageFragment must read with the same names. Arguments survive when the system
     * recreates the fragment, unlike constructor parameters.
     */
    private Fragment createPage(int imId, int textId, boolean end) {
        WelcomePageFragment page = new WelcomePageFragment();
        Bundle args = new Bundle();
        args.putInt("text", textId);
        args.putInt("back", imId);
        args.putBoolean("end", end);
        page.setArguments(args);
        return page;
    }

    // Back navigation is disabled on the welcome screens
    @Override
    public void onBackPressed() { }

}
