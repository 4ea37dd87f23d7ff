package com.nortetix.jinll.basic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * RecyclerView 通用 Adapter：子类只需给出 item 布局并绑定数据
 */
public abstract class AutoRVAdapter<T> extends RecyclerView.Adapter<RVHolder> {

    /**
     * Used to inflate every row, so it must be able to inflate the layouts the subclass names.
     */
    protected Context context;
    /**
     * Subclasses read it by position and may swap it for a filtered copy; updateList replaces it.
     */
    protected List<T> list;

    /**
     * Set or replaced at any time. Rows bound while it was null get no click listener until they
     * are bound again.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * list may be null; getItemCount then reports an empty list.
     */
    public AutoRVAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * item 布局
     */
    public abstract int onCreateViewLayoutID(int viewType);

    /**
     * 绑定 item 数据
     */
    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public RVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout params. attachToRoot stays false because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(onCreateViewLayoutID(viewType), parent, false);
        return new RVHolder(view);
    }

    @Override
    public void onBindViewHolder(final RVHolder holder, int position) {
        // The row click is set before the subclass binds, so a subclass that sets its own listener
        // on the row keeps it.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because rows move after binding. It is
                    // NO_POSITION while the row is being removed or the data changed before
                    // layout.
                    int pos = holder.getAdapterPosition();
                    // Checked again because setOnItemClickListener(null) after binding leaves the
                    // row's listener in place.
                    if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        // parent is always null because no AdapterView exists. The id is
                        // RecyclerView's NO_ID unless getItemId is overridden.
                        onItemClickListener.onItemClick(null, v, pos, getItemId(pos));
                    }
                }
            });
        }
        // The subclass binds through the row's cached ViewHolder, not the RecyclerView holder.
        onBindViewHolder(holder.getViewHolder(), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * item 点击事件（parent 参数为 null）
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 替换数据并刷新
     */
    public void updateList(List<T> list) {
        this.list = list;
        // Rebinds every row without item animations, even if only one item changed.
        notifyDataSetChanged();
    }
}
