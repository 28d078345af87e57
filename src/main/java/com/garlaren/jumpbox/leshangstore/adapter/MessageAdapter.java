/*
 * RecyclerView adapter for the message list. Each row shows the content, the time formatted from
 * ctime in seconds, and an unread dot.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.R;
import com.garlaren.jumpbox.leshangstore.bean.MessageListBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 消息列表: 每行显示消息内容和时间, 未读(read 不为 "1")的消息前有红点
 */
public class MessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MessageListBean.MessageBean> list;
    /**
     * One formatter per adapter, in the device's default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MessageAdapter(Context context, List<MessageListBean.MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        MessageListBean.MessageBean info = list.get(position);
        viewHolder.tv_content.setText(info.content);
        // ctime 为秒
        viewHolder.tv_time.setText(sdf.format(Long.parseLong(info.ctime) * 1000));
        // Only "1" hides the dot. Any other value, null included, shows it, and INVISIBLE keeps
        // the dot's space so the text does not shift.
        viewHolder.view_unread.setVisibility("1".equals(info.read) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View view_unread;
        TextView tv_content;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The dot is a plain View, so no cast is needed.
            view_unread = itemView.findViewById(R.id.view_unread);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
