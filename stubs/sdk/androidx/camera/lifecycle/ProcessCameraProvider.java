// Stands in for androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle, not served
// here). It binds use cases to the stand-in device (androidx.camera.core.StandInCamera), one camera
// per lifecycle owner, active while the owner is STARTED and unbound when it is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Map<LifecycleOwner, Binding> bindings = new HashMap<>();

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return new DoneFuture<>(instance);
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        return StandInCamera.hasLens(cameraSelector.getLensFacing());
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        return bind(lifecycleOwner, cameraSelector, Arrays.asList(useCases));
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCaseGroup useCaseGroup) {
        // The group's ViewPort is dropped here, so no crop rects are set on the use cases as
        // CameraX would set them.
        return bind(lifecycleOwner, cameraSelector, useCaseGroup.getUseCases());
    }

    /** Must be called on the main thread, as in CameraX. */
    public void unbindAll() {
        // The main-thread rule is not enforced here, while CameraX throws when it is broken.
        for (Map.Entry<LifecycleOwner, Binding> entry : bindings.entrySet()) {
            entry.getKey().getLifecycle().removeObserver(entry.getValue());
            entry.getValue().camera.detachAll();
        }
        bindings.clear();
    }

    /**
     * No main-thread check is made here, unlike CameraX, whose bindToLifecycle throws when called
     * off the main thread.
     */
    private Camera bind(LifecycleOwner owner, CameraSelector selector, List<UseCase> useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        if (!StandInCamera.hasLens(selector.getLensFacing())) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        Binding binding = bindings.get(owner);
        if (binding != null && binding.camera.getLensFacing() != selector.getLensFacing()) {
            throw new IllegalArgumentException("Lifecycle is already bound to another camera; unbind it first.");
        }
        if (binding == null) {
            binding = new Binding(new StandInCamera(selector.getLensFacing()));
            bindings.put(owner, binding);
            // Delivers the events up to the owner's current state at once.
            owner.getLifecycle().addObserver(binding);
        }
        for (UseCase useCase : useCases) {
            binding.camera.attach(useCase);
        }
        return binding.camera;
    }

    private final class Binding implements LifecycleEventObserver {
        final StandInCamera camera;

        Binding(StandInCamera camera) {
            this.camera = camera;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                camera.setActive(true);
            } else if (event == Lifecycle.Event.ON_STOP) {
                camera.setActive(false);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                camera.detachAll();
                bindings.remove(source);
            }
        }
    }

    /** A future that already holds its value: the stand-in device needs no start-up. */
    private static final class DoneFuture<V> implements ListenableFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
