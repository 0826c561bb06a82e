/*
 * Drives a stepped animation. doInBackground splits a signed distance into fixed-size steps and
 * publishes one update per step. Each update, on the UI thread, passes BaseActivity.animateStep
 * the amount to move, with the last step trimmed so the moves add up to the distance. The
 * activity's animating flag is set before the task starts and cleared when it finishes.
 */
package unnamed;

import android.os.AsyncTask;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public final class PriorityProgressTask extends AsyncTask<Integer, Integer, Object> {

	private BaseActivity activity;

	public PriorityProgressTask(BaseActivity parent) {
		this.activity = parent;
	}

	// values: total distance, step size (signed); publishes one progress per step
	@Override
	protected final Object doInBackground(Integer[] values) {
		// Steps round up: distance 10 with step -3 gives 10 / 3 = 3, plus one for the remainder,
		// so 4 steps. A zero step makes this division throw ArithmeticException.
		int steps = values[0]
				/ Math.abs(values[1]);
		if (values[0]
				% Math.abs(values[1]) != 0)
			++steps;
		// Each update carries the distance, the signed step and the 1-based step number.
		for (int step = 0; step < steps; ++step)
			publishProgress(new Integer[] {
					values[0],
					values[1], step + 1 });
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute(result);
	}

	@Override
	protected final void onProgressUpdate(Integer[] values) {
		// Distance already covered after this step, ignoring the sign.
		int done = Math.abs(values[1])
				* values[2];
		int remaining = values[0] - done;
		int progress;
		// For 10 and -3 the updates give -3, -3 and -3, then with 12 done and -2 remaining, -(3 -
		// 2) = -1, totalling -10.
		if (values[1] < 0) {
			if (remaining > 0)
				progress = values[1];
			else
				progress = -(Math
						.abs(values[1]) - Math
						.abs(remaining));
		} else {
			if (remaining > 0)
				progress = values[1];
			else
				progress = Math.abs(values[1])
						- Math.abs(remaining);
		}
		BaseActivity.animateStep(activity, progress);
	}

	@Override
	protected final void onPreExecute() {
		BaseActivity.setAnimating(activity, true);
		// Sets the priority of the calling thread, which for onPreExecute is the UI thread.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}

}
