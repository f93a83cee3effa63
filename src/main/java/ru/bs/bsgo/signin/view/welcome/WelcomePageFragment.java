/*
 * Builds one page of a ViewPager from three arguments: back is a drawable resource, text is a
 * string resource, and end is a flag. The button either finishes the host activity or moves the
 * host's ViewPager, found by id viewPager, one page on.
 */
package ru.bs.bsgo.signin.view.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ru.bs.bsgo.R;

/**
 * One welcome page: the "back" drawable behind the "text" string. Its button turns to the next
 * page, and on the "end" page closes the welcome screen.
 */
public class WelcomePageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_welcome_page, container, false);
        // Arguments are read on every view creation, so the fragment must be made with them set.
        Bundle args = getArguments();
        root.findViewById(R.id.backLayout).setBackgroundResource(args.getInt("back"));
        ((TextView) root.findViewById(R.id.textViewText)).setText(args.getInt("text"));
        // Read once when the view is built, then captured by the click lambda.
        boolean end = args.getBoolean("end");
        root.findViewById(R.id.buttonNext).setOnClickListener(view -> {
            if (end) {
                getActivity().finish();
            } else {
                ViewPager pager = getActivity().findViewById(R.id.viewPager);
                // ViewPager clamps an index past the last page, so on a last page without end set
                // the button leaves the pager where it is.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        return root;
    }
}
