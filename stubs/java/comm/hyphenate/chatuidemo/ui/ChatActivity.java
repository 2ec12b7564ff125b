package comm.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;
import com.quavora.family.controller.AddHxConversationController;

import java.util.Date;

/**
 * Stand-in for the chat screen of the Hyphenate (Easemob) chat-UI module (no registry serves it):
 * shows the in-memory conversation with the user named by the "userId" extra (the other party's
 * chat user name; "name" is shown as the title, "userName" is the sender's own name) and sends the
 * typed text into it; the first message to a user also adds the conversation on the app's server
 * (the "id" extra is that user's id there). Views are made in code.
 */
public class ChatActivity extends Activity implements View.OnClickListener {

    private EMConversation mConversation;
    private String mName;
    private String mUserName;
    private ArrayAdapter<String> mAdapter;
    private EditText mEtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        mConversation = EMClient.getInstance().chatManager().getConversation(extras.getString("userId"));
        mName = extras.getString("name");
        mUserName = extras.getString("userName");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(mName != null ? mName : mConversation.getUserName());
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);

        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        mEtMessage = new EditText(this);
        mEtMessage.setHint("输入消息");
        bar.addView(mEtMessage, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(this);
        bar.addView(send);
        root.addView(bar);
        setContentView(root);

        for (EMMessage message : mConversation.getAllMessages()) {
            show(message);
        }
    }

    /** The send button: an empty text sends nothing. */
    @Override
    public void onClick(View v) {
        String text = mEtMessage.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        if (mConversation.getAllMessages().isEmpty()) {
            // The first message tells the app's server of the conversation, so it shows in the list.
            new AddHxConversationController().setParams(getIntent().getIntExtra("id", 0), mConversation.getUserName());
        }
        EMMessage message = new EMMessage(EMClient.getInstance().getCurrentUser(), mConversation.getUserName(), text);
        EMClient.getInstance().chatManager().sendMessage(message);
        show(message);
        mEtMessage.setText("");
    }

    private void show(EMMessage message) {
        String who = message.direct() == EMMessage.Direct.SEND ? mUserName : mName;
        mAdapter.add((who != null ? who + "  " : "") + DateUtils.getTimestampString(new Date(message.getMsgTime()))
                + "\n" + ((EMTextMessageBody) message.getBody()).getMessage());
    }
}
