package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.view.ActionView;

/**
 * Returns false, so the text view's default editor action still runs.
 */
public final class NoOpTextEditorListener
		implements TextView.OnEditorActionListener
{
	public NoOpTextEditorListener(ActionView paramActionView)
	{
	}

	public final boolean onEditorAction(TextView paramTextView,
			int paramInt, KeyEvent paramKeyEvent)
	{
		return false;
	}
}
