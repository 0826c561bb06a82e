/*
 * Builds an action form from a server-described page, collects what the user enters, and submits
 * it. bind either shows a page it was given or starts the loader on a background thread; in both
 * cases onPageLoaded posts this view to the handler, and run registers an ActionRequestRunner and
 * runs ActionButtonsLoader. Rows are added through the static addItemView and addPageContent, and
 * each field's input is stored in the inputs map, keyed by its ImageItem. performAction reads
 * those inputs back through valueOf, stops at the first empty required field, and hands name/value
 * pairs to ActionLauncher. Camera and file-picker results come back in handleActivityResult and
 * are kept as photoUri and fileUri; the static accessors expose the private state to the companion
 * classes.
 */
package cn.raldevex.maimaibao.client1557291.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.raldevex.maimaibao.client1557291.BaseActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionButtonsLoader;
import unnamed.ActionCallback;
import unnamed.CommentSendClickListener;
import unnamed.ActionDataLoader;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemView;
import unnamed.ActionLauncher;
import unnamed.ActionRequestRunner;
import unnamed.ActionSpinnerHolder;
import unnamed.ActivityResultHandler;
import unnamed.CameraClickListener;
import unnamed.CatalogItem;
import unnamed.CatalogSpinnerListener;
import unnamed.CheckableItemView;
import unnamed.ChoiceDialogListener;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.CommentInputView;
import unnamed.FileChooserClickListener;
import unnamed.ImageClickListener;
import unnamed.ImageItem;
import unnamed.NoOpTextEditorListener;
import unnamed.NoOpPasswordEditorListener;
import unnamed.NoOpCommentEditorListener;
import unnamed.StringPair;
import unnamed.TextLimitWatcher;

/**
 * The form of an action page (ActionGroup from /action/Show): one row per field, the page's action
 * buttons, or a comment box when layoutType is not 0. Submitting posts the field values (photo and
 * file as "file://" paths) through ActionLauncher. Its companions reach its state through the
 * static accessors.
 */
public class ActionView extends LinearLayout implements View.OnClickListener, Runnable {
    /**
     * Created with the view, so it is bound to the Looper of the constructing thread; onPageLoaded
     * posts through it so that run executes on that thread rather than on the loader's thread.
     */
    public Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem action;
    private ActionGroup page;
    private LinearLayout container;
    private ProgressDialog progressDialog;
    /**
     * Built during field initialisation with this view as its argument; bind starts it on a new
     * Thread whenever no page is supplied.
     */
    private Runnable loader = new ActionDataLoader(this);
    private boolean loaded;
    /**
     * These four fields are read and written only through the static accessors;
     * handleActivityResult uses its own arguments and does not touch them.
     */
    private boolean resultPending;
    private int requestCode;
    private int resultCode;
    private Intent resultData;
    /**
     * Both stay null until a file is picked or a photo is taken; while null, valueOf sends "" for
     * the matching field, and setFileUri/setPhotoUri can set them back.
     */
    private Uri fileUri;
    private Uri photoUri;
    /**
     * Set only when a FILE row is built; handleActivityResult for request code 3 dereferences all
     * three, so that result needs a FILE row to exist.
     */
    private View fileChooserView;
    private View fileInfoView;
    private TextView fileNameView;
    /**
     * Each PHOTO row replaces this holder, so with several PHOTO fields only the last one's
     * preview is updated.
     */
    private PhotoHolder photoHolder;
    /** The input of each built field: an EditText, CheckBox, ActionSpinnerHolder or attach row. */
    private HashMap<ImageItem, Object> inputs = new HashMap<ImageItem, Object>();

    /** The photo preview of a PHOTO field, hidden until a photo is taken. */
    public static final class PhotoHolder {
        public ImageView photoImage;
        public View photoLayout;
    }

    public ActionView(Context context) {
        super(context);
        // Inflates the layout into this view itself; action_container is the parent that the
        // caller passes to addItemView.
        inflate(context, R.layout.action_view, this);
        this.container = (LinearLayout) findViewById(R.id.action_container);
    }

    /**
     * Shows the page when it is given (the "ApiFormShowList" extra), otherwise loads it for the
     * action.
     */
    public final void bind(BaseActivity activity, ActionItem action, ActionGroup page) {
        this.activity = activity;
        this.action = action;
        // The dialog is created on every bind but shown only in the loading branch below.
        this.progressDialog = new ProgressDialog(activity);
        this.progressDialog.setMessage(activity.getString(R.string.loading_wait));
        activity.addResultCallback(new ActivityResultHandler(this));
        if (page != null) {
            this.page = page;
            // Even with a ready page the form is posted rather than built inline, so it appears
            // after bind has returned.
            onPageLoaded(this);
        } else {
            this.progressDialog.show();
            // A new Thread is started on each such call, but all of them run the same loader
            // object.
            new Thread(this.loader).start();
        }
    }

