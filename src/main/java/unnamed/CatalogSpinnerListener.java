/*
 * Links two spinners: choosing a value in one asks the server for catalog entries and refills the
 * other. Each selection stores its position and starts a worker thread running run. That thread
 * builds a Catalog request URL, sends it and posts a fill, a message toast or an error toast to
 * the view's handler. The pos field is shared between the UI thread and the workers, and fill uses
 * it to drop answers for a value no longer selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.view.ActionView;

import java.util.ArrayList;

public final class CatalogSpinnerListener implements AdapterView.OnItemSelectedListener, Runnable {
	final ActionView view;
	private ActionSpinnerHolder parentHolder;
	private ActionSpinnerHolder childHolder;
	private int pos;

	/** Asks the server on a thread of its own; the dependent spinner is refilled on the UI thread. */
	@Override
	public final void onItemSelected(
			AdapterView parent, View v,
			int pos, long id) {
		this.pos = pos;
		new Thread(this).start();
	}

	@Override
	public final void run() {
		// Copied once, so the request and the posted fill carry the position this worker started
		// with.
		int pos = this.pos;
		try {
			BaseActivity activity = ActionView.getActivity(view);
			int zid = ActionView.getAction(view).zid;
			int actionId = ActionView.getAction(view).actionId;
			// The catalog id comes from the holder that will be refilled, while the value comes
			// from the selected spinner's items at pos.
			String catalogId = this.parentHolder.action.catalogId;
			String catalogValue = ((CatalogItem) this.childHolder.items
					.get(pos)).value;
			String sourceId = ActionView.getAction(view).sourceId;
			String extra = ActionView.getAction(view).actionParam;
			ActionItem action = ActionView.getAction(view);
			String url = AppConfig.getBaseUrl(activity, action.domain)
					+ "/action/Catalog." + AppConfig.EXTENSION
					+ "?ActionID=" + actionId
					+ "&ZID=" + zid
					+ "&CataLogID=" + catalogId
					+ AppConfig.getCommonParams(activity);
			// Optional parameters are added only when present. extra is appended as it is, with no
			// separator added here.
			if (sourceId != null) { url += "&SourceID=" + sourceId; }
			if (catalogValue != null) { url += "&CataValue=" + catalogValue; }
			if (extra != null) { url += extra; }
			ActionResponse response = new ActionResponse(HttpClient.request(
					activity, url, action.cacheTime,
					action.cacheTime >= 0, false));
			if (response.status.success) {
				this.view.handler.post(new CatalogFillRunnable(this, response, pos));
			} else {
				String message = response.status.message;
				this.view.handler.post(new ShowToastRunnable(this,
						message));
			}
		} catch (Exception e) {
			this.view.handler.post(new ShowErrorToastRunnable(
					this, e));
		}
	}

	/**
	 * Refills the dependent spinner with the catalog entries returned for the value at pos, unless
	 * another value has been chosen since.
	 */
	final void fill(ActionResponse response, int pos) {
		// Example: choosing entry 2 and then entry 5 starts two workers. If the answer for 2
		// arrives last, its pos 2 no longer equals 5, and it is ignored.
		if (this.parentHolder.view instanceof Spinner && pos == this.pos) {
			Spinner spinner = (Spinner) this.parentHolder.view;
			int length = response.items.size();
			ArrayList items = this.parentHolder.items;
			// The holder's list is refilled in place, in the same order as the labels, so item and
			// spinner positions stay aligned.
			items.clear();
			ArrayList labels = new ArrayList();
			for (int count = 0; count < length; ++count) {
				items.add(response.items.get(count));
				labels.add(((CatalogItem) (response.items.get(count))).name);
			}
			ArrayAdapter adapter = new ArrayAdapter(
					ActionView.getActivity(view), R.layout.spinner_item,
					labels.toArray(new String[0]));
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
		}
	}

	@Override
	public final void onNothingSelected(
			AdapterView parent) {
	}

	public CatalogSpinnerListener(
			ActionView view,
			ActionSpinnerHolder parentHolder,
			ActionSpinnerHolder childHolder) {
		this.view = view;
		this.parentHolder = parentHolder;
		this.childHolder = childHolder;
	}
}
