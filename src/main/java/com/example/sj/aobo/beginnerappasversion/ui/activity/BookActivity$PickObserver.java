package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function1;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

import kotlin.Unit;

/**
 * On each book pick the pager returns to page 0; the pick's own contents are not used.
 */
final class BookActivity$PickObserver extends Lambda implements Function1 {
    final Ref.ObjectRef<ViewPager> $vp;

    BookActivity$PickObserver(Ref.ObjectRef<ViewPager> vp) {
        super(1);
        $vp = vp;
    }

    public final void onPick(BookPick pick) {
        $vp.element.setCurrentItem(0);
    }

    @Override
    public Object invoke(Object o) {
        onPick((BookPick) o);
        // Returns the Unit singleton, as the function interface requires a value.
        return Unit.INSTANCE;
    }
}
