/*
 * Draws a horizontal track of reward nodes, each worth NODE_SIZE, and lets the user claim a node's
 * reward by tapping it. onMeasure forces a width that fits every node and gap. onDraw paints the
 * grey track, overlays red progress up to mCurProgress, shows either a claimed image or the node
 * value, and records each node's x range in fansPointList. dispatchTouchEvent turns a short tap
 * into processClickEvent, which finds the tapped node in those ranges and asks the server to claim
 * it. On success the node's value is added to itemList and the view redraws.
 */
package com.garlaren.jumpbox.leshangstore.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.FansLotteryDetailBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.utils.BitmapUtils;
import com.garlaren.jumpbox.leshangstore.utils.DensityUtil;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;

import java.util.ArrayList;
import java.util.List;

public class FansLotteryView extends View {
    private Paint mPaint;
    private Paint mTextPaint;
    private int mNodeWidth; // 相邻两个大点之间的距离
    private int mProgressHeight; // 进度线的高度
    private int mCircleSize; // 大点的尺寸
    private static final int NODE_SIZE = 10; // 一个节点所代表的值为10

    private int mMaxProgress = 100;
    private int mCurProgress = 0;
    /**
     * The touch-down position, compared with the up position to tell a tap from a drag.
     */
    private float curX, curY;
    /**
     * Holds the horizontal span of each node as last drawn; taps are matched against it.
     */
    private List<FansPoint> fansPointList;

    /**
     * Rewards already claimed, matched by their num string against node values such as "10".
     */
    List<FansLotteryDetailBean.RewardGottonBean> itemList;

    public FansLotteryView(Context context) {
        super(context);
        init();
    }

