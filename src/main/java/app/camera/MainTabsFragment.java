package app.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SectionsPagerAdapter;
import app.databinding.TabsPagerBinding;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.astuetz.PagerSlidingTabStrip;
import com.khapalstudio.chat.ai.assistant.ai.chatbot.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a tabbed pager: the layout is passed to the constructor, and onViewCreated links a tab
 * strip to a ViewPager backed by a SectionsPagerAdapter. The binding and adapter exist only
 * between onViewCreated and onDestroyView, and both are set to null when the view is torn down.
 */
public final class MainTabsFragment extends Fragment {

    public TabsPagerBinding binding;
    public FragmentPagerAdapter pagerAdapter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public MainTabsFragment() {
        super(R.layout.kh_fragment_main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId follows the lookup in progress, so the exception names the view that was not
        // found. For example, if the tabs view is found but vpPager is not, the message names
        // vpPager.
        int missingId = R.id.tabs;
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip)view.findViewById(R.id.tabs);
        if (tabStrip != null) {
            missingId = R.id.vpPager;
            ViewPager pager = (ViewPager)view.findViewById(R.id.vpPager);
            if (pager != null) {
                this.binding = new TabsPagerBinding((LinearLayout)view, tabStrip, pager);
                Intrinsics.checkNotNull(this.binding);
                // The child fragment manager ties the page fragments to this fragment's lifecycle
                // rather than the activity's.
                FragmentManager fragmentManager = this.getChildFragmentManager();
                this.pagerAdapter = new SectionsPagerAdapter(fragmentManager);
                pager.setAdapter(this.pagerAdapter);
                // The second page (index 1) is selected first, with a smooth scroll.
                pager.setCurrentItem(1, true);
                pager.addOnPageChangeListener(new PageChangeListener());
                // Up to three pages on each side of the current one are kept alive.
                pager.setOffscreenPageLimit(3);
                // The strip is linked after the adapter is set, since it builds its tabs from the
                // pager's adapter.
                tabStrip.setViewPager(pager);
                pager.setPageTransformer(true, new DefaultTransformer());
                return;
            }
        }

        String message = "Missing required view with ID: ";
        message = message + view.getResources().getResourceName(missingId);
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding and adapter are set to null here so they do not hold views after the view is
        // destroyed.
        this.viewCache.clear();
        this.binding = null;
        this.pagerAdapter = null;
    }

}
