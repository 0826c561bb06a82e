/*
 * Holds the widgets and state of a commodity detail page, which helper tasks reach through static
 * getters and setters. bind looks up every child view, builds a spinner progress dialog, and then
 * hands the result's commodity to showDetail. showDetail stores the detail and posts a
 * CommodityDetailUpdater on the view's handler, so the widgets are filled on that handler's thread
 * after the post. showItemDialog turns a failed status into a list of options and posts a task
 * that shows the list. loadTask is built together with the view, but this class never starts it
 * itself.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailUpdater;
import unnamed.CommodityLoadTask;
import unnamed.ContentShowResult;
import unnamed.DialogOptionListener;
import unnamed.DialogShowTask;

/**
 * The commodity page: pictures, prices, promo and bargain buttons, coupon, gift and related
 * items, filled by CommodityDetailUpdater from the page's CommodityDetail; its load task fetches
 * the page again.
 */
public class CommodityDetailPageView extends LinearLayout {
    /**
     * Set in bind and read by helpers through getActivity; it stays null until bind runs.
     */
    private BaseActivity activity;
    private ActionItem item;
    /**
     * Replaced on each showDetail. getPromoAction and getShareAction read through it, so they need
     * a detail to have been shown first.
     */
    private CommodityDetail detail;
    /**
     * Handler() ties to the looper of the thread that constructs the view; runnables posted from
     * any thread run there.
     */
    private Handler handler = new Handler();
    /**
     * Built in bind with the hint_loading message; cancelable by back and by a touch outside. It
     * is exposed through getDialog.
     */
    private ProgressDialog dialog;
    /**
     * Created once, with this view, when the view is constructed; the same Runnable is returned on
     * every getLoadTask call.
     */
    private Runnable loadTask = new CommodityLoadTask(this);
    /**
     * topBar, picList, relatedItems and the three actions below are written only through the
     * static setters, so each stays null until its setter is called.
     */
    private ContentShowResult topBar;
    private String[] picList;
    private ArrayList relatedItems;
    private ActionItem couponAction, bargainAction, giftAction;
    private ImageView mainImage, giftImage, giftIcon, shareButton;
    private TextView titleView, subtitleView, priceView, originalPriceView, discountView, salesView, remarkView,
            promoButtonText, bargainButtonText, couponTitleView, couponDescriptionView, couponNoteView, giftTitleView;
    private View promoButton, bargainButton, couponLayout, giftLayout, giftEntry, relatedLayout;
    private AdapterView relatedList;

    public CommodityDetailPageView(Context context) {
        super(context);
        inflate(context, R.layout.commodity_detail, this);
    }

    /**
     * The findViewById lookups rely on the layout that the constructor inflated. showDetail comes
     * last so that every widget field is set before the posted updater can use them.
     */
    public final void bind(BaseActivity activity, ActionItem item, ContentShowResult result) {
        this.activity = activity;
        this.item = item;
        mainImage = (ImageView) findViewById(R.id.detail_main_image);
        shareButton = (ImageView) findViewById(R.id.detail_share);
        titleView = (TextView) findViewById(R.id.detail_title);
        subtitleView = (TextView) findViewById(R.id.detail_subtitle);
        priceView = (TextView) findViewById(R.id.detail_price);
        originalPriceView = (TextView) findViewById(R.id.detail_original_price);
        discountView = (TextView) findViewById(R.id.detail_discount);
        salesView = (TextView) findViewById(R.id.detail_sales);
        remarkView = (TextView) findViewById(R.id.detail_remark);
        promoButton = findViewById(R.id.detail_promo_button);
        promoButtonText = (TextView) findViewById(R.id.detail_promo_text);
        bargainButton = findViewById(R.id.detail_bargain_button);
        bargainButtonText = (TextView) findViewById(R.id.detail_bargain_text);
        couponLayout = findViewById(R.id.detail_coupon_layout);
        couponTitleView = (TextView) findViewById(R.id.detail_coupon_title);
        couponDescriptionView = (TextView) findViewById(R.id.detail_coupon_description);
        couponNoteView = (TextView) findViewById(R.id.detail_coupon_note);
        giftLayout = findViewById(R.id.detail_gift_layout);
        giftEntry = findViewById(R.id.detail_gift_entry);
        giftImage = (ImageView) findViewById(R.id.detail_gift_image);
        giftIcon = (ImageView) findViewById(R.id.detail_gift_icon);
        giftTitleView = (TextView) findViewById(R.id.detail_gift_title);
        relatedLayout = findViewById(R.id.detail_related_layout);
        relatedList = (AdapterView) findViewById(R.id.detail_related_list);
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(activity.getString(R.string.hint_loading));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Only result.commodity is used; the rest of the result is not kept.
        showDetail(this, result.commodity);
    }

    /** Shows a detail (may be called off the UI thread). */
    public static void showDetail(CommodityDetailPageView view, CommodityDetail detail) {
        // The detail is stored before the post, so getters see the new detail even before the
        // updater has run.
        view.detail = detail;
        // The updater receives the view, the detail and the activity; the activity is null if bind
        // has not run.
        view.handler.post(new CommodityDetailUpdater(view, detail, view.activity));
    }

