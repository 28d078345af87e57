/*
 * An EditText limited to six numeric characters that draws its own cells instead of text. onDraw
 * replaces the normal drawing with six cells and one dot per entered character. A text watcher
 * calls the finish listener whenever an edit leaves exactly six characters, and reInput clears the
 * text so input can start again.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6位支付密码输入框: 画成6个格子, 每输入一位显示一个圆点, 输满6位时回调 OnPasswordInputFinish
 */
public class PasswordView extends EditText {
    private static final int PASSWORD_LENGTH = 6;
    private OnPasswordInputFinish onPasswordInputFinish;
    private Paint borderPaint;
    private Paint dotPaint;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Brings up a numeric keyboard with password-style input.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops typing or pasting from going past six characters, so the dot
        // count never exceeds the cell count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.BLACK);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so the callback fires again if an edit replaces
                // characters but leaves six. Clearing through reInput leaves zero characters and
                // never triggers it.
                if (s.length() == PASSWORD_LENGTH && onPasswordInputFinish != null) {
                    onPasswordInputFinish.inputFinish();
                }
            }
        });
    }

    /**
     * super.onDraw is not called, so the text and cursor are never drawn; the white background is
     * still painted before onDraw runs.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 不画文字和光标, 只画格子和圆点
        float cellWidth = getWidth() / (float) PASSWORD_LENGTH;
        float height = getHeight();
        // Inset by one pixel so the 2-pixel stroke is not half clipped at the view's edges.
        canvas.drawRect(1, 1, getWidth() - 1, height - 1, borderPaint);
        // Draws five divider lines between the six cells.
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            canvas.drawLine(cellWidth * i, 0, cellWidth * i, height, borderPaint);
        }
        // Example: a 300×50 view gives cellWidth 50 and radius 6.25, and the third dot (i = 2) is
        // centred at x = 125.
        float radius = Math.min(cellWidth, height) / 8;
        for (int i = 0; i < getText().length(); i++) {
            canvas.drawCircle(cellWidth * i + cellWidth / 2, height / 2, radius, dotPaint);
        }
    }

    public void setOnFinishInput(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public String getStrPassword() {
        return getText().toString();
    }

    /**
     * 清空已输入的密码, 重新输入
     */
    public void reInput() {
        setText("");
    }
}