    public FansLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FansLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default max of 100 there are 10 gaps and 11 nodes, so the width is the padding
        // plus 10×100dp plus 11×40dp, that is 1440dp in pixels. The height spec is passed on
        // unchanged.
        mNodeWidth = DensityUtil.dip2px(getContext(), 100);
        mProgressHeight = DensityUtil.dip2px(getContext(), 5);
        mCircleSize = DensityUtil.dip2px(getContext(), 40);
        // Integer division drops any remainder; for example, a max of 95 gives 9 gaps.
        int totalNode = mMaxProgress / NODE_SIZE;
        super.onMeasure(MeasureSpec.makeMeasureSpec(getPaddingLeft() + getPaddingRight() + mNodeWidth * totalNode + (totalNode + 1)
                * mCircleSize, MeasureSpec.EXACTLY), heightMeasureSpec);

    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 5));
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));
        mTextPaint.setColor(getResources().getColor(R.color.white));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The node list is rebuilt on every draw, so it matches the last drawn layout.
        if (fansPointList == null) {
            fansPointList = new ArrayList<FansPoint>();
        } else {
            fansPointList.clear();
        }
        mPaint.setColor(getResources().getColor(R.color.LightGrey));
        int totalNode = mMaxProgress / NODE_SIZE;
        int startY = getMeasuredHeight() / 2;
        for (int i = 0; i <= totalNode; i++) {
            // left is the right edge of node i's circle: one circle plus i circle-and-gap pairs
            // past the left padding. The circle's centre lies half a circle to the left of it.
            int left = getPaddingLeft() + ((mCircleSize + mNodeWidth) * i + mCircleSize);
            canvas.drawCircle(left - mCircleSize / 2, startY, mCircleSize / 2, mPaint);
            if (i < totalNode) {
                canvas.drawLine(left, startY, left + mNodeWidth, startY, mPaint);
            }
            // A node's tap span is its circle's horizontal extent.
            fansPointList.add(new FansPoint(left - mCircleSize, left));
        }

        mPaint.setColor(getResources().getColor(R.color.red));
        // 计算当前进度应该处于哪个节点的处于什么位置
        int nodeTotalWidth = totalNode * mNodeWidth;
        // curTotalNode is the progress in node units and reduces to mCurProgress × totalNode /
        // mMaxProgress. For example, max 100 and progress 35 give 3.5: nodes 0 to 3 are filled,
        // the gaps after nodes 0 to 2 are drawn in full, and the gap after node 3 is drawn to
        // half.
        float curTotalNode = (float) nodeTotalWidth / mMaxProgress * mCurProgress / mNodeWidth;
        for (int i = 0; i < (int) curTotalNode + 1; i++) {
            // 已经走过的节点，需要添加背景
            int secondLeft = getPaddingLeft() + ((mNodeWidth + mCircleSize) * i + mCircleSize);
            if (isGetLottery(i * NODE_SIZE + "")) {
                // The context is cast to Activity, so this view has to live in an Activity. A
                // claimed node shows the fans_get image at circle size instead of the red circle.
                Bitmap fansBitmap = BitmapUtils.getInstance().reSizeBitmap((Activity) getContext(), R.drawable.fans_get, mCircleSize, mCircleSize);
                canvas.drawBitmap(fansBitmap, secondLeft - mCircleSize, startY - mCircleSize / 2, mPaint);
            } else {
                canvas.drawCircle(secondLeft - mCircleSize / 2, getMeasuredHeight() / 2, mCircleSize / 2, mPaint);
            }
            if (i < (int) curTotalNode) {
                canvas.drawLine(secondLeft, startY, secondLeft + mNodeWidth, startY, mPaint);
            } else {
                // curTotalNode % 1 is the fraction past the last node reached; exactly on a node
                // it is 0, and no partial line shows.
                canvas.drawLine(secondLeft, startY, secondLeft + (curTotalNode % 1) * mNodeWidth, startY, mPaint);
            }
        }

        // Values are drawn on every node, reached or not, except claimed nodes, where the image
        // stands. Adding half the text size to y roughly centres the digits vertically.
        for (int i = 0; i <= totalNode; i++) { // 绘制节点内的文本
            int textLeft = getPaddingLeft() + ((mNodeWidth + mCircleSize) * i + mCircleSize / 2);
            if (!isGetLottery(i * NODE_SIZE + "")) {
                canvas.drawText("" + i * NODE_SIZE, textLeft, getMeasuredHeight() / 2 + mTextPaint.getTextSize() / 2f, mTextPaint);
            }
        }

    }

    //判断该节点的奖品是否已领取过
    private boolean isGetLottery(String num) {
        boolean isGet = false;
        // A null or empty list means nothing has been claimed.
        if (itemList == null || itemList.size() <= 0) return isGet;
        for (FansLotteryDetailBean.RewardGottonBean reward : itemList) {
            if (num.equals(reward.num)) {
                isGet = true;
                break;
            }
        }
        return isGet;
    }

    /**
     * The caller's list itself is kept, and a successful claim adds to it. It therefore has to be
     * a modifiable, non-null list by the time a tap succeeds.
     */
    public void setLottertItemList(List<FansLotteryDetailBean.RewardGottonBean> list) {
        this.itemList = list;

    }

    /**
     * Node 0 never sends a claim. A tap on any other node sends its value; for example, i = 3
     * sends "30". Whether the node is reached or already claimed is not checked here; the server's
     * reply decides.
     */
    private void processClickEvent(float x, float y) {
        if (fansPointList == null || fansPointList.size() == 0) {
            return;
        }
        for (int i = 0; i < fansPointList.size(); i++) {
            FansPoint point = fansPointList.get(i);
            if (point.getLeft() < x && point.getRight() > x) {
                if (i == 0) { //不需要点击
                    return;
                }
                requestMyFansLottery( i * NODE_SIZE+"");
            }
        }
    }

    /**
     * On code 200, num is recorded as claimed and the view is re-laid-out and redrawn, so the node
     * shows the claimed image; other codes show the server's desc.
     */
    private void requestMyFansLottery(final String num) {
        new RxHttp<BaseResult>().send(ApiManager.getService().myFansLottery(num, GlobalParam.getUserToken()),
                new Response<BaseResult>(getContext(), true) {
                    @Override
                    public void onNext(BaseResult result) {
                        super.onNext(result);
                        if (result.code == 200) {
                            ToastCommom.createToastConfig().ToastShow(getContext(), "领取成功");
                            FansLotteryDetailBean.RewardGottonBean info = new FansLotteryDetailBean.RewardGottonBean();
                            info.num = num;
                            itemList.add(info);
                            requestLayout();
                            invalidate();
                        } else {
                            ToastCommom.createToastConfig().ToastShow(getContext(), result.desc);
                        }
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_DOWN is consumed by returning true, so the rest of the gesture, including
        // ACTION_UP, keeps arriving at this view.
        boolean ret = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                curX = event.getX();
                curY = event.getY();
                ret = true;
                break;
            case MotionEvent.ACTION_UP:
                float dx = curX - event.getX();
                float dy = curY - event.getY();
                // A move of under 10 pixels on both axes counts as a tap.
                if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                    processClickEvent(event.getX(), event.getY());
                }
                curX = curY = 0;
                // 继续交给父类分发
            default:
                // Every event except ACTION_DOWN, including ACTION_UP after the tap check, goes
                // through the normal View dispatch.
                ret = super.dispatchTouchEvent(event);
                break;
        }

        return ret;
    }

    /**
     * The full line height of the node text, taken as font metrics bottom minus top.
     */
    public int getTextHeight() {
        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        return fm.bottom - fm.top;
    }

    /**
     * Neither setter redraws. Callers need to call invalidate for a change to show, and
     * requestLayout as well after changing the max, because the max sets the measured width.
     */
    public void setMaxProgress(int max) {
        this.mMaxProgress = max;
    }

    public void setProgress(int progress) {
        this.mCurProgress = progress;
    }
}
