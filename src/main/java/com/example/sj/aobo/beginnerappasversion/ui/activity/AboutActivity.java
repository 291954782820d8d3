/*
 * Shows an about screen with an animated icon and a version label, plus a log button. Clicking the
 * button dumps the device log off the main thread, saves it to a file and shows the text in a
 * TextView. The click handler runs readLog on the io scheduler, then hands the result to
 * LogConsumer or the error to ErrorConsumer, both on the main thread.
 */
package com.example.sj.aobo.beginnerappasversion.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Ref;

import com.example.sj.aobo.beginnerappasversion.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import android.widget.Toast;

public final class AboutActivity extends AppCompatActivity {
    private static final void onLogClick(AboutActivity activity, Ref.ObjectRef tv_log, View view) {
        // File and process work stays on the io thread; only the consumers touch views, after
        // observeOn has moved delivery to the main thread.
        Single.fromCallable(() -> readLog(activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogConsumer<>(tv_log), new ErrorConsumer<>(activity));
    }

    // Dumps logcat into the app's documents folder and returns it
    private static final String readLog(AboutActivity activity) throws IOException {
        // With -d, logcat prints the buffered log and exits, so the read loop ends at end of
        // stream instead of following new entries.
        Process process = Runtime.getRuntime().exec("logcat -d");
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder builder = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            // readLine drops line breaks, so each line gets its own back.
            builder.append(line).append('\n');
        }
        reader.close();
        process.destroy();
        String log = builder.toString();
        File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // mkdir makes only the last directory, not any missing parents.
        if (externalFilesDir != null && !externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        File file = new File(externalFilesDir, "my.log");
        // Opened without append, so each dump replaces the previous my.log.
        FileOutputStream stream = new FileOutputStream(file);
        byte[] bytes = log.getBytes(kotlin.text.Charsets.UTF_8);
        try {
            stream.write(bytes);
        } finally {
            // Closed even if write throws; the error goes to the error consumer.
            stream.close();
        }
        return log;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        View icon = (ImageView) findViewById(R.id.icon);
        TextView tvAbout = (TextView) findViewById(R.id.tv_about);
        View btnLog = findViewById(R.id.btn_log);
        // The holder lets the click lambda and LogConsumer share one TextView reference.
        Ref.ObjectRef tv_log = new Ref.ObjectRef<>();
        tv_log.element = findViewById(R.id.tv_log);
        icon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.about));
        // Gives "V1.2.23_release"; copyOf only passes the two values on as the varargs array.
        String s = String.format("V%s_%s", Arrays.copyOf(new Object[]{"1.2.23", "release"}, 2));
        tvAbout.setText(s);
        // The log button is hidden, so its listener stays unreachable.
        btnLog.setVisibility(View.GONE);
        AboutActivity activity = this;
        btnLog.setOnClickListener(view -> onLogClick(activity, tv_log, view));
    }

    /**
     * Success consumer: casts the single emitted value to String and shows it in the log TextView.
     */
    static final class LogConsumer<T> implements Consumer {
        final Ref.ObjectRef<TextView> tv_log;

        public final void showLog(String s) {
            tv_log.element.setText(s);
        }

        LogConsumer(Ref.ObjectRef<TextView> tv_log) {
            this.tv_log = tv_log;
        }

        @Override
        public void accept(Object o) {
            showLog((String) o);
        }
    }

    /**
     * Error consumer: shows the throwable's localized message as a short toast.
     */
    static final class ErrorConsumer<T> implements Consumer {
        final AboutActivity activity;

        public final void showError(Throwable t) {
            // The application context keeps the toast from holding on to the activity.
            Toast.makeText(activity.getApplicationContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        ErrorConsumer(AboutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void accept(Object o) {
            showError((Throwable) o);
        }
    }
}
