package unnamed;

import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;
import cn.raldevex.maimaibao.client1557291.view.PersonDetailPageView;

/**
 * Fetches the person page again off the UI thread and has renderer draw it; a refused page or an
 * error shows its message in a toast. The page's progress dialog closes either way.
 */
public final class PersonLoadTask implements Runnable {
    private PersonDetailPageView view;
    private ModulePageLayout renderer;

    public PersonLoadTask(PersonDetailPageView view, ModulePageLayout renderer) {
        this.view = view;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        BaseActivity activity = PersonDetailPageView.getActivity(view);
        ActionItem item = PersonDetailPageView.getItem(view);
        try {
            ContentShowResult page = ContentHelper.fetchContentShowDefault(activity, item.zid, item.actionId,
                    "", item.actionParam, 1, 0, "", "", 200, item, true);
            // A refused page keeps the data already shown and only shows the server's message.
            if (page.callback.success) {
                PersonDetailPageView.setData(view, page.modulePage);
                // This runs off the UI thread, so both drawing and toasts are posted to renderer.
                renderer.post(new PersonRefreshCallback(view));
            } else {
                renderer.post(new ToastRunnable(activity, page.callback.message, Toast.LENGTH_LONG));
            }
        } catch (Exception e) {
            renderer.post(new ToastRunnable(activity, e.getMessage(), Toast.LENGTH_LONG));
        }
        // Reached after a success, a refusal or a caught exception, so the progress dialog closes
        // in each case.
        PersonDetailPageView.getDialog(view).dismiss();
    }
}
