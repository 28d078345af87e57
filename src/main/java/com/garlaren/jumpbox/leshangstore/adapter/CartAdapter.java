/*
 * Shows cart entries in a swipe-menu RecyclerView and keeps the host informed of selection and
 * quantity changes through an OnCartChangeListener. Toggling an item's check mark reports the line
 * total, which is unit price and beans times quantity. The plus and minus buttons send a change of
 * 1 or -1 to the server through changeCartItem, and for a checked item they report one unit's
 * price and beans. Each CartBean is changed in place (isCheck, num), so the list also holds the
 * selection state that is read whenever rows are bound again.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.BaseResult;
import com.garlaren.jumpbox.leshangstore.bean.CartBean;
import com.garlaren.jumpbox.leshangstore.bean.CartListBean;
import com.garlaren.jumpbox.leshangstore.global.GlobalApplication;
import com.garlaren.jumpbox.leshangstore.global.GlobalParam;
import com.garlaren.jumpbox.leshangstore.http.ApiManager;
import com.garlaren.jumpbox.leshangstore.http.Response;
import com.garlaren.jumpbox.leshangstore.http.RxHttp;
import com.garlaren.jumpbox.leshangstore.listener.OnCartChangeListener;
import com.garlaren.jumpbox.leshangstore.utils.ToastCommom;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * 购物车适配器
 */

public class CartAdapter extends SwipeMenuAdapter<CartAdapter.MyViewHolder> {
    private Context context;
    private List<CartBean> list;

    /**
     * Called with a direction flag plus price and bean amounts, and with each new check state.
     */
    private OnCartChangeListener listener;

    public CartAdapter(Context context, List<CartBean> list, OnCartChangeListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false);
    }

    @Override
    public MyViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // The holder wraps the content row inflated by onCreateContentView.
        return new MyViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final CartBean info = list.get(position);
        GlobalParam.loadProductImgNoAnim(context, info.thumb, holder.iv_product);
        holder.tv_product_name.setText(info.name);
        holder.tv_size.setText(info.var_name + " " + info.bean + "乐豆");
        holder.tv_price.setText("￥" + info.price_act);
        // num is a String, so setText shows it as text rather than treating it as a resource id.
        holder.tv_num.setText(info.num);
        holder.iv_check.setImageResource(info.isCheck ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Totals are computed before the flip and sent with the new state: price_act
                // "12.5" with num "2" gives 25.0, and bean "3" gives 6.
                double price = Double.parseDouble(info.price_act) * Integer.parseInt(info.num);
                int bean = Integer.parseInt(info.bean) * Integer.parseInt(info.num);
                listener.onChange(!info.isCheck, price, bean);
                // The state flips only after onChange has been called, and then the icon and
                // onCheck reflect the new value.
                info.isCheck = !info.isCheck;
                holder.iv_check.setImageResource(info.isCheck ? R.drawable.cart_circle_checked : R.drawable.cart_circle);
                listener.onCheck(info.isCheck);
            }
        });
        holder.view_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeCartItem(info.cid, false, holder.tv_num, new onChangeSuccessListener() {
                    @Override
                    public void onChangeSuccess(int curNum) {
                        // A checked item's totals already include this line, so one unit's price
                        // and beans are taken off; unchecked items report nothing.
                        if (info.isCheck) {
                            listener.onChange(false, Double.parseDouble(info.price_act), Integer.parseInt(info.bean));
                        }
                        // Keeps the bean in step with the shown count so later check toggles
                        // multiply by the new quantity.
                        info.num = "" + curNum;
                    }
                });
            }
        });
        holder.view_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeCartItem(info.cid, true, holder.tv_num, new onChangeSuccessListener() {
                    @Override
                    public void onChangeSuccess(int curNum) {
                        // One unit's price and beans are added to the reported totals, and only
                        // for checked items.
                        if (info.isCheck) {
                            listener.onChange(true, Double.parseDouble(info.price_act), Integer.parseInt(info.bean));
                        }
                        info.num = "" + curNum;
                    }
                });
            }
        });
    }

    /**
     * 改变购物车中对应的购物项（增加或减少其中一项）
     *
     * @param cid
     * @param isAdd    true：增加   false：减少
     * @param textView 要更新的值
     */
    private void changeCartItem(String cid, final boolean isAdd, final TextView textView, final onChangeSuccessListener listener) {
        // The current count is read from the TextView rather than the bean and must be an integer
        // string. The parameter named listener shadows the OnCartChangeListener field, so inside
        // this method it is the success callback.
        final int oldNum = Integer.parseInt(textView.getText().toString().trim());
        // A decrease is allowed only above 1, so a count of 1 stays at 1 and no request is sent.
        if (isAdd || oldNum > 1) {
            String change = "1";
            if (!isAdd) {
                change = "-1";
            }
            new RxHttp<BaseResult<CartListBean>>().send(ApiManager.getService().changeCartItem(cid, change, GlobalParam.getUserToken()),
                    new Response<BaseResult<CartListBean>>(context, true) {
                        @Override
                        public void onNext(BaseResult<CartListBean> str) {
                            super.onNext(str);
                            if (str.code == 200) {
                                // The new count is derived locally from oldNum (for example 3
                                // becomes 4 or 2), not read from the response body.
                                int newNum = isAdd ? oldNum + 1 : oldNum - 1;
                                textView.setText("" + newNum);
                                if (listener != null) {
                                    listener.onChangeSuccess(newNum);
                                }
                            } else {
                                // On a non-200 code the server's desc is shown and the old count
                                // is restored, and the success callback is not called.
                                ToastCommom.createToastConfig().ToastShow(GlobalApplication.mContext, str.desc);
                                textView.setText(oldNum + "");
                            }
                        }
                    }
            );
        }
    }

    private interface onChangeSuccessListener {
        void onChangeSuccess(int curNum);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_sub)
        View view_sub;               //数量减少按钮
        @Bind(R.id.view_add)
        View view_add;               //数量增加按钮
        @Bind(R.id.tv_num)
        TextView tv_num;             //数量显示
        @Bind(R.id.tv_product_name)
        TextView tv_product_name;   //商品名称
        @Bind(R.id.tv_size)
        TextView tv_size;           //型号
        @Bind(R.id.tv_price)
        TextView tv_price;         //价格
        @Bind(R.id.iv_product)
        ImageView iv_product;      //商品图片
        @Bind(R.id.iv_check)
        ImageView iv_check;        //选中按钮

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields above from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
