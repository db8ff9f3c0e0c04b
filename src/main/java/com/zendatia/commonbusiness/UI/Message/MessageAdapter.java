/*
 * Adapter over a list of MessageEntity that MessageActivity fills page by page. The list may stay
 * null until the first AddItems, and getItemCount treats null as empty while Clear leaves a null
 * list alone. Every row uses one layout and one holder type, whose three TextViews ButterKnife
 * fills.
 */
package com.zendatia.commonbusiness.UI.Message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.MessageEntity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the messages screen: title, time and text of each notice.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's list is the one that AddItems and Clear
     * change.
     */
    private List<MessageEntity> modelList;

    public MessageAdapter(Context m_Context, List<MessageEntity> m_modelList) {
        mContext = m_Context;
        modelList = m_modelList;
    }

    /**
     * A null list is created on first add. The caller calls notifyDataSetChanged afterwards.
     */
    public void AddItems(List<MessageEntity> m_ModelList) {
        if (modelList == null) {
            modelList = new ArrayList<MessageEntity>();
        }
        // The argument must be non-null, because addAll throws on null.
        modelList.addAll(m_ModelList);
    }

    public void Clear() {
        if (modelList != null)
            modelList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView can attach it itself.
        return new MessageAdapter.MessageItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against other holder types, which onCreateViewHolder never creates.
        if (holder instanceof MessageItemHolder)
            bindMessageItemHolder((MessageAdapter.MessageItemHolder) holder, position);
    }

    private void bindMessageItemHolder(MessageAdapter.MessageItemHolder holder, int position) {
        // Rows map one to one onto the list; for example, a dateline of 90 seconds reaches
        // DateTimeUtil as 90000 ms.
        MessageEntity model = modelList.get(position);
        holder.txtMessageTitle.setText(model.getTitle());
        // dateline is in seconds.
        holder.txtMessageTime.setText(DateTimeUtil.getDateToString(model.getDateline() * 1000L));
        holder.txtMessageContent.setText(model.getContent());
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MessageItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_message_title)
        TextView txtMessageTitle;
        @BindView(R.id.txt_message_time)
        TextView txtMessageTime;
        @BindView(R.id.txt_message_content)
        TextView txtMessageContent;

        public MessageItemHolder(View itemView) {
            super(itemView);
            // Fills the three fields through MessageAdapter$MessageItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
