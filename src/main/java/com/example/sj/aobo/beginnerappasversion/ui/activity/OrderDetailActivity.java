/*
 * Shows orders fetched through OrderViewModel in a RecyclerView under a header row, with an
 * empty-state text when there is nothing to list. onCreate wires the views and the adapter,
 * observes the order-list LiveData and then calls loadOrders. Each response passes through
 * forwardToHandler to handleOrdersResult. That handler hands a successful list to showOrders, asks
 * for a relogin when the session is rejected, or reveals the empty text on any other failure.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import app.ui.adapter.QueryOrderAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.QueryOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.OrderViewModel;

/*
 * 课程订单详情查询页
 */
public final class OrderDetailActivity extends UserBaseActivity {
    private RecyclerView recyclerView;
    /**
     * Header row above the list; showOrders hides it whenever the list is empty.
     */
    private LinearLayout headerLayout;
    private TextView emptyText;
    /**
     * Built on the first getAdapter call with an empty list and the item layout; its rows change
     * only through setOrders.
     */
    private final Lazy adapterLazy = LazyKt.lazy(new Function0<QueryOrderAdapter>() {
        public final QueryOrderAdapter invoke() {
            return new QueryOrderAdapter(CollectionsKt.emptyList(), R.layout.item_class_order, OrderDetailActivity.this);
        }
    });
    private final Lazy viewModelLazy;

    public OrderDetailActivity() {
        ViewModelFactoryProvider factoryProvider;
        factoryProvider = new ViewModelFactoryProvider(this);

        // ViewModelLazy defers creating OrderViewModel until getViewModel first runs, then reuses
        // it from this activity's ViewModelStore.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OrderViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));
    }

    /**
     * An empty list hides the header (INVISIBLE, which keeps its space) and shows the empty
     * text. A non-empty list does the reverse and fills the adapter.
     */
    private final void showOrders(List<QueryOrder> list) {
        if (list.isEmpty()) {
            View header = this.headerLayout;
            header.setVisibility(View.INVISIBLE);
            View empty = this.emptyText;
            empty.setVisibility(View.VISIBLE);
        } else {
            View header = this.headerLayout;
            header.setVisibility(View.VISIBLE);
            View empty = this.emptyText;
            empty.setVisibility(View.INVISIBLE);
            this.getAdapter().setOrders(list);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_detail);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rvOrder);
        this.emptyText = (TextView) this.findViewById(R.id.tvOrderNoRecord);
        this.headerLayout = (LinearLayout) this.findViewById(R.id.llHeader);
        this.recyclerView.setAdapter(this.getAdapter());
        LiveData orderListLive = this.getViewModel().getOrderListLive();
        LifecycleOwner owner = this;
        Function1<Object, Unit> resultHandler = new Function1<Object, Unit>() {
            public final void handleOrdersResult(Resp<List<QueryOrder>> it) {
                // A null value is ignored, and the screen keeps its current state.
                if (it != null) {
                    if (it.isSuccess()) {
                        List<QueryOrder> orders = it.getResult();
                        // A successful response with a null list changes nothing on screen, so
                        // showOrders is reached only with a non-null list.
                        if (orders != null) {
                            OrderDetailActivity.accessShowOrders(OrderDetailActivity.this, orders);
                        }
                    } else if (it.isNeedLogin()) {
                        OrderDetailActivity.accessViewModel(OrderDetailActivity.this).showReloginMessage();
                    } else {
                        // Other failures show the empty text but leave the header's visibility as
                        // it was.
                        View empty = OrderDetailActivity.accessEmptyText(OrderDetailActivity.this);
                        empty.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public Unit invoke(Object o) {
                // Unchecked cast: each value from getOrderListLive is treated as a Resp holding a
                // QueryOrder list, and Unit is returned because Function1 requires a value.
                handleOrdersResult((Resp<List<QueryOrder>>) o);
                return Unit.INSTANCE;
            }
        };
        // Observes for as long as the activity's lifecycle allows and forwards each update to the
        // handler above.
        orderListLive.observe(owner, o -> forwardToHandler(resultHandler, o));
        // Called after the observer is attached, so this load's response goes through
        // handleOrdersResult.
        this.getViewModel().loadOrders();
    }

    // Passes each LiveData update on to the result handler
    private static final void forwardToHandler(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Public static bridge that lets the result handler reach the private showOrders.
     */
    public static final void accessShowOrders(OrderDetailActivity activity, List list) {
        activity.showOrders(list);
    }

    /**
     * Gives the result handler the empty-state text view so it can reveal it on failure.
     */
    public static final TextView accessEmptyText(OrderDetailActivity activity) {
        return activity.emptyText;
    }

    /**
     * Gives the result handler the view model so it can ask for a relogin.
     */
    public static final OrderViewModel accessViewModel(OrderDetailActivity activity) {
        return activity.getViewModel();
    }

    private final QueryOrderAdapter getAdapter() {
        return (QueryOrderAdapter) this.adapterLazy.getValue();
    }

    /**
     * The first call creates or fetches the view model, and later calls return the same instance.
     */
    private final OrderViewModel getViewModel() {
        return (OrderViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Gives the base activity the same OrderViewModel instance that this screen uses.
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