    public static ActionItem getAction(ActionView view) {
        return view.action;
    }

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionGroup getPage(ActionView view) {
        return view.page;
    }

    public static void setPage(ActionView view, ActionGroup page) {
        view.page = page;
    }

    public static Runnable getLoader(ActionView view) {
        return view.loader;
    }

    public static ProgressDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    public static LinearLayout getContainer(ActionView view) {
        return view.container;
    }

    public static boolean isLoaded(ActionView view) {
        return view.loaded;
    }

    public static void setLoaded(ActionView view, boolean loaded) {
        view.loaded = loaded;
    }

    public static boolean isResultPending(ActionView view) {
        return view.resultPending;
    }

    public static void setResultPending(ActionView view, boolean pending) {
        view.resultPending = pending;
    }

    public static int getRequestCode(ActionView view) {
        return view.requestCode;
    }

    public static void setRequestCode(ActionView view, int requestCode) {
        view.requestCode = requestCode;
    }

    public static int getResultCode(ActionView view) {
        return view.resultCode;
    }

    public static void setResultCode(ActionView view, int resultCode) {
        view.resultCode = resultCode;
    }

    public static Intent getResultData(ActionView view) {
        return view.resultData;
    }

    public static void setResultData(ActionView view, Intent data) {
        view.resultData = data;
    }

    public static void setFileUri(ActionView view, Uri uri) {
        view.fileUri = uri;
    }

    public static View getFileChooserView(ActionView view) {
        return view.fileChooserView;
    }

    public static View getFileInfoView(ActionView view) {
        return view.fileInfoView;
    }

    public static void setPhotoUri(ActionView view, Uri uri) {
        view.photoUri = uri;
    }

    public static PhotoHolder getPhotoHolder(ActionView view) {
        return view.photoHolder;
    }

    /** Shows the page on the UI thread (the loader calls this from its thread). */
    public static void onPageLoaded(ActionView view) {
        // The view is posted as its own Runnable, so run() builds the form on the handler's
        // thread.
        view.handler.post(view);
    }

    /** Shows the loaded page: its title again whenever the activity comes back, and its form. */
    @Override
    public void run() {
        this.activity.addListener(new ActionRequestRunner(this, this.page));
        new ActionButtonsLoader(this).run();
    }

    /** Chains the CATALOG fields: choosing a value in one asks the server for the next one's values. */
    public static void onItemsAdded(ActionView view) {
        // previous holds the spinner holder of the field just before, or null when that field is
        // not a built CATALOG.
        ActionSpinnerHolder previous = null;
        for (ImageItem item : view.page.items) {
            Object input = view.inputs.get(item);
            // Example: fields CATALOG A, CATALOG B, TEXT, CATALOG C. B is chained to A; TEXT
            // resets previous to null, so C is not chained. A CATALOG with no stored input also
            // yields null and breaks the chain.
            ActionSpinnerHolder holder = item.type == ImageItem.CATALOG ? (ActionSpinnerHolder) input : null;
            if (previous != null && holder != null) {
                ((Spinner) previous.view).setOnItemSelectedListener(new CatalogSpinnerListener(view, holder, previous));
            }
            previous = holder;
        }
    }

