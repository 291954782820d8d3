/*
 * Hosts a three-page ViewPager of BookDetailFragment, DatePickerFragment and PostFragment under a
 * toolbar and a tab row. It jumps back to the first page whenever the PickViewModel publishes a
 * book pick. Tabs and pages follow each other both ways: a swipe selects the tab through
 * TabLayoutOnPageChangeListener, and a tab tap moves the pager through TabSelectedListener. The
 * view model and the pager adapter are both lazy and are built on first use in onCreate. The view
 * model comes from the activity's own store with its default factory and creation extras.
 */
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
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;
import kotlin.Unit;

public final class BookActivity extends AppCompatActivity {
    /**
     * Resolved on first getValue from the activity's ViewModelStore, so the same instance is
     * returned for as long as that store keeps it.
     */
    private final Lazy viewModel;
    private final Lazy pagerAdapter;

    public BookActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        // The producers run only when the lazy is first read, which happens in onCreate after the
        // activity is attached; a null extras producer means the default extras are used.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PickViewModel.class), new StoreProducer(this), factoryProducer, new ExtrasProducer(null, this));
        final class PagerAdapterProvider extends Lambda<FragmentListPagerAdapter> implements Function0<FragmentListPagerAdapter> {
            @Override
            public final FragmentListPagerAdapter invoke() {
                FragmentManager manager = BookActivity.this.getSupportFragmentManager();
                // Positions 0 to 2 in this list are used directly as tab positions by both
                // listeners, so the tabs must be in the same order.
                List list = CollectionsKt.listOf(new Fragment[]{new BookDetailFragment(),
                        new DatePickerFragment(), new PostFragment()});
                return new FragmentListPagerAdapter(manager, list);
            }

            PagerAdapterProvider() {
                super(0);
            }
        }
        // Built once, on the first getPagerAdapter call, so the fragment manager is read only from
        // onCreate.
        pagerAdapter = LazyKt.lazy(new PagerAdapterProvider());
    }

    private static final void onNavigationClick(BookActivity activity, View view) {
        activity.finish();
    }

    /**
     * Adapts the Kotlin function to the LiveData Observer that observe takes.
     */
    private static final void invokeObserver(Function1 observer, Object o) {
        observer.invoke(o);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.example.sj.aobo.beginnerappasversion.R.layout.activity_book);
        Toolbar toolbar = (MaterialToolbar) findViewById(com.example.sj.aobo.beginnerappasversion.R.id.toolbar);
        // The holder lets the listeners and the observer created below share the pager.
        Ref.ObjectRef vp = new Ref.ObjectRef<>();
        vp.element = findViewById(com.example.sj.aobo.beginnerappasversion.R.id.vp);
        TabLayout layout = (TabLayout) findViewById(com.example.sj.aobo.beginnerappasversion.R.id.tabLayout);
        BookActivity activity = this;
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(activity, view));
        ((ViewPager) vp.element).setAdapter(getPagerAdapter());
        ((ViewPager) vp.element).setOffscreenPageLimit(2);
        ((ViewPager) vp.element).addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layout));
        layout.addOnTabSelectedListener(new TabSelectedListener(vp));
        LiveData data = getViewModel().getBookPickLiveData();
        Function1 observer = new PickObserver(vp);
        // Tied to this activity's lifecycle, so picks are delivered only while it is started, and
        // the observer is removed when it is destroyed.
        data.observe(this, o -> invokeObserver(observer, o));
    }

    private final FragmentListPagerAdapter getPagerAdapter() {
        return (FragmentListPagerAdapter) pagerAdapter.getValue();
    }

    private final PickViewModel getViewModel() {
        return (PickViewModel) viewModel.getValue();
    }

    public static final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity activity;

        public FactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    public static final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity activity;

        public StoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewModelStore invoke() {
            return activity.getViewModelStore();
        }
    }

    public static final class ExtrasProducer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 extrasProducer;
        final ComponentActivity activity;

        public ExtrasProducer(Function0 extrasProducer, ComponentActivity activity) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.activity = activity;
        }

        @Override
        public final CreationExtras invoke() {
            // Tries the given producer first and falls back to the activity defaults when the
            // producer is null or returns null; BookActivity passes null, so the defaults are
            // always used here.
            Function0 producer = extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            extras = activity.getDefaultViewModelCreationExtras();
            return extras;
        }
    }

    public static final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
        final Ref.ObjectRef<ViewPager> vp;

        TabSelectedListener(Ref.ObjectRef<ViewPager> vp) {
            this.vp = vp;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Guards against a null tab before its position is used as the page index.
            if (tab != null) {
                int position = tab.getPosition();
                vp.element.setCurrentItem(position);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
    }

    static final class PickObserver extends Lambda implements Function1 {
        final Ref.ObjectRef<ViewPager> vp;

        PickObserver(Ref.ObjectRef<ViewPager> vp) {
            super(1);
            this.vp = vp;
        }

        public final void onPick(BookPick pick) {
            // The pick itself is not read: any emission, including the latest value that LiveData
            // delivers to a new observer, returns the pager to the first page.
            vp.element.setCurrentItem(0);
        }

        @Override
        public Object invoke(Object o) {
            onPick((BookPick) o);
            // Returns Unit, as the Function1 contract requires.
            return Unit.INSTANCE;
        }
    }
}
