/*
 * Drives a two-section channel editor: notifyData lays the flat list out as a header (type 2), the
 * user's channels (type 0), a second header, then the other channels (type 1). The constructor
 * splits the incoming list into mMyChannel and mOtherChannel, and move shifts a channel between
 * them before rebuilding. In edit mode an edit icon shows on the first section, and a move gesture
 * on a type-0 row asks OnStartDragListener to start a drag.
 */
package com.sylavia.reading.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.ChannelBean;
import com.sylavia.reading.ui.adapter.view.ViewHolder;
import com.sylavia.reading.utils.ListViewItemListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private List<ChannelBean> mDatas = new ArrayList<>();
    private OnStartDragListener onStartDragListener;
    private boolean isEdit;
    private RecyclerView mRecyclerView;

    private ListViewItemListener itemListener;

    /**
     * Holds the type-0 entries in list order; position p, from 1 to this list's size, maps to
     * index p-1.
     */
    List<ChannelBean> mMyChannel=new ArrayList<>();
    List<ChannelBean> mOtherChannel=new ArrayList<>();

    public ChannelAdapter(Context context, List<ChannelBean> data, RecyclerView recyclerView) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(context);
        this.mRecyclerView = recyclerView;

        for (int i = 0; i < mDatas.size(); i++) {
            if(mDatas.get(i).getTypeView() == 0){
                mMyChannel.add(mDatas.get(i));
            }else if(mDatas.get(i).getTypeView() == 1){
                mOtherChannel.add(mDatas.get(i));
            }
        }

    }

    /**
     * Only stores the flag: edit icons change on the next bind, while the drag check reads the
     * flag at touch time.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setItemListener(ListViewItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Type 2 is the section-header layout, and types 0 and 1 share the channel item layout.
        if (viewType == 2) {
            view = mInflater.inflate(R.layout.item_category_channel_title, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_category_channel, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //设置xml控件显示
        if (isEdit && position <= mMyChannel.size()) {
            ImageView view = holder.getView(R.id.img_edit);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView img_edit = holder.getView(R.id.img_edit);
            if (img_edit != null) {
                img_edit.setVisibility(View.GONE);
            }
        }


        TextView textView = holder.getView(R.id.src);
        if (textView != null) {
            textView.setText(mDatas.get(position).getSrc());
        }
        TextView textViewtitle = holder.getView(R.id.title);
        if (textViewtitle != null) {
            textViewtitle.setText(mDatas.get(position).getSrc());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener!=null){
                    itemListener.doPassActionListener(null, position, 0, null);
                }

            }
        });

        if (mDatas.get(holder.getAdapterPosition()).getTypeView() == 0) {
            //只有我的频道可以拖拽
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (isEdit) {
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            if (onStartDragListener != null) {
                                onStartDragListener.startDrag(holder);
                            }
                        }
                    }
                    // Returning false leaves the touch event unconsumed, so the click listener
                    // still fires.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any typeView other than 0 or 2 is reported as 1.
        if (mDatas.get(position).getTypeView() == 2) {
            return 2;
        }
        return mDatas.get(position).getTypeView() == 0 ? 0 : 1;
    }

    /**
     * With M = mMyChannel.size(), the header is at 0, the user's channels at 1..M, the second
     * header at M+1 and the others from M+2. For example, with M=3 and from=6, other index 1 moves
     * to the end of the user's channels and is reported as moved to 4. With from=2, user index 1
     * goes to the front of the others and lands at 2+2=4. The header positions 0 and M+1 do
     * nothing.
     */
    private void move(int from){
        if (from>mMyChannel.size()+1){
            ChannelBean channelBean=mOtherChannel.get(from-2-mMyChannel.size());
            mOtherChannel.remove(channelBean);
            channelBean.setTypeView(0);
            mMyChannel.add(channelBean);
            notifyData();
            notifyItemMoved(from,mMyChannel.size());
        }else if (from>0&&from<=mMyChannel.size()){
            ChannelBean channelBean=mMyChannel.get(from-1);
            mMyChannel.remove(channelBean);
            channelBean.setTypeView(1);
            mOtherChannel.add(0,channelBean);
            notifyData();
            notifyItemMoved(from,mMyChannel.size()+2);
        }



    }


    /**
     * Refills mDatas in place; because the constructor kept the caller's list reference rather
     * than a copy, the caller's list changes too.
     */
    private void notifyData() {
        mDatas.clear();

        mDatas.add(new ChannelBean(-1,"我的频道",2));
        mDatas.addAll(mMyChannel);
        mDatas.add(new ChannelBean(-1,"其他频道",2));
        mDatas.addAll(mOtherChannel);

    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Receives the holder of a type-0 row that is moved while in edit mode.
     */
    public interface OnStartDragListener {
        //开始拖拽
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }
}
