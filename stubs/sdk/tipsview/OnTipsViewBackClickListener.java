// Stands in for the Aliyun player-view module's tipsview.OnTipsViewBackClickListener (not served here).
package tipsview;

public interface OnTipsViewBackClickListener {
    void onBackClick();
}
