/*
 * Turns a DynaPageResult into views. render stops any running auto-scroll threads, clears the
 * children, then adds one view per block in page order. Galleries with more than one item get a
 * scroll thread that is kept in scrollThreads until the next render or detach. Frame rows are
 * built by frameRow, with their height taken from imageHeight. The static getters hand the block
 * and handler classes the host activity's image loader, placeholder bitmap and screen width, so
 * the context must be a BaseActivity.
 */
package cn.raldevex.maimaibao.client1557291.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

import unnamed.AutoScrollTask;
import unnamed.PagedAutoScrollTask;
import unnamed.ContentBlock;
import unnamed.ContentHelper;
import unnamed.DynaPageResult;
import unnamed.FileNames;
import unnamed.FrameImageBlock;
import unnamed.FrameImageBlock2;
import unnamed.GalleryBanner;
import unnamed.GallerySelectionListener;
import unnamed.GridBlock;
import unnamed.ImageLoader;
import unnamed.ItemClickHandler;
import unnamed.FrameLeftClickHandler;
import unnamed.FrameMiddleClickHandler;
import unnamed.FrameRightClickHandler;
import unnamed.ListItemClickHandler;
import unnamed.FramePairLeftClickHandler;
import unnamed.FramePairRightClickHandler;
import unnamed.ListBlock;
import unnamed.ListBlock2;
import unnamed.ModuleConfig;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItem;
import unnamed.PagedGalleryBanner;
import unnamed.SearchBlock;
import unnamed.SearchClickHandler;

/**
 * Draws the blocks of a module page top to bottom, one block view per block kind. It lives in an
 * activity's layout (or ModulePageView's) and takes the images, placeholder and screen width of
 * that BaseActivity.
 */
public class ModulePageLayout extends LinearLayout {
    /**
     * The context the layout was created with, cast once in the constructor; every image load and
     * size here goes through it.
     */
    private BaseActivity activity;

    /**
     * Threads started by startScrolling, interrupted and cleared by stopScrolling.
     */
    private ArrayList<Thread> scrollThreads = new ArrayList<Thread>();

    public static BaseActivity getActivity(ModulePageLayout layout) {
        return layout.activity;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.activity.imageLoader;
    }

    public static Bitmap getPlaceholder(ModulePageLayout layout) {
        return layout.activity.defaultImage;
    }

