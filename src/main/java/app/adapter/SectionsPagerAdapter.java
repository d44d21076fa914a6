package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.camera.CameraFragment;
import app.camera.DemoFragment;
import app.camera.DownloadsFragment;

public final
class SectionsPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;

    public SectionsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = new String[]{"Demo", "Camera", "Downloads"};
    }

    /**
     * Must match the length of titles: getPageTitle indexes the array directly and throws for any position
     * past 2.
     */
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Page 2 gets DownloadsFragment with "number" 2 and title "Dailoges", not its tab
        // title "Downloads". Any position beyond 2 falls back to CameraFragment with 0.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return CameraFragment.newInstance(0, "Camera");
                }
                String title = "Dailoges";
                Fragment fragment = new DownloadsFragment();
                Bundle args = new Bundle();
                args.putInt("number", 2);
                args.putString("title", title);
                fragment.setArguments(args);
                return fragment;
            }
            return CameraFragment.newInstance(1, "Camera");
        }
        // Page 0 passes "number" 0; page 1 uses CameraFragment with 1.
        String title = "Demo";
        Fragment fragment = new DemoFragment();
        Bundle args = new Bundle();
        args.putInt("number", 0);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
}
