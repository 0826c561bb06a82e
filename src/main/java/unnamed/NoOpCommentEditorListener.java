/*
 * An editor-action listener that takes no action. It ignores its view and returns false, so the
 * default editor handling still runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class NoOpCommentEditorListener
		implements TextView.OnEditorActionListener
{
	public NoOpCommentEditorListener(ActionView actionView)
	{
	}

	public final boolean onEditorAction(TextView textView,
			int actionId, KeyEvent keyEvent)
	{
		return false;
	}
}
