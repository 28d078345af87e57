/*
 * Fragment version of BaseActivity's frame and setup order, with two differences: views are bound
 * against mRootView rather than the activity, and EventBus registration is opt-in through
 * initEventBus. That registration is undone in onDestroyView only if it took place.
 */
package com.garlaren.jumpbox.leshangstore.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.widget.ProgressLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类
 * 页面由 getBaseLayout() 的框架组成:getTitleLayout() 放进 fl_title,setLayout() 放进 progress_layout
 * 创建View时依次调用 initView、loadData、initListener
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    public View mRootView;
    protected ProgressLayout progress_layout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast throws otherwise.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mRootView = inflater.inflate(getBaseLayout(), container, false);
        if (getTitleLayout() != -1) {
            inflater.inflate(getTitleLayout(), (ViewGroup) mRootView.findViewById(R.id.fl_title), true);
        }
        progress_layout = (ProgressLayout) mRootView.findViewById(R.id.progress_layout);
        inflater.inflate(setLayout(), progress_layout, true);
        // Bound to mRootView because getView() is still null until onCreateView returns.
        ButterKnife.bind(this, mRootView);
        initView(savedInstanceState);
        loadData();
        initListener();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the view, so a subclass that calls initEventBus from
        // initView registers again each time the view is rebuilt.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 页面框架布局,须含 id 为 progress_layout 的 ProgressLayout;
     * 用默认标题时还须含 id 为 fl_title 的容器
     */
    protected int getBaseLayout() {
        return R.layout.fragment_base;
    }

    /**
     * 标题布局,返回 -1 时没有标题
     */
    protected int getTitleLayout() {
        return R.layout.fragment_base_title;
    }

    public abstract int setLayout();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void loadData();

    public abstract void initListener();

    /**
     * 列表滚回顶部,有列表的页面重写
     */
    public void scrollTop() {
    }

    protected void initEventBus() {
        // EventBus 3 rejects a subscriber with no @Subscribe method, and this class declares none,
        // so only subclasses that declare one may call this.
        EventBus.getDefault().register(this);
    }

    protected void showProress() {
        progress_layout.showProgress();
    }

    protected void showContent() {
        progress_layout.showContent();
    }

    protected void showError() {
        showError("加载失败");
    }

    protected void showError(String errorText) {
        // Tapping the error view runs loadData again.
        progress_layout.showError(errorText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
