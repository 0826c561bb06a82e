package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

/**
 * Returns false, so the text view's default editor action still runs.
 */
public final class NoOpEditorListener1
		implements TextView.OnEditorActionListener
{
	public NoOpEditorListener1(ActionView paramActionView)
	{
	}

	public final boolean onEditorAction(TextView paramTextView,
			int paramInt, KeyEvent paramKeyEvent)
	{
		return false;
	}
}
