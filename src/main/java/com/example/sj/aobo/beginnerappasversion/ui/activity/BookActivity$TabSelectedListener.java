package com.example.sj.aobo.beginnerappasversion.ui.activity;

import androidx.viewpager.widget.ViewPager;

import bd.q;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to whichever tab becomes selected; reselect and unselect events are ignored.
 */
public final class BookActivity$TabSelectedListener implements TabLayout.d_2 {
    final q<ViewPager> vp;

    BookActivity$TabSelectedListener(q<ViewPager> vp) {
        this.vp = vp;
    }

    @Override
    public void a(TabLayout.Tab tab) {}

    @Override
    public void b(TabLayout.Tab tab) {
        // A null tab is ignored, so the pager stays where it is.
        if (tab != null) {
            int position = tab.getPosition();
            ((ViewPager) vp.element).setCurrentItem(position);
        }
    }

    @Override
    public void c(TabLayout.Tab tab) {}
}
