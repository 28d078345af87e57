/*
 * Lets the user drag a square crop frame over a displayed image and extracts the framed pixels.
 * setDrawable sets the crop size and empties frame, and the next onDraw centres frame inside the
 * image's displayed rectangle. Drags in onTouchEvent move frame while keeping it inside that
 * rectangle. getCropImage maps frame back through the inverse image matrix to bitmap pixels. frame
 * is held in view coordinates with the padding included.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garlaren.jumpbox.leshangstore.utils.DensityUtil;

/**
 * 头像裁剪: 居中显示图片, 上面有一个可拖动的正方形裁剪框, 框外变暗;
 * getCropImage() 返回框内的原图部分
 */
public class CropImageView extends ImageView {
    /** 裁剪框边长(像素) */
    private int cropSize;
    /** 裁剪框在本View中的位置, 为空时在下次绘制时居中 */
    private Rect frame = new Rect();
    /**
     * Translucent black used to shade the area outside the frame.
     */
    private Paint shadePaint;
    private Paint framePaint;
    /**
     * Last finger position, advanced only by the distance the frame actually moved.
     */
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER scales the image to fit the view and centres it; getImageRect reads that
        // placement back through the image matrix.
        setScaleType(ScaleType.FIT_CENTER);
        shadePaint = new Paint();
        shadePaint.setColor(0x99000000);
        framePaint = new Paint();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * @param drawable 要裁剪的图片
     * @param cropSizeDp 裁剪框边长(dp)
     * @param maxSize 裁剪框边长的上限(像素)
     */
    public void setDrawable(Drawable drawable, int cropSizeDp, int maxSize) {
        // The converted size is capped at maxSize; a result of zero turns off drawing of the
        // frame.
        cropSize = Math.min(DensityUtil.dip2px(getContext(), cropSizeDp), maxSize);
        frame.setEmpty();
        setImageDrawable(drawable);
    }

    /**
     * 图片在本View中显示的区域
     */
    private RectF getImageRect() {
        Drawable drawable = getDrawable();
        // Starts from the drawable's intrinsic bounds. The image matrix maps them to where
        // ImageView draws them inside the padding, and the offset adds the padding to give view
        // coordinates.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn over the image until both a drawable and a crop size are set.
        if (getDrawable() == null || cropSize == 0) return;
        RectF image = getImageRect();
        if (frame.isEmpty()) {
            // 裁剪框不超出图片
            int size = (int) Math.min(cropSize, Math.min(image.width(), image.height()));
            // Example: an image shown at (50, 100)–(350, 300) with cropSize 240 gives size =
            // min(240, 200) = 200, centre (200, 200), and frame (100, 100, 300, 300).
            int left = (int) (image.centerX() - size / 2);
            int top = (int) (image.centerY() - size / 2);
            frame.set(left, top, left + size, top + size);
        }
        int w = getWidth();
        int h = getHeight();
        // Four bands cover the outside of the frame without overlapping: top and bottom span the
        // full width, while left and right cover only the frame's vertical span. The shade is
        // therefore equally dark everywhere.
        canvas.drawRect(0, 0, w, frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, w, h, shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches pass through to ImageView until the first draw has placed the frame.
        if (getDrawable() == null || frame.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down is what makes the following MOVE events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                RectF image = getImageRect();
                int dx = (int) (event.getX() - lastX);
                int dy = (int) (event.getY() - lastY);
                // 拖动时裁剪框不离开图片
                dx = (int) Math.max(image.left - frame.left, Math.min(dx, image.right - frame.right));
                dy = (int) Math.max(image.top - frame.top, Math.min(dy, image.bottom - frame.bottom));
                frame.offset(dx, dy);
                // Advancing lastX and lastY by the clamped whole-pixel distance carries fractional
                // remainders into later moves. It also anchors the frame at an edge: the frame
                // moves back only once the finger returns past the point where the edge was
                // reached.
                lastX += dx;
                lastY += dy;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 返回裁剪框内的图片(原图像素)
     */
    public Bitmap getCropImage() {
        Drawable drawable = getDrawable();
        // The drawable has to be a BitmapDrawable for this cast.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        RectF rect = new RectF(frame);
        // Reverses getImageRect: removing the padding and applying the inverse matrix brings the
        // frame into the drawable's intrinsic coordinates.
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(rect);
        // 图片的显示尺寸与位图尺寸可能因密度不同而不同
        float scaleX = bitmap.getWidth() / (float) drawable.getIntrinsicWidth();
        // Example: a 400-pixel-wide bitmap with intrinsic width 200 gives scaleX 2, so an
        // intrinsic x of 30 becomes bitmap pixel 60.
        float scaleY = bitmap.getHeight() / (float) drawable.getIntrinsicHeight();
        Rect src = new Rect((int) (rect.left * scaleX), (int) (rect.top * scaleY),
                (int) (rect.right * scaleX), (int) (rect.bottom * scaleY));
        // Trims any rounding overshoot so createBitmap stays within the bitmap's bounds.
        src.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
    }
}
