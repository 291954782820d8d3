package com.example.sj.aobo.beginnerappasversion.ui.activity;

import ad.l_2;

import app.ui.adapter.FragmentListPagerAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import bd.i_2;
import bd.r_2;

import com.example.sj.aobo.beginnerappasversion.ui.fragment.BookDetailFragment;
import com.example.sj.aobo.beginnerappasversion.ui.fragment.PostFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import f2.q;

import app.ui.fragment.DatePickerFragment;

import java.util.List;

import pc.g_2;

import qc.k_2;

import app.viewmodel.PickViewModel;

/**
 * Three-page screen with tabs; a book pick from the shared view model jumps back to the first
 * page.
 */
public final class BookActivity extends AppCompatActivity {
    private final g_2 viewModel;
    private final g_2 pagerAdapter;

    public BookActivity() {
        BookActivity$FactoryProducer factoryProducer = new BookActivity$FactoryProducer(this);
        // The view model is created lazily, scoped to this activity's ViewModelStore, with default
        // factory and creation extras.
        viewModel = new q<>(r_2.b(PickViewModel.class), new BookActivity$StoreProducer(this), factoryProducer, new BookActivity$ExtrasProducer(null, this));
        final class PagerAdapterProvider extends i_2<FragmentListPagerAdapter> implements ad.a_2<FragmentListPagerAdapter> {
            @Override
            public final FragmentListPagerAdapter b() {
                FragmentManager manager = BookActivity.this.getSupportFragmentManager();
                // Page order sets tab positions: index 0 is the book detail page, the one
                // PickObserver returns to.
                List list = k_2.h(new Fragment[]{new BookDetailFragment(),
                        new DatePickerFragment(), new PostFragment()});
                return new FragmentListPagerAdapter(manager, list);
            }

            PagerAdapterProvider() {
                super(0);
            }
        }
        // The pager adapter is built only on first use, after the activity can supply its fragment
        // manager.
        pagerAdapter = pc.h_2.a(new PagerAdapterProvider());
    }

    private static final void onNavigationClick(BookActivity activity, View view) {
        activity.finish();
    }

    private static final void invokeObserver(l_2 observer, Object o) {
        observer.h(o);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.example.sj.aobo.beginnerappasversion.R.layout.activity_book);
        Toolbar toolbar = (MaterialToolbar) findViewById(com.example.sj.aobo.beginnerappasversion.R.id.toolbar);
        bd.q vp = new bd.q<>();
        vp.element = findViewById(com.example.sj.aobo.beginnerappasversion.R.id.vp);
        TabLayout layout = (TabLayout) findViewById(com.example.sj.aobo.beginnerappasversion.R.id.tabLayout);
        BookActivity activity = this;
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
        ((ViewPager) vp.element).setAdapter(getPagerAdapter());
        ((ViewPager) vp.element).setOffscreenPageLimit(2);
        ((ViewPager) vp.element).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));
        layout.d(new BookActivity$TabSelectedListener(vp));
        LiveData data = getViewModel().getBookPick();
        l_2 observer = new BookActivity$PickObserver(vp);
        // Observation is bound to this activity's lifecycle, so the observer stops when the
        // activity is destroyed.
        data.observe(this, o -> invokeObserver(observer, o));
    }

    private final FragmentListPagerAdapter getPagerAdapter() {
        return (FragmentListPagerAdapter) pagerAdapter.getValue();
    }

    private final PickViewModel getViewModel() {
        return (PickViewModel) viewModel.getValue();
    }
}
