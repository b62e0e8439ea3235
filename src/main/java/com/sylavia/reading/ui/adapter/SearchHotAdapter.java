/*
 * Shows a ranked list of hot-search books: setData replaces the adapter's own copy of the list,
 * and each row shows its 1-based rank and the book's name. The top three ranks get a different
 * color, and tapping a row opens BookDetailActivity for that book's id.
 */
package com.sylavia.reading.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.activity.BookDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {
    Context context;
    List<BookInfoBean> bookList = new ArrayList<>();

    public SearchHotAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into bookList instead of keeping the argument, so later changes to the caller's list
     * don't show, and null just empties the list.
     */
    public void setData(List<BookInfoBean> books) {
        bookList.clear();
        if (books != null) {
            bookList.addAll(books);
        }
        notifyDataSetChanged();

    }

    @Override
    public SearchHotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_searc_hot, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHotAdapter.ViewHolder holder, int position) {
        //在这里因为是数据显示为1 2 3 4 5   但是实际Id 不是 所以做标记
        holder.tvNumber.setText(String.valueOf(position +1));
        holder.tvName.setText(bookList.get(position).getName());

        // Positions 0, 1 and 2 (ranks 1 to 3) get #FFBE54, and the else branch resets recycled
        // rows to #333333.
        if(position < 3){//标记前三名
            holder.tvNumber.setTextColor(Color.parseColor("#FFBE54"));
        }else {
            holder.tvNumber.setTextColor(Color.parseColor("#333333"));
        }

        // The position is captured at bind time, and the int id is sent as a string, so 42 becomes
        // "42".
        holder.llMain.setOnClickListener(v -> {
            int id = bookList.get(position).getId();
            BookDetailActivity.startActivity(context,String.valueOf(id));
        });

    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    /**
     * Holds the three views, looked up once for each inflated adapter_searc_hot row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvName;
        LinearLayout llMain;

        public ViewHolder(View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.ll_main);
            tvNumber =itemView.findViewById(R.id.tv_number);
            tvName =itemView.findViewById(R.id.tv_name);
        }
    }


}
