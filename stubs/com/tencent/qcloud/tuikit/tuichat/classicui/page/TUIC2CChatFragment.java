// Stand-in for Tencent TUIKit (tuichat) TUIC2CChatFragment: the C2C chat page. A message list (text, and custom
// messages drawn by the holders registered in TUIChatConfigs), a text input with a send button, and the red packet
// and gift buttons when the chat info enables them.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lj250.zhaozhi.R;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class TUIC2CChatFragment extends Fragment {
    private final C2CChatPresenter presenter = new C2CChatPresenter();
    private final Adapter adapter = new Adapter();
    private C2CChatInfo chatInfo;
    private OnItemClickListener onItemClickListener;
    private RecyclerView list;

    public static TUIC2CChatFragment newInstance() {
        return new TUIC2CChatFragment();
    }

    public C2CChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(C2CChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.setChatInfo(chatInfo);
    }

    public C2CChatPresenter getPresenter() {
        return presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(ctx);
        title.setGravity(Gravity.CENTER);
        // The title is a single text line with the chat name; TUIKit's page has a title bar with a
        // back button instead.
        title.setText(chatInfo != null ? chatInfo.getChatName() : "");
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout input = new LinearLayout(ctx);
        input.setOrientation(LinearLayout.HORIZONTAL);
        // Only plain text can be typed and sent here, with no emoji, voice or "more" panels such
        // as TUIKit's input layout offers.
        EditText text = new EditText(ctx);
        input.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(ctx);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String s = text.getText().toString();
            if (s.trim().isEmpty()) return;
            presenter.sendMessage(ChatMessageBuilder.buildTextMessage(s), true, false, null);
            text.setText("");
        });
        input.addView(send);
        if (chatInfo != null && chatInfo.isEnableSendProp()) {
            input.addView(actionButton(ctx, "礼物", () -> chatInfo.getMoreActionListener().onSendProp()));
        }
        if (chatInfo != null && chatInfo.isEnableRedPack()) {
            input.addView(actionButton(ctx, "红包", () -> chatInfo.getMoreActionListener().onSendRedPack()));
        }
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private Button actionButton(Context ctx, String label, Runnable action) {
        Button b = new Button(ctx);
        b.setText(label);
        b.setOnClickListener(v -> {
            if (chatInfo.getMoreActionListener() != null) action.run();
        });
        return b;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setMessageListChangeListener(messages -> {
            adapter.set(messages);
            if (list != null && !messages.isEmpty()) list.scrollToPosition(messages.size() - 1);
        });
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        presenter.stop();
        presenter.setMessageListChangeListener(null);
        list = null;
        super.onDestroyView();
    }

    /** One view type per custom kind (its registered holder), and one for everything else (its display text). */
    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<TUIMessageBean> items = new ArrayList<>();
        private final List<Class<?>> holderTypes = new ArrayList<>();

        void set(List<TUIMessageBean> messages) {
            items.clear();
            items.addAll(messages);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            TUIChatConfigs.CustomMessage kind = kindOf(items.get(position));
            if (kind == null) return 0;
            int i = holderTypes.indexOf(kind.holderClass);
            if (i < 0) {
                holderTypes.add(kind.holderClass);
                i = holderTypes.size() - 1;
            }
            return i + 1;
        }

        private TUIChatConfigs.CustomMessage kindOf(TUIMessageBean bean) {
            return TUIChatConfigs.getCustomMessageOf(bean.getClass());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context ctx = parent.getContext();
            LinearLayout item = new LinearLayout(ctx);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView sender = new TextView(ctx);
            item.addView(sender);
            FrameLayout bubble = new FrameLayout(ctx);
            bubble.setId(R.id.msg_area);
            item.addView(bubble);
            if (viewType > 0) {
                try {
                    return (RecyclerView.ViewHolder) holderTypes.get(viewType - 1).getConstructor(View.class).newInstance(item);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("can't make " + holderTypes.get(viewType - 1), e);
                }
            }
            TextView body = new TextView(ctx);
            bubble.addView(body);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TUIMessageBean bean = items.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            TextView sender = (TextView) item.getChildAt(0);
            // The sender line shows "我" for one's own messages and the raw user ID otherwise, with
            // no nickname or avatar loaded. A click on this line stands in for the avatar click
            // that TUIKit reports through onUserIconClick.
            sender.setText(bean.isSelf() ? "我" : bean.getUserId());
            sender.setGravity(bean.isSelf() ? Gravity.END : Gravity.START);
            sender.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, bean);
            });
            if (holder instanceof MessageContentHolder) {
                ((MessageContentHolder) holder).layoutVariableViews(bean, position);
            } else {
                FrameLayout bubble = item.findViewById(R.id.msg_area);
                ((TextView) bubble.getChildAt(0)).setText(bean.onGetDisplayString());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
