package com.example.sj.aobo.beginnerappasversion.ui.activity;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Ref;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the pager to whichever tab becomes selected; reselect and unselect events are ignored.
 */
public final class BookActivity$TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final Ref.ObjectRef<ViewPager> vp;

    BookActivity$TabSelectedListener(Ref.ObjectRef<ViewPager> vp) {
        this.vp = vp;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored, so the pager stays where it is.
        if (tab != null) {
            int position = tab.getPosition();
            ((ViewPager) vp.element).setCurrentItem(position);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
