// Stands in for the Aliyun player-view module's tipsview.TipsView (not served here): the layer over
// the video that shows a playback error and a retry button.
package tipsview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.Theme;

/**
 * Only the error tip with its retry button is built here, so of the listener's four callbacks only
 * onRetryPlay is ever called; the player SDK's TipsView also shows network-change and replay tips
 * that call the others.
 */
public class TipsView extends LinearLayout {
    private final TextView messageView;
    private final ImageButton retryButton;
    private OnTipClickListener onTipClickListener;
    private int errorCode;

    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay(int errorCode);

        void onReplay();
    }

    public TipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        retryButton = new ImageButton(context);
        retryButton.setImageResource(android.R.drawable.ic_menu_rotate);
        retryButton.setOnClickListener(v -> {
            hide();
            if (onTipClickListener != null) {
                onTipClickListener.onRetryPlay(errorCode);
            }
        });
        addView(retryButton);
        setVisibility(GONE);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        this.onTipClickListener = listener;
    }

    public void setTheme(Theme theme) {
        retryButton.setColorFilter(theme.getColor(), PorterDuff.Mode.SRC_IN);
    }

    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        this.errorCode = errorCode;
        messageView.setText(errorMsg + "\n" + errorEvent);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
