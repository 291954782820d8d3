// Stands in for the Aliyun player-view module's listener.OnStoppedListener (not served here).
package listener;

public interface OnStoppedListener {
    void onStop();
}
