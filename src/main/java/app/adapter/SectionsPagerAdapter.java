package app.adapter;

import android.os.Bundle;

import c.r.b.i0;
import c.r.b.m_2;

import app.camera.CameraFragment;
import app.camera.DemoFragment;
import app.camera.VideoDownloadsFragment;

public final
class SectionsPagerAdapter extends i0 {
    public final String[] titles;

    public SectionsPagerAdapter(c.r.b.d0 fragmentManager) {
        super(fragmentManager);
        this.titles = new String[]{"Demo", "Camera", "Downloads"};
    }

    /**
     * Must match the length of titles: d() indexes the array directly and throws for any position
     * past 2.
     */
    @Override
    public int c() {
        return 3;
    }

    @Override
    public CharSequence d(int position) {
        return this.titles[position];
    }

    @Override
    public m_2 k(int position) {
        // Page 2 gets VideoDownloadsFragment with "number" 2 and title "Dailoges", not its tab
        // title "Downloads". Any position beyond 2 falls back to CameraFragment with 0.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    return CameraFragment.newInstance(0, "Camera");
                }
                String title = "Dailoges";
                m_2 fragment = new VideoDownloadsFragment();
                Bundle args = new Bundle();
                args.putInt("number", 2);
                args.putString("title", title);
                fragment.B0(args);
                return fragment;
            }
            return CameraFragment.newInstance(1, "Camera");
        }
        // Page 0 passes "number" 0; page 1 uses CameraFragment with 1.
        String title = "Demo";
        m_2 fragment = new DemoFragment();
        Bundle args = new Bundle();
        args.putInt("number", 0);
        args.putString("title", title);
        fragment.B0(args);
        return fragment;
    }
}
