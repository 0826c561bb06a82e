/*
 * Keeps a comment field to at most 140 characters and shows its current length plus a suffix in
 * the count label. The label uses the normal colour while the length is within the limit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

public final class TextLimitWatcher implements TextWatcher {
	private ActionView view;
	private CommentInputView inputView;

	@Override
	public final void afterTextChanged(Editable s) {
		if (this.inputView.editText.getText().length() <= 140) {
		} else {
			this.inputView.editText.getText()
					.subSequence(0, 140);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		this.inputView.countText.setText(this.inputView.editText.getText()
				.length() + this.view.getResources().getString(R.string.comment_count_suffix));
		if (this.inputView.editText.getText().length() <= 140) {
			this.inputView.countText
					.setTextColor(this.view.getResources().getColor(R.color.comment_count_normal));
		} else {
			// setText notifies this watcher again if it is attached to this field. So for 141
			// characters the nested call shows 140 in the normal colour, and this call then sets
			// the colour to -65536.
			this.inputView.editText.setText(this.inputView.editText.getText()
					.subSequence(0, 140));
			this.inputView.countText.setTextColor(-65536);
		}
	}

	public TextLimitWatcher(ActionView view,
			CommentInputView inputView) {
		this.view = view;
		this.inputView = inputView;
	}
}
