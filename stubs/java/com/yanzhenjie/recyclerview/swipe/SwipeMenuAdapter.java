// Stand-in for recyclerview-swipe (com.yanzhenjie.recyclerview.swipe): an adapter whose rows can be
// swiped left to show the right-hand menu that the SwipeMenuRecyclerView's creator fills (a left
// menu, if filled, is not shown). Each row is a container holding the content view from
// onCreateContentView and, beyond its right edge, one TextView per menu item; the view holder is
// made on that container, so lookups by id inside it reach the content's views.
// A horizontal drag on a row slides it; on release it opens fully if more than half the menu
// shows, else closes. A tap on the content of an open row closes it. Clicking an item calls the
// listener with (row, adapter position, item index, -1). A row that is bound again shows closed.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Row row = new Row(parent.getContext(), onCreateContentView(parent, viewType));
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
            if (list.creator != null) {
                SwipeMenu right = new SwipeMenu();
                list.creator.onCreateMenu(new SwipeMenu(), right, viewType);
                row.addItems(list, right.items);
            }
        }
        return onCompatCreateViewHolder(row, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        if (holder.itemView instanceof Row) {
            ((Row) holder.itemView).smoothCloseMenu();
        }
        onBindViewHolder(holder, position);
    }

    static class Row extends ViewGroup implements Closeable {
        private final View content;
        private final LinearLayout menu;
        private final int touchSlop;
        private float downX, downY;
        private int startScroll;
        private boolean dragging;

        Row(Context context, View content) {
            super(context);
            this.content = content;
            menu = new LinearLayout(context);
            menu.setGravity(Gravity.CENTER_VERTICAL);
            addView(content);
            addView(menu);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        void addItems(final SwipeMenuRecyclerView list, List<SwipeMenuItem> items) {
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView view = new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                view.setBackground(item.background);
                view.setText(item.text);
                view.setTextColor(item.textColor);
                if (item.textSize > 0) {
                    view.setTextSize(item.textSize);
                }
                final int index = i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.itemClickListener != null) {
                            list.itemClickListener.onItemClick(Row.this, list.getChildAdapterPosition(Row.this), index, -1);
                        }
                    }
                });
                menu.addView(view, new LinearLayout.LayoutParams(item.width, item.height > 0 ? item.height : LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void smoothCloseMenu() {
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            int height = content.getMeasuredHeight();
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, b - t);
            menu.layout(width, 0, width + menu.getMeasuredWidth(), b - t);
        }

        private void down(MotionEvent ev) {
            downX = ev.getX();
            downY = ev.getY();
            startScroll = getScrollX();
            dragging = false;
        }

        // Starts a drag once the finger has moved sideways more than it has up or down.
        private boolean startDrag(MotionEvent ev) {
            float dx = ev.getX() - downX;
            if (!dragging && menu.getChildCount() > 0 && Math.abs(dx) > touchSlop
                    && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    // a tap on the content of an open row is taken here and closes the row
                    return getScrollX() > 0 && downX < getWidth() - getScrollX();
                case MotionEvent.ACTION_MOVE:
                    return startDrag(ev);
            }
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startDrag(ev)) {
                        int x = startScroll - (int) (ev.getX() - downX);
                        scrollTo(Math.max(0, Math.min(x, menu.getWidth())), 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollTo(dragging && getScrollX() > menu.getWidth() / 2 ? menu.getWidth() : 0, 0);
                    dragging = false;
                    break;
            }
            return true;
        }
    }
}
