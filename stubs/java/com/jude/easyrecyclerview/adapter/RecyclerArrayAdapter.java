/** Stand-in for EasyRecyclerView's RecyclerArrayAdapter (com.jude.easyrecyclerview.adapter): a list adapter with headers/footers, item clicks and a load-more / no-more / error footer. Written for this project from its callers. */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    protected List<T> mObjects = new ArrayList<>();
    protected ArrayList<ItemView> headers = new ArrayList<>();
    protected ArrayList<ItemView> footers = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;
    protected OnItemLongClickListener mItemLongClickListener;
    private boolean mNotifyOnChange = true;
    private Context mContext;
    private EventFooter mEventFooter;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    // ---- data ----

    public void add(T object) {
        if (mEventFooter != null) mEventFooter.addData(object == null ? 0 : 1);
        if (object != null) mObjects.add(object);
        if (mNotifyOnChange) notifyItemInserted(headers.size() + getCount());
    }

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (mEventFooter != null) mEventFooter.addData(count);
        if (count != 0) mObjects.addAll(collection);
        // a first page goes in as a new data set, so the list shows it from its top rather than
        // keeping the footer, then its only row, in view
        if (mNotifyOnChange && count == getCount()) notifyDataSetChanged();
        else if (mNotifyOnChange) notifyItemRangeInserted(headers.size() + getCount() - count, count);
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        if (mNotifyOnChange) notifyItemInserted(headers.size() + index);
    }

    public void remove(T object) {
        int position = mObjects.indexOf(object);
        if (mObjects.remove(object) && mNotifyOnChange) notifyItemRemoved(headers.size() + position);
    }

    public void remove(int position) {
        mObjects.remove(position);
        if (mNotifyOnChange) notifyItemRemoved(headers.size() + position);
    }

    public void clear() {
        int count = mObjects.size();
        if (mEventFooter != null) mEventFooter.clear();
        mObjects.clear();
        if (mNotifyOnChange) notifyItemRangeRemoved(headers.size(), count);
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    /** Number of data items (headers and footers not counted). */
    public int getCount() {
        return mObjects.size();
    }

    // ---- headers / footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + getCount() + footers.size() - 1);
    }

    public int getHeaderCount() {
        return headers.size();
    }

    // ---- load more ----

    private EventFooter eventFooter() {
        if (mEventFooter == null) {
            mEventFooter = new EventFooter();
            addFooter(mEventFooter);
        }
        return mEventFooter;
    }

    public void setMore(int res, OnLoadMoreListener listener) {
        EventFooter f = eventFooter();
        f.moreRes = res;
        f.moreListener = listener;
        f.hasMore = true;
        if (getCount() > 0) f.addData(getCount());
    }

    public void setNoMore(int res) {
        setNoMore(res, null);
    }

    public void setNoMore(int res, OnNoMoreListener listener) {
        EventFooter f = eventFooter();
        f.noMoreRes = res;
        f.noMoreListener = listener;
        f.hasNoMore = true;
    }

    public void setError(int res, OnErrorListener listener) {
        EventFooter f = eventFooter();
        f.errorRes = res;
        f.errorListener = listener;
    }

    /** Shows the error footer (a failed page). */
    public void stopMore() {
        eventFooter().show(EventFooter.ERROR);
    }

    /** Shows the loading footer again and asks for the next page. */
    public void resumeMore() {
        EventFooter f = eventFooter();
        f.loading = false;
        f.show(EventFooter.MORE);
        f.onMoreShown();
    }

    public void pauseMore() {
        EventFooter f = eventFooter();
        f.loading = false;
        f.show(EventFooter.MORE);
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public final int getItemCount() {
        return headers.size() + mObjects.size() + footers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.get(position).hashCode();
        }
        int i = position - headers.size() - mObjects.size();
        if (i >= 0) {
            return footers.get(i).hashCode();
        }
        return getViewType(position - headers.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ItemView specialView(int viewType) {
        for (ItemView v : headers) {
            if (v.hashCode() == viewType) return v;
        }
        for (ItemView v : footers) {
            if (v.hashCode() == viewType) return v;
        }
        return null;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemView special = specialView(viewType);
        if (special != null) {
            View view = special.onCreateView(parent);
            StaggeredGridLayoutManager.LayoutParams lp = view.getLayoutParams() != null
                    ? new StaggeredGridLayoutManager.LayoutParams(view.getLayoutParams())
                    : new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
            return new StateViewHolder(view);
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        holder.ownerAdapter = this;
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (mItemClickListener != null && p != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(p - headers.size());
                    }
                }
            });
        }
        if (mItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int p = holder.getAdapterPosition();
                    return mItemLongClickListener != null && p != RecyclerView.NO_POSITION
                            && mItemLongClickListener.onItemLongClick(p - headers.size());
                }
            });
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        int i = position - headers.size() - mObjects.size();
        if (i >= 0) {
            footers.get(i).onBindView(holder.itemView);
            return;
        }
        holder.ownerAdapter = this;
        OnBindViewHolder(holder, position - headers.size());
    }

    private static class StateViewHolder extends BaseViewHolder<Object> {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** The footer that shows the more / no-more / error view and calls their listeners. */
    private class EventFooter implements ItemView {
        static final int HIDE = 0;
        static final int MORE = 1;
        static final int NOMORE = 2;
        static final int ERROR = 3;

        int moreRes, noMoreRes, errorRes;
        OnLoadMoreListener moreListener;
        OnNoMoreListener noMoreListener;
        OnErrorListener errorListener;
        boolean hasMore, hasNoMore, loading;
        int state = HIDE;
        // The first bind after the footer switches to no-more / error does not call onXxxShow.
        boolean skipNoMore, skipError;
        FrameLayout container;

        void addData(int length) {
            if (hasMore) {
                if (length == 0) {
                    if (state == HIDE || state == MORE) show(NOMORE);
                } else {
                    show(MORE);
                }
            } else if (hasNoMore) {
                show(NOMORE);
            }
            loading = false;
        }

        void clear() {
            loading = false;
            show(HIDE);
        }

        void show(int newState) {
            state = newState;
            if (newState == NOMORE) skipNoMore = true;
            if (newState == ERROR) {
                skipError = true;
                loading = false;
            }
            refresh();
            int count = getItemCount();
            if (count > 0) notifyItemChanged(count - 1);
        }

        void onMoreShown() {
            if (!loading && moreListener != null) {
                loading = true;
                moreListener.onLoadMore();
            }
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (state == NOMORE && noMoreListener != null) noMoreListener.onNoMoreClick();
                    if (state == ERROR && errorListener != null) errorListener.onErrorClick();
                }
            });
            refresh();
            return container;
        }

        private void refresh() {
            if (container == null) return;
            container.removeAllViews();
            int res = state == MORE ? moreRes : state == NOMORE ? noMoreRes : state == ERROR ? errorRes : 0;
            if (res != 0) {
                View v = LayoutInflater.from(container.getContext()).inflate(res, container, false);
                container.addView(v);
            }
        }

        @Override
        public void onBindView(View headerView) {
            headerView.post(new Runnable() {
                @Override
                public void run() {
                    switch (state) {
                        case MORE:
                            onMoreShown();
                            break;
                        case NOMORE:
                            if (!skipNoMore && noMoreListener != null) noMoreListener.onNoMoreShow();
                            skipNoMore = false;
                            break;
                        case ERROR:
                            if (!skipError && errorListener != null) errorListener.onErrorShow();
                            skipError = false;
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }
}
