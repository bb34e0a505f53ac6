/*
 * Shows reader text in a WebView by wrapping it in a generated HTML page whose body style comes
 * from cached font, size, colour and padding fields. Each setter updates its field and also
 * restyles the loaded page through evaluateJavascript, so the change shows at once and survives
 * the next setText, which rebuilds the page from the fields. setAvailableFontsList must run before
 * setText, or the head receives the text null in place of the font styles. Drag moves are
 * consumed, and text-selection action modes are refused once the view is detached.
 */
package galderix.reader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import galderix.reader.theme.Theme;
import galderix.reader.util.ColorHelper;
import galderix.reader.util.ScreenProperties;

public class ReaderWebview extends WebView {

	private WebSettings mWebSettings;

	private String mAvailableFonts;
	private String mFont;
	private String mPadding;
	private String mTextColor = "";
	private String mBackgroundColor = "";

	boolean mIsDestroying = false;

	private int mTextSize;

	private Context mContext;

	public ReaderWebview(Context context) {
		super(context);
		init(context);
	}

	public ReaderWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	protected void init(Context context) {

		mContext = context;
		mWebSettings = getSettings();

		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setScrollContainer(false);

		// Returning true for ACTION_MOVE consumes drags so the WebView never scrolls them; taps
		// and other events still reach it.
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
			}
		});

		setInitialScale(100);
		// Needed for the style setters, which all work through evaluateJavascript.
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebSettings.setUseWideViewPort(true);

		// The resource's pixel offset is converted by ScreenProperties.pxToDp and written as a CSS
		// length, e.g. 16 becomes "16px".
		int padding = ScreenProperties.pxToDp(context.getResources().getDimensionPixelOffset(R.dimen.reader_padding));
		mPadding = String.format("%spx", padding);

		this.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		mIsDestroying = true;
	}

	@Override
	public ActionMode startActionMode(ActionMode.Callback callback) {
		return mIsDestroying ? null : super.startActionMode(callback);
	}

	@Override
	public ActionMode startActionMode(ActionMode.Callback callback, int type) {
		return mIsDestroying ? null : super.startActionMode(callback, type);
	}

	/**
	 * The text goes into the body as raw HTML without escaping. Colours follow a '#', so they must
	 * be hex digits without the sign; before any colour is set the fields are empty and the CSS
	 * value is a lone '#'.
	 */
	public void setText(String text) {

		// Write html source code
		String html = "" +
				"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\"> " +
				"<html style='height: auto;'> " +
				"<head> " +
				"<meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, user-scalable=no\" /> " +
				"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> ";

		// Add available fonts look ups
		html += mAvailableFonts;

		html += "" +
				"" +
				"  </head>" +
				"  <body style='display: block;" +
				" height: 100%;" +
				"  position: relative;" +
				" text-align: justify;" +
				" color: #" + mTextColor + "; " +
				" background: #" + mBackgroundColor + "; " +
				" font-size:" + mTextSize + "pt;" +
				" font-family: " + mFont + ";" +
				" padding: " + mPadding + ";" +
				" margin: 0;'>" +
				" " + text +
				"</body>" +
				" </html> ";

		// Load data with baseUrl null
		this.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	public void runJavascript(String jsCode) {
		// Runs code by loading a javascript: URL, unlike the setters, which use
		// evaluateJavascript.
		this.loadUrl("javascript:" + jsCode);
	}

	protected void setTextColor(String color) {
		mTextColor = color;
		executeJavascript("document.body.style.color=\"#" + mTextColor + "\";");
	}

	protected void setBackgroundColor(String color) {
		mBackgroundColor = color;
		executeJavascript("document.body.style.background=\"#" + mBackgroundColor + "\";");
	}

	public void setTextSize(int textSize) {
		mTextSize = textSize;
		// Size in points, e.g. 13 becomes "13pt".
		executeJavascript("document.body.style.fontSize = \"" + (mTextSize) + "pt\";");
	}

	public void setAvailableFontsList(String[] availableFonts){

		mAvailableFonts = "<style>";

		for (String font : availableFonts) {
			mAvailableFonts += " @font-face { font-family: " + font + "; src: url(\"file:///android_asset/fonts/" + font + ".otf\");}\t";
		}

		mAvailableFonts += "</style> ";
	}

	public void setFont(String font) {
		mFont = font;
		executeJavascript("document.body.style.fontFamily = \"" + mFont + "\";");
	}

	/**
	 * ColorHelper.toHex output is placed straight after '#' in the CSS; the background is applied
	 * before the text colour.
	 */
	public void setTheme(Theme theme) {
		setBackgroundColor(ColorHelper.toHex(theme.getBackgroundColor()));
		setTextColor(ColorHelper.toHex(theme.getTextColor()));
	}

	///////////////////////////////////////////////////////////////////////////
	// Helpers
	///////////////////////////////////////////////////////////////////////////

	private void executeJavascript(String javascript) {
		// The null callback discards the script's result.
		evaluateJavascript(javascript, null);
	}
}
