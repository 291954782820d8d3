package com.example.sj.aobo.beginnerappasversion.ui.activity;

import kotlin.jvm.functions.Function1;

import app.ui.adapter.FragmentListPagerAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.example.sj.aobo.beginnerappasversion.ui.fragment.BookDetailFragment;
import com.example.sj.aobo.beginnerappasversion.ui.fragment.PostFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.lifecycle.ViewModelLazy;

import app.ui.fragment.DatePickerFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import app.viewmodel.PickViewModel;

/**
 * Three-page screen with tabs; a book pick from the shared view model jumps back to the first
 * page.
 */
public final class BookActivity extends AppCompatActivity {
    private final Lazy viewModel;
    private final Lazy pagerAdapter;

    public BookActivity() {
        BookActivity$FactoryProducer factoryProducer = new BookActivity$FactoryProducer(this);
        // The view model is created lazily, scoped to this activity's ViewModelStore, with default
        // factory and creation extras.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PickViewModel.class), new BookActivity$StoreProducer(this), factoryProducer, new BookActivity$ExtrasProducer(null, this));
        final class PagerAdapterProvider extends Lambda<FragmentListPagerAdapter> implements Function0<FragmentListPagerAdapter> {
            @Override
            public final FragmentListPagerAdapter invoke() {
                FragmentManager manager = BookActivity.this.getSupportFragmentManager();
                // Page order sets tab positions: index 0 is the book detail page, the one
                // PickObserver returns to.
                List list = CollectionsKt.listOf(new Fragment[]{new BookDetailFragment(),
                        new DatePickerFragment(), new PostFragment()});
                return new FragmentListPagerAdapter(manager, list);
            }

            PagerAdapterProvider() {
                super(0);
            }
        }
        // The pager adapter is built only on first use, after the activity can supply its fragment
        // manager.
        pagerAdapter = LazyKt.lazy(new PagerAdapterProvider());
    }

    private static final void onNavigationClick(BookActivity activity, View view) {
        activity.finish();
    }

    private static final void invokeObserver(Function1 observer, Object o) {
        observer.invoke(o);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.example.sj.aobo.beginnerappasversion.R.layout.activity_book);
        Toolbar toolbar = (MaterialToolbar) findViewById(com.example.sj.aobo.beginnerappasversion.R.id.toolbar);
        Ref.ObjectRef vp = new Ref.ObjectRef<>();
        vp.element = findViewById(com.example.sj.aobo.beginnerappasversion.R.id.vp);
        TabLayout layout = (TabLayout) findViewById(com.example.sj.aobo.beginnerappasversion.R.id.tabLayout);
        BookActivity activity = this;
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
        ((ViewPager) vp.element).setAdapter(getPagerAdapter());
        ((ViewPager) vp.element).setOffscreenPageLimit(2);
        ((ViewPager) vp.element).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));
        layout.addOnTabSelectedListener(new BookActivity$TabSelectedListener(vp));
        LiveData data = getViewModel().getBookPickLiveData();
        Function1 observer = new BookActivity$PickObserver(vp);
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
