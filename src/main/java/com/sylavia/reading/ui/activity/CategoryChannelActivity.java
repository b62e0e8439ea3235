/*
 * Lets the user sort channels into a "my channels" group and an "other channels" group, then saves
 * the result. initWidget reads the channel list stored in Hawk under "PROJECT_LIST" and splits it
 * by typeView (0 goes to myList, anything else to otherList). getDatas then flattens the two
 * lists, with one header row before each, into the single list the adapter shows. A tap moves an
 * item to the other group, a drag reorders myList, and the save image writes myList followed by
 * otherList back under the same key before finishing. initClick dereferences mAdapter, so
 * initRecyclerView must already have run.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.ChannelBean;
import com.sylavia.reading.ui.adapter.ChannelAdapter;
import com.sylavia.reading.ui.adapter.callbcak.IItemHelper;
import com.sylavia.reading.ui.adapter.callbcak.ToucheCallBcak;
import com.sylavia.reading.ui.base.BaseActivity;
import com.sylavia.reading.utils.ListViewItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

public class CategoryChannelActivity extends BaseActivity implements ChannelAdapter.OnStartDragListener{

    @BindView(R.id.recyclerView)
    RecyclerView channelRecyler;
    @BindView(R.id.saveImg)
    ImageView saveImg;

    private ChannelAdapter mAdapter;
   /**
    * Time of the last accepted tap, used to drop taps that come within 500 ms of it.
    */
   private long clickTime ;
    /**
     * The flat list shown by the adapter; getDatas clears and refills this same object each time
     * rather than creating a new list.
     */
    private List<ChannelBean> beanList = new ArrayList<>();
    private ItemTouchHelper mTouchHelper;

    public static void startActivity(Context context){
        Intent intent = new Intent(context,CategoryChannelActivity.class);
        context.startActivity(intent);
    }

    /**
     * list holds the stored order; myList and otherList are the two editable groups, and each
     * bean's typeView is kept in step with the group it sits in.
     */
    private List<ChannelBean> list = new ArrayList<>();
    private List<ChannelBean> myList = new ArrayList<>();
    private List<ChannelBean> otherList = new ArrayList<>();

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("频道编辑");
        list = Hawk.get("PROJECT_LIST");
        // The split keeps the stored relative order inside each group.
        for(ChannelBean bean : list){
            if(bean.getTypeView() == 0){
                myList.add(bean);
            }else{
                otherList.add(bean);
            }
        }
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void initClick() {
        super.initClick();
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.setEdit(false);
                list.clear();
                list.addAll(myList);
                list.addAll(otherList);
                // Stored order is every my-channel first, then every other channel, each carrying
                // the typeView set while editing.
                Hawk.put("PROJECT_LIST",list);
                finish();
            }
        });
        mAdapter.setItemListener(new ListViewItemListener() {
            @Override
            public void doPassActionListener(Object obClass, int position, int flag, String str) {
                // Example: taps at 1000 ms and 1300 ms act only on the first, because 300 < 500; a
                // tap at 1600 ms is accepted.
                if (System.currentTimeMillis() - clickTime < 500) {
                    return;
                }
                clickTime = System.currentTimeMillis();
                // Position 0 is the "my channels" header, myList.size() + 1 the "other channels" one.
                if(position == 0 || position == myList.size() + 1){
                    return;
                }
                // With myList of size 3, positions 1..3 map to myList indexes 0..2 (position - 1)
                // and position 5 maps to otherList index 0 (5 - 3 - 2). The item is added to the
                // other group before it is removed, because after the remove the same index would
                // point to a different bean.
                if(position<=myList.size()){
                    myList.get(position-1).setTypeView(1);
                    otherList.add(myList.get(position-1));
                    myList.remove(position-1);
                } else{
                    int otherIndex = position-myList.size()-2;
                    otherList.get(otherIndex).setTypeView(0);
                    myList.add(otherList.get(otherIndex));
                    otherList.remove(otherIndex);
                }
                // Rebuilds beanList so that adapter positions match the new group sizes before the
                // refresh.
                getDatas();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new ChannelAdapter(this,getDatas(),channelRecyler);
        mAdapter.setEdit(true);
        // Three columns; rows of view type 2 take a whole row, and every other row takes one cell.
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(mAdapter.getItemViewType(position) == 2){
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        channelRecyler.setLayoutManager(glm);
        channelRecyler.setAdapter(mAdapter);

        mTouchHelper = new ItemTouchHelper(new ToucheCallBcak(new IItemHelper() {
            @Override
            public void itemMoved(int oldPosition, int newPosition) {
                // Adapter positions are shifted by one because of the first header. Example: a
                // drag from position 2 to 3 swaps myList[1] and myList[2].
                Collections.swap(myList, oldPosition - 1, newPosition - 1);
                getDatas();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void itemDismiss(int position) {

            }
        }));
        mTouchHelper.attachToRecyclerView(channelRecyler);
        // The adapter calls startDrag on this activity to begin a drag through mTouchHelper.
        mAdapter.setOnStartDragListener(this);
    }

    /**
     * 组装带分组标题的频道列表（我的频道 + 其他频道）
     */

    private List<ChannelBean> getDatas(){

        // Resulting layout for n my-channels: header at 0, myList at 1..n, second header at n + 1,
        // otherList from n + 2. The tap and drag index arithmetic depends on this layout.
        beanList.clear();
        beanList.add(new ChannelBean(-1,"我的频道",2));
        beanList.addAll(myList);
        beanList.add(new ChannelBean(-1,"其他频道",2));
        beanList.addAll(otherList);
        return beanList;
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_category_channel;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Hands the view holder to the ItemTouchHelper so that the drag callbacks above fire for
        // it.
        mTouchHelper.startDrag(viewHolder);
    }
}
