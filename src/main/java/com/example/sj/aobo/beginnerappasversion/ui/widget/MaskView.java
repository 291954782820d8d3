/*
 * Draws a full-view overlay in maskColor with a circular hole cut out of its centre, then a green
 * sector around that hole whose sweep follows a progress angle. The XML attributes set the mask
 * colour, a vertical offset and the hole radius. setProgress stores the angle and asks for a
 * redraw, and onDraw reads all of this state on every pass.
 */
package com.example.sj.aobo.beginnerappasversion.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.attrs.AttrIds;

/**
 * 中间圆形镂空的遮罩，圆外绘制扇形进度
 */
public class MaskView extends View {
    /**
     * Filled with maskColor. It is built on the first onDraw at the view's size at that moment and
     * reused on later draws.
     */
    private Bitmap maskBitmap;
    private final Paint paint;
    private Path clipPath;
    /**
     * Vertical shift in pixels for the sector's bounds; getPaddingTop also reports this value.
     */
    private int offsetY;
    private int radius;
    private int maskColor;
    /**
     * Sweep angle in degrees; onDraw clamps it to 360.
     */
    private int progress = 0;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        paint = new Paint();
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.maskView);
        if (ta != null) {
            // Index 2 is the radius. The default is 100dp in pixels, so a density of 3.0 gives
            // 300.
            radius = (int) ta.getDimension(2, 100 * getResources().getDisplayMetrics().density);
            offsetY = (int) ta.getDimension(1, 0);
            // Index 0 is the mask colour and index 1 is the offset; a missing offset falls back to
            // 0.
            maskColor = ta.getColor(0, Color.BLACK); //默认黑色
            // The values are already copied into fields, so the TypedArray can be returned here.
            ta.recycle();
        }
    }

    /**
     * 根据手机分辨率从dp转成px
     */
    private int dpToPx(Context context, Float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * 创建阴影区域bitmap
     *
     * @param width  阴影宽度
     * @param height 阴影高度
     * @return Bitmap
     */
    private Bitmap createMaskBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(maskColor);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int totalWidth = getWidth();
        int totalHeight = getHeight();
        if (maskBitmap == null) {
            maskBitmap = createMaskBitmap(totalWidth, totalHeight);
        }
        clipPath.addCircle(totalWidth / 2f, totalHeight / 2f, radius, Path.Direction.CCW);
        // DIFFERENCE makes everything except the circle drawable, so the mask bitmap and the
        // sector below both stay outside the hole.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        //画边上一圈
        float left = totalWidth / 2f - radius - dpToPx(getContext(), 5f);
        float top = totalHeight / 2f + offsetY - radius - dpToPx(getContext(), 5f);
        float right = totalWidth / 2f + radius + dpToPx(getContext(), 5f);
        float bottom = totalHeight / 2f + offsetY + radius + dpToPx(getContext(), 5f);
        RectF rectF = new RectF(left, top, right, bottom);
        paint.setColor(0xff46b302);
        if (progress > 360) progress = 360;
        // -90 starts the sector at 12 o'clock and a positive sweep runs clockwise, so 90 fills to
        // 3 o'clock. With useCenter true the arc is drawn as a pie slice and then cut by the clip.
        canvas.drawArc(rectF, -90, progress, true, paint);
    }

    /**
     * Returns offsetY instead of the padding set on the view, so anyone asking for top padding
     * gets the offset.
     */
    @Override
    public int getPaddingTop() {
        return offsetY;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * 设置扇形旋转角度大小
     */
    public void setProgress(int sweepAngle) {
        // Stored unclamped; the limit to 360 is applied in onDraw.
        this.progress = sweepAngle;
        // Schedules onDraw so the new sweep appears on the next frame.
        invalidate();
    }
}
