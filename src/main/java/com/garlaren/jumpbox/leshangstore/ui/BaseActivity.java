/*
 * Builds every screen from one frame: activity_base as the root, an optional toolbar, and the
 * subclass layout inflated inside a ProgressLayout that switches between progress, content and
 * error views. Each instance is registered with EventBus from onCreate until onDestroy. Events
 * reach the subclass only through onBaseEvent, which passes on only those that match the type
 * argument found by findEventType.
 */
package com.garlaren.jumpbox.leshangstore.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.garlaren.jumpbox.leshangstore.widget.ProgressLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity 基类
 * E 是页面要接收的 EventBus 事件类型,子类重写 onEvent(E) 处理
 * onCreate 中依次调用 initView、loadData、initListener
 */
public abstract class BaseActivity<E> extends AppCompatActivity {

    protected Activity mActivity;
    /**
     * 整个页面的根View,弹窗显示在它上面
     */
    public View parentView;
    protected Intent intent;
    /**
     * 标题栏中间的标题,initToolbar() 之后才有
     */
    public TextView mTitle;

    private ProgressLayout progress_layout;
    /**
     * 子类声明的 BaseActivity<E> 中的 E,没有声明时为 null
     */
    private Class<?> eventType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        parentView = getLayoutInflater().inflate(R.layout.activity_base, null);
        // Added at index 0 so the toolbar comes before progress_layout among the root's children.
        if (getToolbarLayout() != -1) {
            ((ViewGroup) parentView).addView(getLayoutInflater().inflate(getToolbarLayout(), (ViewGroup) parentView, false), 0);
        }
        progress_layout = (ProgressLayout) parentView.findViewById(R.id.progress_layout);
        // Attached into progress_layout, so findViewById and ButterKnife find the subclass views
        // through parentView once it becomes the content view.
        getLayoutInflater().inflate(getLayoutId(), progress_layout, true);
        setContentView(parentView);
        ButterKnife.bind(this);

        // Resolved before register so any event delivered after registration already sees the
        // final type. Registration also works for raw subclasses, because EventBus 3 needs at
        // least one @Subscribe method and onBaseEvent supplies it.
        eventType = findEventType();
        EventBus.getDefault().register(this);

        initView(savedInstanceState);
        loadData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 标题栏布局,返回 -1 时页面没有标题栏
     */
    protected int getToolbarLayout() {
        return R.layout.base_toolbar;
    }

    public String getToolbarTitle() {
        return "";
    }

    /**
     * 设置标题栏:居中显示 getToolbarTitle(),返回箭头关闭页面
     */
    protected void initToolbar() {
        // Needs a toolbar layout with the ids toolbar and tv_toolbar_title; subclasses call this
        // from initView, which runs after the frame is set.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The built-in title is hidden so only the centred mTitle shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mTitle.setText(getToolbarTitle());
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void loadData();

    public abstract void initListener();

    /**
     * EventBus 3 只按擦除后的参数类型登记:onEvent(E) 擦除后是 onEvent(Object),
     * 若直接加 @Subscribe 会收到所有事件,别的事件进到子类的 onEvent 时会类型转换出错。
     * 所以由这里接收,只把 E 类型的事件交给 onEvent(E),每个事件只交一次。
     */
    @Subscribe
    public void onBaseEvent(Object event) {
        // Example: with class A extends BaseActivity<UserStatusChangeEvent>, a posted
        // UserStatusChangeEvent passes isInstance and reaches onEvent, while any other object is
        // dropped. A raw subclass such as AccountSafeActivity has a null eventType and receives
        // nothing.
        if (eventType != null && eventType.isInstance(event)) {
            onEvent((E) event);
        }
    }

    public void onEvent(E event) {
    }

    private Class<?> findEventType() {
        Class<?> c = getClass();
        // Climbs to the direct subclass of BaseActivity, since only its extends clause carries E;
        // for C extends B extends BaseActivity<Foo>, the loop stops at B and returns Foo. The loop
        // ends because BaseActivity is abstract, so the runtime class always sits below it. A raw
        // extends clause, or a type variable as the argument, gives null.
        while (c.getSuperclass() != BaseActivity.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return null;
    }

    protected void toastShow(String text) {
        ToastCommom.createToastConfig().ToastShow(mActivity, text);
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
        progress_layout.showError(errorText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
