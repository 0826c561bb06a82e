/*
 * Fetches one page of the grid view's category on a worker thread and stores it as the view's page
 * params. A good page goes straight to reapplyPageSettings, while a refused page is posted to the
 * UI handler. A thrown fetch closes the loading dialog and posts an error with retry.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CListGridImgTxtView;

/**
 * Worker-thread load of one page of the image-and-text grid; the result is applied on the UI
 * thread by ImgTxtPostLoadTask (through reapplyPageSettings when the page is good).
 */
public final class ImgTxtLoadTask implements Runnable {
    private CListGridImgTxtView gridView;

    public ImgTxtLoadTask(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void run() {
        // Set before the fetch so the flag covers the whole request; the error path clears it
        // here, and ImgTxtPostLoadTask clears it at its end.
        CListGridImgTxtView.setLoading(gridView, true);
        try {
            CListGridImgTxtView.setPageParams(gridView, ContentHelper.fetchContentList(CListGridImgTxtView.getActivity(gridView), CListGridImgTxtView.getCategory(gridView), "", CListGridImgTxtView.getPageIndex(gridView), 0, CListGridImgTxtView.isRefreshing(gridView)));
            // Reached only after a fetch that did not throw, so a failed request keeps the refresh
            // flag for its retry.
            CListGridImgTxtView.clearRefreshing(gridView, false);
            if (CListGridImgTxtView.getPageParams(gridView).actionData.success) {
                CListGridImgTxtView.reapplyPageSettings(gridView);
            } else {
                CListGridImgTxtView.getUiHandler(gridView).post(new ImgTxtPostLoadTask(gridView));
            }
        } catch (Exception e) {
            CListGridImgTxtView.getLoadingDialog(gridView).dismiss();
            CListGridImgTxtView.setLoading(gridView, false);
            // Retry runs the view's own load task again and shows this same loading dialog.
            CListGridImgTxtView.getUiHandler(gridView).post(new LoadErrorPoster(CListGridImgTxtView.getActivity(gridView), e, CListGridImgTxtView.getLoadTask(gridView), CListGridImgTxtView.getLoadingDialog(gridView)));
        }
    }
}
