/*
 * Inflates the comment input layout into itself and keeps its icon, send button, text field and
 * count label in public fields. TextLimitWatcher reads editText and writes countText to enforce
 * and show the length limit.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class CommentInputView extends LinearLayout {
	public ImageView icon;
	public Button sendButton;
	public EditText editText;
	public TextView countText;

	public CommentInputView(
			ActionView view,
			Context context) {
		super(context);
		inflate(context, R.layout.action_comment_input, this);
		this.icon = (ImageView) findViewById(R.id.comment_icon);
		this.sendButton = (Button) findViewById(R.id.comment_send);
		this.editText = (EditText) findViewById(R.id.comment_edit);
		this.countText = (TextView) findViewById(R.id.comment_count);
	}
}
