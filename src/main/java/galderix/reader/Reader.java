/*
 * Hosts a WebView-based reader together with a settings dialog, and keeps the user's choices saved
 * across sessions. Construction runs init, which loads the saved orientation, text size, theme and
 * font from ReaderPreferences, applies them to the ReaderWebview and builds the dialog. Each
 * change made in the dialog reaches mOnSettingsChangedListener, which applies it to the webview,
 * tells any OnReaderChangesListener, and saves it back to ReaderPreferences. The context must be
 * an Activity, because init and the orientation callback cast it in order to set the requested
 * orientation.
 */
package galderix.reader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import galderix.reader.interfaces.OnLinkClickedListener;
import galderix.reader.interfaces.OnReaderChangesListener;
import galderix.reader.theme.Theme;
import galderix.reader.theme.ThemeFactory;

public class Reader extends RelativeLayout {

    Context mContext;
    View mRootView;

    ReaderWebview mReaderWebview;
    ReaderSettingsMenu mReaderSettingsMenu;
    Dialog mDialog;

    OnReaderChangesListener mOnReaderChangesListener;
    OnLinkClickedListener mOnLinkClickedListener;
    boolean mOpenUrlsLocally  = true;

    /**
     * Screen Y of the root view, captured when a page finishes loading; it is 0 until then and -1
     * if measuring failed.
     */
    int mToolbarHeight;
    /**
     * Current text size; it changes by a fixed step and is saved after every change.
     */
    int mTextSize;

    public Reader(Context context) {
        super(context);
        init(context);
    }

    public Reader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Reader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {

        this.mContext = context;
        ReaderPreferences.init(mContext);

        // $ render the webview
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_reader, this, true);
        mReaderWebview = mRootView.findViewById(R.id.reader_webview);

        ReaderPreferences.init(mContext);
        ((Activity)mContext).setRequestedOrientation(ReaderPreferences.getScreenOrientation());
        mTextSize = ReaderPreferences.getTextSize();

