package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.l_2;

import androidx.viewpager.widget.ViewPager;

import bd.i_2;
import bd.q;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

import pc.t_2;

/**
 * On each book pick the pager returns to page 0; the pick's own contents are not used.
 */
final class BookActivity$PickObserver extends i_2 implements l_2 {
    final q<ViewPager> $vp;

    BookActivity$PickObserver(q<ViewPager> vp) {
        super(1);
        $vp = vp;
    }

    public final void onPick(BookPick pick) {
        $vp.element.setCurrentItem(0);
    }

    @Override
    public Object h(Object o) {
        onPick((BookPick) o);
        // Returns the Unit singleton, as the function interface requires a value.
        return t_2.a;
    }
}