    /** Adds the row of one field to the form; index is its place among the page's fields. */
    public static void addItemView(ActionView view, LinearLayout container, ImageItem item, int index) {
        BaseActivity activity = view.activity;
        // title must not be null here. These four types show their title themselves (as checkbox
        // text, button text or comment hint) or not at all, so they get no separate label.
        if (item.title.length() > 0 && item.type != ImageItem.HIDDEN && item.type != ImageItem.CHECKBOX
                && item.type != ImageItem.ACTION && item.type != ImageItem.COMMENT) {
            TextView label = new TextView(activity);
            label.setText(item.title);
            container.addView(label);
        }
        switch (item.type) {
        case ImageItem.HIDDEN:
            break;
        case ImageItem.LABEL:
            TextView text = new TextView(activity);
            text.setText(item.value);
            container.addView(text);
            break;
        case ImageItem.CHECKBOX:
            CheckableItemView checkable = new CheckableItemView(view, activity);
            checkable.checkBox.setText(item.title);
            // Checked only when value is exactly "1"; any other value, including null, leaves it
            // unchecked.
            checkable.checkBox.setChecked("1".equals(item.value));
            view.inputs.put(item, checkable.checkBox);
            container.addView(checkable);
            break;
        case ImageItem.SPINNER:
        case ImageItem.CATALOG:
            Spinner spinner = new Spinner(activity);
            ActionSpinnerHolder holder = new ActionSpinnerHolder(item, spinner, item.type);
            // A copy of the options is kept in the holder so that valueOf can map the selected
            // position back to its option value.
            holder.items = new ArrayList(item.options);
            String[] labels = new String[item.options.size()];
            // Defaults to the first entry. When several options match item.value the last one
            // wins: with option values a, b, b and value b, selected becomes 2. Each option value
            // must be non-null for the equals call.
            int selected = 0;
            for (int count = 0; count < labels.length; ++count) {
                labels[count] = item.options.get(count).name;
                if (item.options.get(count).value.equals(item.value)) {
                    selected = count;
                }
            }
            // The same row layout serves both the closed spinner and its dropdown.
            ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_item, labels);
            adapter.setDropDownViewResource(R.layout.spinner_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(selected);
            view.inputs.put(item, holder);
            container.addView(spinner);
            break;
        case ImageItem.PHOTO:
        case ImageItem.FILE:
            // Inflated without a parent and attached to the container below, after its listeners
            // are set.
            View attach = inflate(activity, R.layout.action_attach_item, null);
            Button button = (Button) attach.findViewById(R.id.attach_button);
            View info = attach.findViewById(R.id.attach_info);
            if (item.type == ImageItem.PHOTO) {
                button.setText(R.string.action_take_photo);
                button.setOnClickListener(new CameraClickListener(view));
                view.photoHolder = new PhotoHolder();
                view.photoHolder.photoImage = (ImageView) attach.findViewById(R.id.attach_image);
                view.photoHolder.photoLayout = info;
                attach.findViewById(R.id.attach_clear).setOnClickListener(new ClearPhotoClickListener(view));
            } else {
                button.setText(R.string.action_choose_file);
                button.setOnClickListener(new FileChooserClickListener(view));
                view.fileChooserView = button;
                view.fileInfoView = info;
                view.fileNameView = (TextView) attach.findViewById(R.id.attach_name);
                attach.findViewById(R.id.attach_clear).setOnClickListener(new ClearImageClickListener(view));
            }
            // For PHOTO and FILE, valueOf only checks that this entry exists; the value it sends
            // comes from photoUri or fileUri.
            view.inputs.put(item, attach);
            container.addView(attach);
            break;
        case ImageItem.IMAGE:
        case ImageItem.ACTION:
            ActionItemView row = new ActionItemView(view, activity);
            // imageUrl must not be null; when it is empty, the image panel is hidden instead of
            // loading an image.
            if (item.imageUrl.length() > 0) {
                activity.imageLoader.loadImage(activity, item.imageUrl, row.image, activity.defaultImage, 0, 0, null, 0);
                if (item.type == ImageItem.IMAGE) {
                    row.image.setOnClickListener(new ImageClickListener(view, item));
                }
            } else {
                row.leftPanel.setVisibility(View.GONE);
            }
            if (item.type == ImageItem.ACTION) {
                row.button.setText(item.title);
                // The tag carries the field so that onClick can recover its action; this view
                // itself is the listener.
                row.button.setTag(item);
                row.button.setOnClickListener(view);
            } else {
                row.rightPanel.setVisibility(View.GONE);
            }
            container.addView(row);
            break;
        case ImageItem.COMMENT:
            addComment(view, container, item);
            break;
        default:
            // Every type not listed above, including PASSWORD, gets a plain EditText.
            EditText edit = new EditText(activity);
            edit.setText(item.value);
            if (item.type == ImageItem.PASSWORD) {
                // The class and variation flags are combined so that the text is masked.
                edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edit.setOnEditorActionListener(new NoOpPasswordEditorListener(view));
            } else {
                edit.setSingleLine(true);
                edit.setOnEditorActionListener(new NoOpTextEditorListener(view));
            }
            view.inputs.put(item, edit);
            container.addView(edit);
            break;
        }
    }

    /** The comment layout (layoutType not 0): the page's COMMENT fields, each sending the first action. */
    public static void addPageContent(ActionView view, LinearLayout container, ActionGroup page) {
        // Only COMMENT fields are built in this layout, so valueOf returns null for the others
        // (they are then left out of the submission); HIDDEN fields still send their given value.
        for (ImageItem item : page.items) {
            if (item.type == ImageItem.COMMENT) {
                addComment(view, container, item);
            }
        }
    }

    /** A comment box of at most 140 characters; its send button submits the page's first action. */
    private static void addComment(ActionView view, LinearLayout container, ImageItem item) {
        CommentInputView comment = new CommentInputView(view, view.activity);
        comment.editText.addTextChangedListener(new TextLimitWatcher(view, comment));
        comment.editText.setOnEditorActionListener(new NoOpCommentEditorListener(view));
        comment.editText.setHint(item.title);
        comment.editText.setText(item.value);
        if (item.imageUrl.length() > 0) {
            view.activity.imageLoader.loadImage(view.activity, item.imageUrl, comment.icon, view.activity.defaultImage, 0, 0, null, 0);
        } else {
            comment.icon.setVisibility(View.GONE);
        }
        // With no actions there is nothing to send, so the button is hidden.
        if (view.page.actions.size() > 0) {
            comment.sendButton.setOnClickListener(new CommentSendClickListener(view, view.page));
        } else {
            comment.sendButton.setVisibility(View.GONE);
        }
        // Stored as the EditText, so valueOf reads it through its final EditText branch.
        view.inputs.put(item, comment.editText);
        container.addView(comment);
    }

