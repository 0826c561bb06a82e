package unnamed;

/**
 * Hands a catalog answer, fetched off the UI thread, to its listener on the UI thread.
 */
final class CatalogFillRunnable implements Runnable {
	private CatalogSpinnerListener listener;
	private ActionResponse response;
	private int pos;

	CatalogFillRunnable(CatalogSpinnerListener listener, ActionResponse response, int pos) {
		this.listener = listener;
		this.response = response;
		this.pos = pos;
	}

	@Override
	public final void run() {
		// pos is handed back exactly as captured when the answer was requested.
		this.listener.fill(this.response, this.pos);
	}
}
