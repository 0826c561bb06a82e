package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
		inflate(context, 2130903042, this);
		this.icon = (ImageView) findViewById(2131296267);
		this.sendButton = (Button) findViewById(2131296268);
		this.editText = (EditText) findViewById(2131296269);
		this.countText = (TextView) findViewById(2131296270);
	}
}