        // Returning false from shouldOverrideUrlLoading lets the WebView load the link itself,
        // while true means the link was handled outside it.
        mReaderWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Measured here rather than in init, because the view has a real screen position
                // only once it is laid out.
                mToolbarHeight = getToolbarRuntimeHeight();
                // $ let the parent know we are loaded
                if(mOnReaderChangesListener != null) {
                    mOnReaderChangesListener.onTextLoaded();
            }
            }

            @Override
            public boolean shouldOverrideUrlLoading (final WebView view,
                                                     final String url) {
                try {
                    // When links open locally, the WebView always navigates. Otherwise the
                    // listener decides, and with no listener the WebView loads the link.
                    return mOpenUrlsLocally ? false : (mOnLinkClickedListener != null && mOnLinkClickedListener.linkClicked (url));
                }
                catch (Exception ex) {
                }

                // Reached only if the listener threw, so the failed link still loads in the
                // WebView.
                return false;
        }

        });

        // $ setting initial text size to the webview
        mReaderWebview.setTextSize(mTextSize);

        // $ set initial theme
        mReaderWebview.setTheme(ThemeFactory.create(mContext, ReaderPreferences.getTheme()));

        // $ create the reader menu
        initReaderMenu();


        // $ set fonts list and initial font
        String[] fonts = getResources().getStringArray(R.array.fonts);
        mReaderWebview.setAvailableFontsList(fonts);
        mReaderWebview.setFont(ReaderPreferences.getFont());

    }

    /**
     * Any open dialog is dismissed before the menu is rebuilt. mDialog is never null here because
     * init has already built it.
     */
    public void onOrientationChanged() {
        if(mDialog.isShowing()) {
            mDialog.dismiss();
        }
        initReaderMenu();
    }

    void initReaderMenu() {
        // The inflated layout's root must be a ReaderSettingsMenu, or this cast fails.
        mReaderSettingsMenu = (ReaderSettingsMenu) ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reader_menu, null);
        mDialog = new Dialog(mContext, R.style.Dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.addContentView(mReaderSettingsMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Clearing dim-behind and using a transparent background let the page stay visible around
        // the menu.
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        mReaderSettingsMenu.setOnSettingsChangedListener(mOnSettingsChangedListener);


        // $ set data to the reader settings menu
        String[] fonts = getResources().getStringArray(R.array.fonts);
        // The last two flags enable the bigger and smaller buttons. A text size already at the
        // maximum starts with the bigger button disabled.
        mReaderSettingsMenu.setInitValues(fonts, ReaderPreferences.getFont(), ReaderPreferences.getScreenOrientation(), mTextSize < ReaderPreferences.DEFAULT_MAX_TEXT_SIZE, mTextSize > ReaderPreferences.DEFAULT_MIN_TEXT_SIZE, ReaderPreferences.getTheme());
    }

    void modifyDialogPosition() {
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();

        // $ toolbarheight represents the current toolbar height in pixels
        // based on which we should position the dialog so that we see the full menu
        int y = mToolbarHeight - getStatusBarHeight();

        // Before the first page load (0) or after a failed measure (-1), y is usually negative, so
        // the dialog keeps its default position.
        if(y < 0) {
            return;
        }
        layoutParams.y = y;
        layoutParams.gravity = Gravity.TOP;
        mDialog.getWindow().setAttributes(layoutParams);
    }

    int getToolbarRuntimeHeight() {

        try {
            // $ get the root view position on screen. Since the width is full and
            // is located at the top, this should give us the runtime toolbar height
            int[] location = new int[2];
            mRootView.getLocationOnScreen(location);
            // Index 1 holds the Y coordinate. Since the screen Y counts the status bar,
            // modifyDialogPosition subtracts it: with 200 and 63, the dialog sits at y = 137.
            return location[1];
        }
        catch (Exception ex){
            return -1;
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");

        // If the platform has no such dimension, the identifier is 0 and the height stays 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public void setText(String text) {
        mReaderWebview.setText(text);
    }

    public void toggleSettingsMenuVisibility() {
        // $ we need to align the dialog just below toolbar,
        // in that case we edit the params to make it appear the way we want
        modifyDialogPosition();
        // The position is recomputed on each call, so the dialog follows the latest measured
        // toolbar height.
        mDialog.show();
    }

    public Theme getCurrentTheme() {
        return ThemeFactory.create(mContext, ReaderPreferences.getTheme());
    }

    public void setOnReaderChangesListener(OnReaderChangesListener onReaderChangesListener) {
        this.mOnReaderChangesListener = onReaderChangesListener;
        // The new listener is told the saved theme at once, so the argument must not be null.
        onReaderChangesListener.onThemeChanged(ThemeFactory.create(mContext, ReaderPreferences.getTheme()));
    }

    public void openUrl(String url) {
        // Opens the URL in whichever app handles ACTION_VIEW. Failures, such as having no app to
        // handle it, are ignored.
        try {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(webIntent);
        }
            catch (Exception ex) {
        }
    }

    public void setOnLinkClickedListener(OnLinkClickedListener onLinkClickedListener) {
        mOnLinkClickedListener = onLinkClickedListener;
    }

    public void setOpenUrlsLocally (boolean openUrlsLocally) {
        mOpenUrlsLocally = openUrlsLocally;
    }

    ReaderSettingsMenu.OnSettingsChangedListener mOnSettingsChangedListener = new ReaderSettingsMenu.OnSettingsChangedListener() {

        @Override
        public void onThemeChanged(ThemeFactory.ThemeTypes type) {

            Theme theme = ThemeFactory.create(getContext(), type);
            mReaderWebview.setTheme(theme);

            // $ reader changes listener
            if (mOnReaderChangesListener != null) {
                mOnReaderChangesListener.onThemeChanged(theme);
            }

            // $ save
            ReaderPreferences.setTheme(type);

        }

        @Override
        public void onFontSizeChanged(boolean increase) {


            // No limit is applied here. The limits come from disabling the menu buttons once a
            // change reaches the maximum or minimum.
            mTextSize += (increase ? ReaderPreferences.DEFAULT_STEP_TEXT_SIZE : -ReaderPreferences.DEFAULT_STEP_TEXT_SIZE);
            mReaderWebview.setTextSize(mTextSize);

            // $ save
            ReaderPreferences.setTextSize(mTextSize);

            // One call is made for each direction, each with the limit check for that direction,
            // so reaching one limit disables only that button.
            mReaderSettingsMenu.setFontSizeChangeEnabled(true, mTextSize < ReaderPreferences.DEFAULT_MAX_TEXT_SIZE);
            mReaderSettingsMenu.setFontSizeChangeEnabled(false, mTextSize > ReaderPreferences.DEFAULT_MIN_TEXT_SIZE);

        }

        @Override
        public void onFontChanged(String font) {
            mReaderWebview.setFont(font);

            // $ save
            ReaderPreferences.setFont(font);
        }

        // The orientation is applied to the Activity at once and then saved, so init restores it
        // next time.
        @Override
        public void onScreenOrientationChanged(int screenOrientation) {
            ((Activity)mContext).setRequestedOrientation(screenOrientation);

            // $ save
            ReaderPreferences.setScreenOrientation(screenOrientation);

        }
    };

}
