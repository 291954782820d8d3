/*
 * A clickable text span: a tap starts the target activity from the stored context, and drawing
 * keeps the link colour but drops the underline.
 */
package text;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text that opens the given activity when tapped.
 */
public class ActivityLinkSpan extends ClickableSpan {
    private final Context context;
    private final Class<?> target;

    public ActivityLinkSpan(Context context, Class<?> target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, target));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The paint's own linkColor is reused, so the link follows the text view's theme.
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
