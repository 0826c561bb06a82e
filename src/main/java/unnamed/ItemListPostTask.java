package unnamed;

/**
 * Runs on the UI thread after ItemListLoadTask: closes the progress dialog, then shows the list,
 * or the refusal or error in a dialog.
 */
final class ItemListPostTask implements Runnable {
    private ItemListLoadTask task;
    private ContentListResult page;
    private String message;

    ItemListPostTask(ItemListLoadTask task, ContentListResult page, String message) {
        this.task = task;
        this.page = page;
        this.message = message;
    }

    @Override
    public final void run() {
        // Dismissed before either outcome, so no path leaves it up.
        task.dialog.dismiss();
        // A null page means an exception, and message then holds its text.
        if (page != null && page.actionData.success) {
            task.activity.showList(task.item, page);
        } else {
            task.activity.showError(message);
        }
    }
}
