/*
 * Lets the user take a photo with the camera and upload it, and keeps them on this screen until
 * the upload succeeds. Tapping the avatar requests the CAMERA permission. If it is granted, a new
 * timestamped JPEG under the app's external Pictures directory is shared through a FileProvider
 * and handed to the camera. A saved capture is shown in the avatar view and becomes the file that
 * the submit button uploads through PicUploadViewModel. The view model's submit LiveData drives
 * the outcome, and only a successful response sets RESULT_OK and finishes.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.RequestBuilder;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.Resp;
import com.example.sj.aobo.beginnerappasversion.ui.common.UserBaseActivity;
import com.example.sj.aobo.beginnerappasversion.viewmodel.BaseViewModel;
import com.example.sj.aobo.beginnerappasversion.viewmodel.PicUploadViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.util.AppUtils;

public final class MyPicActivity extends UserBaseActivity {
    private MaterialToolbar toolbar;
    private ImageView avatarView;
    private View submitButton;
    /**
     * File of the last capture the camera reported as saved; submitPhoto uploads this one, and
     * null means there is nothing to submit yet.
     */
    private File pendingPhotoFile;
    /**
     * File handed to the camera for the capture in progress; handlePhotoResult reads it when the
     * camera returns.
     */
    private File capturePhotoFile;
    private final ActivityResultLauncher<String> permissionLauncher;
    private final ActivityResultLauncher<Uri> photoLauncher;
    private final Lazy viewModelLazy;

    public MyPicActivity() {
        ViewModelFactoryProvider factoryProvider;

        factoryProvider = new ViewModelFactoryProvider(this);

        // No view model is created here; ViewModelLazy builds it, or fetches it from this
        // activity's ViewModelStore, on the first getViewModel call, using the default factory and
        // default creation extras.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PicUploadViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(null, this));

        MyPicActivity activity = this;
        // Both launchers are registered while the activity is being constructed, which meets the
        // Activity Result API rule that registration happens before the activity is STARTED.
        ActivityResultLauncher<String> permissionResult = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> handlePermissionResult(activity, isGranted));
        this.permissionLauncher = permissionResult;

        ActivityResultLauncher<Uri> photoResult = activity.registerForActivityResult(new ActivityResultContracts.TakePicture(), done -> handlePhotoResult(activity, done));
        this.photoLauncher = photoResult;
    }

    private final File createPhotoFile() {
        // Each call makes a new name from the current millisecond time, for example 1234.jpg, so
        // captures taken at different times get separate files instead of overwriting the one on
        // screen.
        return new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
    }

    private static final void handlePermissionResult(MyPicActivity this$0, Boolean isGranted) {
        if (isGranted.booleanValue()) {
            File photoFile = this$0.createPhotoFile();
            // A freshly named file normally does not exist yet, so this makes sure the Pictures
            // directory is there; mkdir creates only that last directory level.
            if (!photoFile.exists()) {
                photoFile.getParentFile().mkdir();
            }

            // The authority has to match a FileProvider declared for the app, with a path covering
            // this directory, or getUriForFile throws IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(this$0.getApplicationContext(), "com.example.sj.aobo.beginnerappasversion.fileProvider", photoFile);
            // TakePicture writes the full-size image into this content URI, and its callback only
            // reports whether the save succeeded.
            this$0.photoLauncher.launch(imageUri);
            // The file becomes pendingPhotoFile only once the camera reports it saved, so a
            // cancelled or failed capture keeps the previous photo.
            this$0.capturePhotoFile = photoFile;
        } else {
            // On a denial nothing is captured and both photo fields keep their values.
            Toast.makeText(this$0.getApplicationContext(), "请开放相机权限", Toast.LENGTH_SHORT).show();
        }

    }

    private static final void handlePhotoResult(MyPicActivity this$0, Boolean done) {
        if (done.booleanValue()) {
            this$0.pendingPhotoFile = this$0.capturePhotoFile;
            // Glide loads the saved file asynchronously into the avatar view, so the user sees the
            // image that submit will upload.
            RequestBuilder request = Glide.with(this$0).load(this$0.pendingPhotoFile);
            request.into(this$0.avatarView);
        }

    }

    // Leaving is blocked; the user is asked to finish the photo upload instead
    @Override
    public void onBackPressed() {
        AppUtils.showToast("请完成证件照上传");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the in-progress capture file is restored, so a camera result that
        // arrives after the restart still promotes the right file.
        if (savedInstanceState != null) {
            this.capturePhotoFile = (File) savedInstanceState.getSerializable("capturePhotoFile");
        }
        this.setContentView(R.layout.activity_my_pic);
        this.toolbar = (MaterialToolbar) this.findViewById(R.id.toolbar);
        this.avatarView = (ImageView) this.findViewById(R.id.iv_avatar);
        this.submitButton = this.findViewById(R.id.tv_submit);
        // Removing the navigation icon drops the toolbar's back arrow, which matches the blocked
        // back press.
        this.toolbar.setNavigationIcon(null);
        this.avatarView.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                requestCameraPermission(MyPicActivity.this, view);
            }
        }));
        this.submitButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                submitPhoto(MyPicActivity.this, view);
            }
        }));
        // The observer lives as long as this activity's lifecycle and handles each upload response
        // the view model posts.
        LiveData submitLive = this.getViewModel().getSubmitLive();
        LifecycleOwner owner = this;
        Function1<Object, Unit> resultHandler = new Function1<Object, Unit>() {
            // On success the screen returns RESULT_OK and closes. A session error shows the
            // relogin message, and any other failure shows the server message while the screen
            // stays open.
            public final void handleSubmitResult(Resp<Object> it) {
                if (it.isSuccess()) {
                    Toast.makeText(MyPicActivity.this.getApplicationContext(), it.getResMsg(), Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the calling screen that the photo was accepted, before this
                    // screen closes.
                    MyPicActivity.this.setResult(RESULT_OK);
                    MyPicActivity.this.finish();
                } else if (it.isNeedLogin()) {
                    MyPicActivity.accessViewModel(MyPicActivity.this).showReloginMessage();
                } else {
                    AppUtils.showToast(it.getResMsg());
                }

            }

            @Override
            public Unit invoke(Object o) {
                handleSubmitResult((Resp<Object>) o);
                return Unit.INSTANCE;
            }
        };
        submitLive.observe(owner, o -> forwardToHandler(resultHandler, o));
    }

    // Keeps the file the camera is writing, as the result may reach a recreated activity
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("capturePhotoFile", this.capturePhotoFile);
    }

    // Passes each LiveData update on to the result handler
    private static final void forwardToHandler(Function1 handler, Object value) {
        handler.invoke(value);
    }

    /**
     * Public static accessor to the lazily obtained view model, used by the submit-result handler.
     */
    public static final PicUploadViewModel accessViewModel(MyPicActivity activity) {
        return activity.getViewModel();
    }

    private static final void requestCameraPermission(MyPicActivity this$0, View view) {
        // The answer arrives in handlePermissionResult, which starts the capture only when the
        // permission is granted.
        this$0.permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    /**
     * Uploads only after a capture has been saved; with none it shows a toast and sends nothing.
     */
    private static final void submitPhoto(MyPicActivity this$0, View view) {
        File photoFile = this$0.pendingPhotoFile;
        if (photoFile != null) {
            this$0.getViewModel().uploadPhoto(photoFile);
        } else {
            AppUtils.showToast("证照不能为空");
        }

    }

    /**
     * The first call creates the view model or takes the existing one from the ViewModelStore;
     * later calls return that same instance, which survives configuration changes.
     */
    private final PicUploadViewModel getViewModel() {
        return (PicUploadViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Gives the base activity the same PicUploadViewModel instance that this screen uses.
     */
    @Override
    public BaseViewModel createViewModel() {
        return this.getViewModel();
    }

    /**
     * Supplies the activity's default ViewModelProvider.Factory to ViewModelLazy when the view
     * model is first created.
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
     * Supplies the activity's ViewModelStore, which keeps the view model across configuration
     * changes.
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
     * Supplies the producer's extras when a producer is given and returns non-null, otherwise the
     * activity's defaults; this file always passes a null producer, so the defaults are used.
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
