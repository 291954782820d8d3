/*
 * Shows a list of study details loaded through StudyDetailViewModel. onCreate attaches the
 * adapter, observes the view model's detail LiveData and starts the first load. Each response goes
 * to handleStudyResult, which fills the adapter, toggles the retry button, asks for a relogin or
 * shows the server message. Tapping the retry button, which doubles as the empty-state view, runs
 * the same load again.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import app.ui.adapter.NetStudyAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.AppUtils;

import app.viewmodel.StudyDetailViewModel;

public final class NetStudyDetailActivity extends UserBaseActivity {
    private RecyclerView recyclerView;
    private MaterialButton emptyView;
    /**
     * Built on the first getAdapter call with an empty list and the item layout; the rows arrive
     * later through setDetails.
     */
    private final Lazy adapterLazy = LazyKt.lazy(new Function0<NetStudyAdapter>() {
        public final NetStudyAdapter invoke() {
            return new NetStudyAdapter(CollectionsKt.emptyList(), R.layout.item_net_study, NetStudyDetailActivity.this);
        }
    });
    private final Lazy viewModelLazy;

    public NetStudyDetailActivity() {
        ViewModelFactoryProvider factoryProvider;
        factoryProvider = new ViewModelFactoryProvider(this);

        // ViewModelLazy defers creating StudyDetailViewModel until getViewModel first runs, then
        // reuses it from this activity's ViewModelStore.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StudyDetailViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
    }

    private static final void onRetryClick(NetStudyDetailActivity this$0, View view) {
        // Issues a fresh request, whose response arrives through the same LiveData observer as the
        // first load.
        this$0.getViewModel().loadStudyDetails();
    }

    /**
     * A null response is ignored. A null result on success shows the retry button, and a later
     * successful load hides it again.
     */
    private static final void handleStudyResult(NetStudyDetailActivity this$0, Resp resp) {
        if (resp != null) {
            if (resp.isSuccess()) {
                List studyDetail = (List) resp.getResult();
                if (studyDetail != null) {
                    this$0.getAdapter().setDetails(studyDetail);
                    // GONE also removes the button from the layout, so the list can take its
                    // space.
                    this$0.emptyView.setVisibility(View.GONE);
                } else {
                    View emptyButton = this$0.emptyView;
                    emptyButton.setVisibility(View.VISIBLE);
                }
            } else if (resp.isNeedLogin()) {
                this$0.getViewModel().showReloginMessage();
            } else {
                AppUtils.showToast(resp.getResMsg());
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_net_study_detail);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rvNetStudy);
        this.emptyView = (MaterialButton) this.findViewById(R.id.tvOrderNoRecord);
        // The adapter is attached before any data arrives, so the RecyclerView starts out empty.
        this.recyclerView.setAdapter(this.getAdapter());
        this.emptyView.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                onRetryClick(NetStudyDetailActivity.this, view);
            }
        }));
        LiveData studyDetailLive = this.getViewModel().getStudyDetailLive();
        LifecycleOwner owner = this;
        Observer<Resp> observer = new Observer<Resp>() {
            public final void onChanged(Resp it) {
                handleStudyResult(NetStudyDetailActivity.this, it);
            }
        };
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        studyDetailLive.observe(owner, observer);
        // Starts the first load after the observer is attached; the retry button repeats this same
        // call.
        this.getViewModel().loadStudyDetails();
    }

    /**
     * Always returns the one lazily created adapter, so setDetails updates the adapter that is
     * attached to the RecyclerView.
     */
    private final NetStudyAdapter getAdapter() {
        return (NetStudyAdapter) this.adapterLazy.getValue();
    }

    private final StudyDetailViewModel getViewModel() {
        return (StudyDetailViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Gives the base activity the same StudyDetailViewModel instance that this screen uses.
     */
    @Override
    public BaseViewModel createViewModel() {
        return this.getViewModel();
    }

    /**
     * Supplies the activity's default factory to ViewModelLazy.
     */
    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final ComponentActivity $this_viewModels;

        public ViewModelFactoryProvider(ComponentActivity $this_viewModels) {
            super(0);
            this.$this_viewModels = $this_viewModels;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the ViewModelStore that keeps the view model across configuration changes.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final ComponentActivity $this_viewModels;

        public ViewModelStoreProvider(ComponentActivity $this_viewModels) {
            super(0);
            this.$this_viewModels = $this_viewModels;
        }

        @Override
        public final ViewModelStore invoke() {
            return this.$this_viewModels.getViewModelStore();
        }
    }

    /**
     * Returns the producer's extras when they are present and non-null, else the activity's
     * defaults; this file passes a null producer, so the defaults are used.
     */
    public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
        final Function0 $extrasProducer;
        final ComponentActivity $this_viewModels;

        public CreationExtrasProvider(Function0 $extrasProducer, ComponentActivity $this_viewModels) {
            super(0);
            this.$extrasProducer = $extrasProducer;
            this.$this_viewModels = $this_viewModels;
        }

        @Override
        public final CreationExtras invoke() {
            Function0 producer = this.$extrasProducer;
            CreationExtras extras;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            extras = this.$this_viewModels.getDefaultViewModelCreationExtras();
            return extras;
        }
    }
}
