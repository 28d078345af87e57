/*
 * Shared base for the record lists: it holds the list, inflates item_record rows with title, time
 * and number fields, and passes each row's bean to the subclass's bind. It also gives subclasses
 * time(), which formats a seconds timestamp, and the protected context they use for colours.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 记录列表(余额、积分、兑换、抽奖、粉丝奖励)的公共部分: 每行一条记录, 显示说明、时间和数量
 */
public abstract class RecordAdapter<T> extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> {
    protected Context context;
    private List<T> list;
    /**
     * One formatter per adapter, in the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public RecordAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Each subclass fills the three text fields of one row from one bean.
     */
    protected abstract void bind(MyViewHolder holder, T info);

    /**
     * ctime 为秒
     */
    protected String time(String ctime) {
        // Seconds are multiplied by 1000 for the formatter, so "1500000000" becomes 1500000000000
        // ms; a null or non-numeric value throws.
        return sdf.format(Long.parseLong(ctime) * 1000);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binding is delegated entirely to the subclass, so any colours a subclass sets are set
        // again on every bind.
        bind(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * The holder is static so the generic adapter can name it without a type parameter, and
     * subclasses share it.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
