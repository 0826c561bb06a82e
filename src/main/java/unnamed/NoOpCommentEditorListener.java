package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

/**
 * Returns false, so the text view's default editor action still runs.
 */
public final class NoOpCommentEditorListener
		implements TextView.OnEditorActionListener
{
	public NoOpCommentEditorListener(ActionView paramActionView)
	{
	}

	public final boolean onEditorAction(TextView paramTextView,
			int paramInt, KeyEvent paramKeyEvent)
	{
		return false;
	}
}
