package base;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.example.sj.aobo.beginnerappasversion.R;

/**
 * Base of the app's screens: an AppCompatActivity with a blocking loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private MaterialDialog loadingDialog;

    /**
     * Shows the loading dialog; it cannot be cancelled, so only dismissLoading() closes it.
     */
    public void showLoading() {
        // Built once per activity and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
            DialogCustomViewExtKt.customView(loadingDialog, R.layout.loading, null, false, false, false, false);
            loadingDialog.cancelable(false);
            loadingDialog.cancelOnTouchOutside(false);
            // Dismissed with this activity, so it never outlives the window.
            LifecycleExtKt.lifecycleOwner(loadingDialog, this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
