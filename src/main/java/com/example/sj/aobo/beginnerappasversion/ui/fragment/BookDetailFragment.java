/*
 * Fragment that shows one book pick through data binding. onCreateView inflates the detail layout
 * and keeps the binding. onActivityCreated then fetches the PickViewModel shared with the host
 * activity, observes its pick LiveData with the view lifecycle, and asks the view model to load
 * the pick. Each non-null pick is written into the binding. The binding must exist before any
 * value arrives, and it does, because onCreateView runs before onActivityCreated.
 */
package com.example.sj.aobo.beginnerappasversion.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.binding.BookPickBinding;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.BookPick;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.PickViewModel;

import kotlin.jvm.internal.Lambda;
import runtime.NullChecks;

public final class BookDetailFragment extends Fragment {

    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance and
     * data.
     */
    private PickViewModel viewModel;
    /**
     * Set in onCreateView; read by the observer and by getBinding.
     */
    private BookPickBinding binding;

    // Passes a LiveData value on to the observer function.
    private static final void invokeObserver(Function1 observer, Object obj) {
        NullChecks.checkNotNullParameter(observer, "$tmp0");
        observer.invoke(obj);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        FragmentActivity activity = this.requireActivity();
        NullChecks.checkNotNullExpressionValue(activity, "requireActivity()");
        // requireActivity throws IllegalStateException if the fragment is not attached.
        viewModel = new ViewModelProvider(activity).get(PickViewModel.class);
        PickViewModel prop = viewModel;
        PickViewModel pickViewModel = null;

        if (prop == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewModel");
            prop = null;
        }
        LiveData<BookPick> pickLiveData = prop.getBookPickLiveData();

        // The view lifecycle owner stops delivery when the view is destroyed, so the binding is
        // not updated after the view is gone.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Binds each non-null pick to the layout.
        final class PickObserver extends Lambda implements Function1 {
            PickObserver() {
                super(1);
            }

            public final void showPick(BookPick pick) {
                // A null pick leaves the current bindings as they are.
                if (pick != null) {
                    BookPickBinding bookPickBinding = binding;
                    if (bookPickBinding == null) {
                        NullChecks.throwUninitializedPropertyAccessException("dataBinding");
                        bookPickBinding = null;
                    }
                    bookPickBinding.setPick(pick);
                }
            }

            @Override
            public Object invoke(Object o) {
                showPick((BookPick) o);
                return Unit.INSTANCE;
            }
        }
        Function1 observer = new PickObserver();

        pickLiveData.observe(owner, value -> invokeObserver(observer, value));

        PickViewModel prop2 = viewModel;
        if (prop2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("viewModel");
        } else {
            pickViewModel = prop2;
        }
        // Loading after observing means the result reaches the observer; a value the LiveData
        // already holds is delivered as well once the view starts.
        pickViewModel.loadBookPick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater ,R.layout.fragment_detail, container,false);
        // The cast below assumes that the binding generated for fragment_detail is
        // BookPickBinding; any other type throws ClassCastException.
        NullChecks.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026detail, container, false)");
        binding = (BookPickBinding) inflate;
        View root = binding.getRoot();
        NullChecks.checkNotNullExpressionValue(root, "dataBinding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Static accessor for the binding; returns null before onCreateView has run.
     */
    public static final BookPickBinding getBinding(BookDetailFragment fragment) {
        return fragment.binding;
    }

}
