/*
 * Supplies the three pages of a tabbed pager. getCount fixes the count at three, getPageTitle
 * reads the matching label from titles, and getItem builds a new fragment for each position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.listeners.CharacterFragment;
import app.camera.ChatAiFragment;
import app.camera.TryFaceFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = new String[]{"AI Chat", "Face AI", "Character"};
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles[i];
    }

    @Override
    public Fragment getItem(int i) {
        // Position 0 gives ChatAiFragment, 1 gives TryFaceFragment and 2 gives CharacterFragment;
        // any other index falls back to ChatAiFragment.
        return i != 0 ? i != 1 ? i != 2 ? new ChatAiFragment() : new CharacterFragment() : new TryFaceFragment() : new ChatAiFragment();
    }
}