    public static int getScreenWidth(ModulePageLayout layout) {
        return layout.activity.screenWidth;
    }

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A context that is not a BaseActivity fails here with a ClassCastException.
        this.activity = (BaseActivity) context;
        setOrientation(VERTICAL);
    }

    /** Replaces what is shown with the blocks of the page; unknown kinds are skipped. */
    public final void render(DynaPageResult page) {
        // Old threads are stopped before their banners are removed, so nothing keeps stepping a
        // gallery that is no longer shown.
        stopScrolling();
        removeAllViews();
        Context context = getContext();
        for (DynaPageResult.Block block : page.blocks) {
            ArrayList items = block.items;
            ModuleConfig config = block.config;
            switch (block.kind) {
                case DynaPageResult.Block.CONTENT:
                    // The layout is named by the server; one the app does not hold is skipped.
                    if (FileNames.getLayoutId(context, block.layout) != 0) {
                        addView(new ContentBlock(this, context, block.layout));
                    }
                    break;
                case DynaPageResult.Block.FRAME_IMAGE:
                case DynaPageResult.Block.FRAME_IMAGE2:
                    addView(frameRow(block));
                    break;
                case DynaPageResult.Block.GALLERY: {
                    GalleryBanner banner = new GalleryBanner(this, context);
                    // The adapter's third argument picks its cell style: 2 for both galleries, 0
                    // for the grid, 1 for LIST and 3 for LIST2.
                    banner.gallery.setAdapter(new ModuleGridAdapter(this, context, items, 2, config));
                    banner.gallery.setOnItemClickListener(new ItemClickHandler(this, items));
                    addView(banner);
                    // With one item there is nothing to scroll to, so no thread is started.
                    if (items.size() > 1) {
                        startScrolling(new AutoScrollTask(this, banner, items, config));
                    }
                    break;
                }
                case DynaPageResult.Block.PAGED_GALLERY: {
                    PagedGalleryBanner banner = new PagedGalleryBanner(this, context);
                    // One dot per item, matching the gallery's page count.
                    banner.pointView.setPageCount(items.size());
                    banner.gallery.setAdapter(new ModuleGridAdapter(this, context, items, 2, config));
                    banner.gallery.setOnItemClickListener(new ListItemClickHandler(this, items));
                    banner.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, banner));
                    addView(banner);
                    if (items.size() > 1) {
                        startScrolling(new PagedAutoScrollTask(this, banner, items));
                    }
                    break;
                }
                case DynaPageResult.Block.GRID: {
                    GridBlock grid = new GridBlock(this, context);
                    // A column count of 0 or less becomes 1; for example, 0 gives a single column.
                    grid.gridView.setNumColumns(Math.max(config.columnCount, 1));
                    grid.gridView.setAdapter(new ModuleGridAdapter(this, context, items, 0, config));
                    grid.gridView.setOnItemClickListener(new ItemClickHandler(this, items));
                    addView(grid);
                    break;
                }
                case DynaPageResult.Block.LIST: {
                    ListBlock list = new ListBlock(this, context);
                    list.listView.setAdapter(new ModuleGridAdapter(this, context, items, 1, config));
                    list.listView.setOnItemClickListener(new ListItemClickHandler(this, items));
                    addView(list);
                    break;
                }
                case DynaPageResult.Block.LIST2: {
                    // Like LIST, but the titles are laid out once when a row is made.
                    ListBlock2 list = new ListBlock2(this, context);
                    list.listView.setAdapter(new ModuleGridAdapter(this, context, items, 3, config));
                    list.listView.setOnItemClickListener(new ListItemClickHandler(this, items));
                    addView(list);
                    break;
                }
                case DynaPageResult.Block.SEARCH: {
                    SearchBlock search = new SearchBlock(this, context);
                    search.hintText.setText(R.string.search_button);
                    search.hintText.setOnClickListener(new SearchClickHandler(this, search, config));
                    addView(search);
                    break;
                }
            }
        }
    }

    /**
     * A row of framed images, one slot per item: up to three (FRAME_IMAGE) or two (FRAME_IMAGE2)
     * side by side, sized by the block's image ratio; each slot has its own click handler.
     */
    private LinearLayout frameRow(DynaPageResult.Block block) {
        // FRAME_IMAGE gives up to three slots; FRAME_IMAGE2 gives up to two.
        boolean three = block.kind == DynaPageResult.Block.FRAME_IMAGE;
        // Items past the slot limit are ignored; for example, five items in a FRAME_IMAGE block
        // give 3 slots.
        int slots = Math.min(block.items.size(), three ? 3 : 2);
        LinearLayout row = new LinearLayout(getContext());
        // For example, screen width 720 with 3 slots gives 240 per slot. With no items the width
        // is 0, and the loop below does not run.
        int width = slots > 0 ? this.activity.screenWidth / slots : 0;
        int height = imageHeight(width, block.config.imageRatio);
        for (int i = 0; i < slots; i++) {
            ModuleItem item = block.items.get(i);
            FrameImageView image;
            LinearLayout slot;
            if (three) {
                FrameImageBlock frame = new FrameImageBlock(this, getContext());
                image = frame.frameImage;
                slot = frame;
                // The handler class is chosen by position: the first, middle and last slots each
                // get their own.
                image.setOnClickListener(i == 0 ? new FrameLeftClickHandler(this, item) : i == 1 ? new FrameMiddleClickHandler(this, item) : new FrameRightClickHandler(this, item));
            } else {
                FrameImageBlock2 frame = new FrameImageBlock2(this, getContext());
                image = frame.frameImage;
                slot = frame;
                image.setOnClickListener(i == 0 ? new FramePairLeftClickHandler(this, item) : new FramePairRightClickHandler(this, item));
            }
            // The image gets a fixed pixel size, the same one requested from the loader below.
            image.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            String imageUrl = ModuleGridAdapter.imageUrlOf(item);
            // For an item whose image url is empty, no load is requested.
            if (!imageUrl.equals("")) {
                // The url is built with the slot's width and height, so the request matches the
                // slot's pixel size.
                this.activity.imageLoader.loadImage(this.activity, ContentHelper.buildResizedImageUrl(this.activity, imageUrl, width, height), image, this.activity.defaultImage, 0, 0, null, 0);
            }
            // Width 0 with weight 1 makes the slots share the row equally.
            row.addView(slot, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Image height for a width, by imageRatio as ModuleGridAdapter sizes its cells. */
    private static int imageHeight(int width, int ratio) {
        // Integer arithmetic truncates. For example, with width 240: ratios 0 and 5 give 148
        // (240000/1618), 1 gives 240, 3 gives 120, 4 gives 135, 6 gives 40, 7 gives 80, and any
        // other ratio, 2 included, gives 180.
        switch (ratio) {
            case 0:
            case 5:
                return width * 1000 / 1618;
            case 1:
                return width;
            case 3:
                return width / 2;
            case 4:
                return width * 9 / 16;
            case 6:
                return width / 6;
            case 7:
                return width / 3;
            default:
                return width * 3 / 4;
        }
    }

    /**
     * Runs a banner's auto-scroll on its own thread (MyGallery posts each step to the UI thread)
     * until the page is drawn again or leaves the window; a daemon thread, so it never keeps the
     * process alive.
     */
    private void startScrolling(Runnable task) {
        // One thread per banner, each running its own task.
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        // Recorded so that stopScrolling can reach the thread later.
        scrollThreads.add(thread);
    }

    private void stopScrolling() {
        for (Thread thread : scrollThreads) {
            // Interrupting only signals the thread; it ends when the task's own code reacts to the
            // interrupt.
            thread.interrupt();
        }
        // Emptied so the next render starts with only its own threads.
        scrollThreads.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the threads; a later render starts fresh ones.
        stopScrolling();
    }
}
