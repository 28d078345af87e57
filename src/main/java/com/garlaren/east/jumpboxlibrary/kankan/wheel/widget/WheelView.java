package com.garlaren.east.jumpboxlibrary.kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.garlaren.east.jumpboxlibrary.kankan.wheel.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: shows a few items around the current one, a vertical drag or fling turns the
 * wheel, and when it stops the item nearest the middle becomes current. A tap on an item turns
 * it to the middle. Everything is drawn in code; the item views come from the adapter.
 * 滚轮选择控件
 */
public class WheelView extends View {

	/** Height of one item, in dp */
	private static final int ITEM_HEIGHT_DP = 40;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private int visibleItems = 5;
	private boolean cyclic;

	private final int itemHeight;
	/** How far the items are moved down from their resting place, in px */
	private int scrollOffset;

	/** Item views by index, measured and laid out to one row each */
	private final SparseArray<View> itemViews = new SparseArray<View>();
	/** Parent handed to the adapter; it is never attached */
	private final FrameLayout itemsParent;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	private final Scroller scroller;
	private int lastScrollerY;
	private boolean justifying;
	private VelocityTracker velocityTracker;
	private float lastTouchY;
	private float downY;
	private boolean dragged;
	private final int touchSlop;
	private final int minFlingVelocity;

	private final Paint linePaint = new Paint();
	private final Paint shadePaint = new Paint();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		itemHeight = (int) (ITEM_HEIGHT_DP * density + 0.5f);
		itemsParent = new FrameLayout(context);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		linePaint.setColor(0xFFCCCCCC);
		linePaint.setStrokeWidth(density);
		// 上下两侧的项目蒙一层半透明白色, 突出中间的当前项
		shadePaint.setColor(0x99FFFFFF);
	}

	/**
	 * Sets the items. The current item is kept when it is still in range, else the last item.
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		itemViews.clear();
		scroller.forceFinished(true);
		scrollOffset = 0;
		int count = getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(count - 1, 0);
		}
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Makes the item at index current; listeners hear of a change.
	 */
	public void setCurrentItem(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		if (cyclic) {
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(index, count - 1));
		}
		scroller.forceFinished(true);
		scrollOffset = 0;
		changeCurrentItem(index);
		invalidate();
	}

	/**
	 * Number of rows shown; odd numbers keep the current item in the middle.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/**
	 * A cyclic wheel goes on from the last item to the first.
	 */
	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	private void changeCurrentItem(int index) {
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 行宽变了, 项目要重新测量
		itemViews.clear();
	}

	private View getItemView(int index) {
		View view = itemViews.get(index);
		if (view == null) {
			view = viewAdapter.getItem(index, null, itemsParent);
			int width = getWidth() - getPaddingLeft() - getPaddingRight();
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			view.layout(0, 0, width, itemHeight);
			itemViews.put(index, view);
		}
		return view;
	}

	/** Top of the middle row */
	private int getCenterTop() {
		return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getItemsCount();
		int centerTop = getCenterTop();
		if (count > 0) {
			int half = visibleItems / 2 + 1;
			for (int i = -half; i <= half; i++) {
				int index = currentItem + i;
				if (cyclic) {
					index = ((index % count) + count) % count;
				} else if (index < 0 || index >= count) {
					continue;
				}
				canvas.save();
				canvas.translate(getPaddingLeft(), centerTop + i * itemHeight + scrollOffset);
				getItemView(index).draw(canvas);
				canvas.restore();
			}
		}
		int width = getWidth();
		canvas.drawRect(0, 0, width, centerTop, shadePaint);
		canvas.drawRect(0, centerTop + itemHeight, width, getHeight(), shadePaint);
		canvas.drawLine(0, centerTop, width, centerTop, linePaint);
		canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, linePaint);
	}

	/**
	 * Moves the items by dy px; the item nearest the middle becomes current.
	 */
	private void doScroll(int dy) {
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		scrollOffset += dy;
		int steps = Math.round((float) scrollOffset / itemHeight);
		int index = currentItem - steps;
		if (cyclic) {
			index = ((index % count) + count) % count;
			scrollOffset -= steps * itemHeight;
		} else if (index < 0 || index >= count) {
			// 到头了就停下
			index = Math.max(0, Math.min(index, count - 1));
			scrollOffset = 0;
			scroller.forceFinished(true);
		} else {
			scrollOffset -= steps * itemHeight;
		}
		changeCurrentItem(index);
		invalidate();
	}

	/** Turns the wheel so that the current item rests in the middle */
	private void justify() {
		if (scrollOffset != 0) {
			justifying = true;
			lastScrollerY = 0;
			scroller.startScroll(0, 0, 0, -scrollOffset, 200);
			postInvalidate();
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			doScroll(y - lastScrollerY);
			lastScrollerY = y;
			if (scroller.isFinished()) {
				if (justifying) {
					justifying = false;
				} else {
					justify();
				}
			} else {
				postInvalidate();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				scroller.forceFinished(true);
				justifying = false;
				lastTouchY = downY = event.getY();
				dragged = false;
				if (getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
					dragged = true;
				}
				if (dragged) {
					doScroll((int) (event.getY() - lastTouchY));
					lastTouchY = event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!dragged && event.getAction() == MotionEvent.ACTION_UP) {
					// 点击某一项就把它转到中间
					int rows = (int) Math.floor((event.getY() - getCenterTop() - scrollOffset) / itemHeight);
					setCurrentItem(currentItem + rows);
				} else {
					velocityTracker.computeCurrentVelocity(1000);
					int velocity = (int) velocityTracker.getYVelocity();
					if (Math.abs(velocity) > minFlingVelocity) {
						justifying = false;
						lastScrollerY = 0;
						scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
						postInvalidate();
					} else {
						justify();
					}
				}
				velocityTracker.recycle();
				velocityTracker = null;
				break;
		}
		return true;
	}
}