    /**
     * Status dialog of a failed load (may be called off the UI thread): the status actions, then
     * a "load again" row unless noRefresh, then cancel.
     */
    public final void showItemDialog(Context context, ActionCallback status) {
        // Extra rows are one for cancel plus one for refresh unless noRefresh is set. With 3
        // actions and noRefresh false there are 5 rows: indexes 0 to 2 hold the actions, 3 holds
        // refresh and 4 holds cancel. With noRefresh true there are 4 rows, and cancel sits at 3.
        CharSequence[] rows = new CharSequence[status.actions.size() + (status.noRefresh ? 1 : 2)];
        for (int i = 0; i < status.actions.size(); i++) {
            rows[i] = status.actions.get(i).title;
        }
        // The second-to-last slot belongs to refresh only when noRefresh is false. Otherwise that
        // slot holds the last action or, with no actions, cancel.
        if (!status.noRefresh) {
            rows[rows.length - 2] = context.getString(R.string.desc_refresh);
        }
        // Cancel is always the last row, whatever the other rows hold.
        rows[rows.length - 1] = context.getString(R.string.action_cancel);
        // The title falls back to status.title when message is empty. The builder is made on the
        // calling thread, but the dialog is shown through the posted DialogShowTask, and the click
        // listener gets the same rows array so it can work with the row positions.
        handler.post(new DialogShowTask(new AlertDialog.Builder(context).setIcon(R.drawable.app_icon)
                .setTitle(status.message.equals("") ? status.title : status.message)
                .setItems(rows, new DialogOptionListener(this, status, context, rows))));
    }

    public static BaseActivity getActivity(CommodityDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getItem(CommodityDetailPageView view) {
        return view.item;
    }

    public static Runnable getLoadTask(CommodityDetailPageView view) {
        return view.loadTask;
    }

    public static ProgressDialog getDialog(CommodityDetailPageView view) {
        return view.dialog;
    }

    public static ContentShowResult getTopBar(CommodityDetailPageView view) {
        return view.topBar;
    }

    /**
     * Like the other setters here, this returns the value it assigned, as a Java assignment
     * expression does.
     */
    public static ContentShowResult setTopBar(CommodityDetailPageView view, ContentShowResult topBar) {
        return view.topBar = topBar;
    }

    public static String[] getPicList(CommodityDetailPageView view) {
        return view.picList;
    }

    public static String[] setPicList(CommodityDetailPageView view, String[] picList) {
        return view.picList = picList;
    }

    public static ArrayList getRelatedItems(CommodityDetailPageView view) {
        return view.relatedItems;
    }

    public static ArrayList setRelatedItems(CommodityDetailPageView view, ArrayList items) {
        return view.relatedItems = items;
    }

    public static ActionItem getCouponAction(CommodityDetailPageView view) {
        return view.couponAction;
    }

    public static ActionItem setCouponAction(CommodityDetailPageView view, ActionItem action) {
        return view.couponAction = action;
    }

    public static ActionItem getBargainAction(CommodityDetailPageView view) {
        return view.bargainAction;
    }

    public static ActionItem setBargainAction(CommodityDetailPageView view, ActionItem action) {
        return view.bargainAction = action;
    }

    public static ActionItem getGiftAction(CommodityDetailPageView view) {
        return view.giftAction;
    }

    public static ActionItem setGiftAction(CommodityDetailPageView view, ActionItem action) {
        return view.giftAction = action;
    }

    /**
     * Reads the action from the current detail's info rather than from a field of its own, so it
     * follows each new showDetail.
     */
    public static ActionItem getPromoAction(CommodityDetailPageView view) {
        return view.detail.info.promoAction;
    }

    public static ActionItem getShareAction(CommodityDetailPageView view) {
        return view.detail.info.shareAction;
    }

    public static ImageView getMainImage(CommodityDetailPageView view) {
        return view.mainImage;
    }

    public static ImageView getGiftImage(CommodityDetailPageView view) {
        return view.giftImage;
    }

    public static ImageView getGiftIcon(CommodityDetailPageView view) {
        return view.giftIcon;
    }

    public static ImageView getShareButton(CommodityDetailPageView view) {
        return view.shareButton;
    }

    public static TextView getTitleView(CommodityDetailPageView view) {
        return view.titleView;
    }

    public static TextView getSubtitleView(CommodityDetailPageView view) {
        return view.subtitleView;
    }

    public static TextView getPriceView(CommodityDetailPageView view) {
        return view.priceView;
    }

    public static TextView getOriginalPriceView(CommodityDetailPageView view) {
        return view.originalPriceView;
    }

    public static TextView getDiscountView(CommodityDetailPageView view) {
        return view.discountView;
    }

    public static TextView getSalesView(CommodityDetailPageView view) {
        return view.salesView;
    }

    public static TextView getRemarkView(CommodityDetailPageView view) {
        return view.remarkView;
    }

    public static TextView getPromoButtonText(CommodityDetailPageView view) {
        return view.promoButtonText;
    }

    public static TextView getBargainButtonText(CommodityDetailPageView view) {
        return view.bargainButtonText;
    }

    public static TextView getCouponTitleView(CommodityDetailPageView view) {
        return view.couponTitleView;
    }

    public static TextView getCouponDescriptionView(CommodityDetailPageView view) {
        return view.couponDescriptionView;
    }

    public static TextView getCouponNoteView(CommodityDetailPageView view) {
        return view.couponNoteView;
    }

    public static TextView getGiftTitleView(CommodityDetailPageView view) {
        return view.giftTitleView;
    }

    public static View getPromoButton(CommodityDetailPageView view) {
        return view.promoButton;
    }

    public static View getBargainButton(CommodityDetailPageView view) {
        return view.bargainButton;
    }

    public static View getCouponLayout(CommodityDetailPageView view) {
        return view.couponLayout;
    }

    public static View getGiftLayout(CommodityDetailPageView view) {
        return view.giftLayout;
    }

    public static View getGiftEntry(CommodityDetailPageView view) {
        return view.giftEntry;
    }

    public static View getRelatedLayout(CommodityDetailPageView view) {
        return view.relatedLayout;
    }

    public static AdapterView getRelatedList(CommodityDetailPageView view) {
        return view.relatedList;
    }
}