    /** An ACTION field's button: submits the form with the field's own action. */
    @Override
    public void onClick(View v) {
        // Only ACTION rows register this listener and set the tag, so the cast to ImageItem holds.
        performAction(this, this.activity, ((ImageItem) v.getTag()).action, this.page.items);
    }

    /**
     * Collects the values of the fields (hidden ones as given, photo and file as "file://" paths) and
     * submits them with the action; a required field left empty is named in a toast instead.
     */
    public static void performAction(ActionView view, Context context, ActionItem action, ArrayList items) {
        ArrayList<StringPair> values = new ArrayList<StringPair>();
        // Fields are checked in page order. Example: fields name (required, empty) and phone
        // (filled) give a toast naming "name", and nothing is sent.
        for (Object field : items) {
            ImageItem item = (ImageItem) field;
            String value = view.valueOf(item);
            // A null value counts as empty here, so a required field that was never built also
            // blocks submission.
            if (item.required && (value == null || value.length() == 0)) {
                Toast.makeText(context, context.getString(R.string.action_field_required, item.title),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Null values are left out, while "" is sent for an empty field that is not required.
            if (value != null) {
                values.add(new StringPair(view, item.name, value));
            }
        }
        ActionLauncher.startActionWithOptions(view.activity, action, "", values.toArray(new StringPair[0]), null);
    }

    /** The value a field sends; null for fields that send none or were not built. */
    private String valueOf(ImageItem item) {
        Object input = this.inputs.get(item);
        // HIDDEN comes first because hidden fields never get an input and would otherwise return
        // null below.
        if (item.type == ImageItem.HIDDEN) {
            return item.value;
        } else if (input == null) {
            return null;
        } else if (item.type == ImageItem.PHOTO) {
            return this.photoUri == null ? "" : "file://" + this.photoUri.getPath();
        } else if (item.type == ImageItem.FILE) {
            return this.fileUri == null ? "" : "file://" + this.fileUri.getPath();
        } else if (input instanceof CheckBox) {
            return ((CheckBox) input).isChecked() ? "1" : "0";
        } else if (input instanceof ActionSpinnerHolder) {
            ActionSpinnerHolder holder = (ActionSpinnerHolder) input;
            int position = ((Spinner) holder.view).getSelectedItemPosition();
            // With no options, getSelectedItemPosition returns -1, so "" is sent; any position
            // outside the copied list gives "" as well.
            return position < 0 || position >= holder.items.size() ? "" : ((CatalogItem) holder.items.get(position)).value;
        }
        // Every remaining input is an EditText: text, password and comment fields.
        return ((EditText) input).getText().toString();
    }

    /**
     * Takes the camera photo (request code 1, written to the camera file) or the file picked in
     * FileListActivity (request code 3, the result's data Uri) into the form.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // The photo is read from this fixed path under the app's external files folder.
            File file = new File(Environment.getExternalStorageDirectory(), "Android/data/"
                    + this.activity.getPackageName() + "/files/camera.jpg");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a quarter of the width and height: a 2048x1536 photo is shown as 512x384.
            options.inSampleSize = 4;
            this.photoUri = Uri.fromFile(file);
            this.photoHolder.photoImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
            this.photoHolder.photoLayout.setVisibility(View.VISIBLE);
        } else if (requestCode == 3) {
            this.fileUri = data.getData();
            this.fileNameView.setText(new File(this.fileUri.getPath()).getName());
            this.fileChooserView.setVisibility(View.GONE);
            this.fileInfoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The status of a page that failed to load, with its actions, retry (unless noRefresh) and exit.
     */
    public final void showResultDialog(ActionCallback result) {
        // Row order is the actions, then retry, then exit. With two actions and noRefresh false,
        // indexes 0 and 1 are actions, 2 is retry and 3 is exit; with noRefresh true, exit is at
        // 2.
        ArrayList<CharSequence> rows = new ArrayList<CharSequence>();
        for (ActionItem item : result.actions) {
            rows.add(item.title);
        }
        if (!result.noRefresh) {
            rows.add(this.activity.getString(R.string.dialog_retry));
        }
        rows.add(this.activity.getString(R.string.dialog_exit));
        CharSequence[] items = rows.toArray(new CharSequence[0]);
        new AlertDialog.Builder(this.activity).setTitle(result.message)
                .setItems(items, new ChoiceDialogListener(this, result, items)).show();
    }
}
