/*
 * A settings panel for the reader that turns taps on its text size buttons, theme circles,
 * orientation buttons and font spinner into calls on one OnSettingsChangedListener. setupThemes
 * colours the four theme circles from ThemesPreferences at construction, and setInitValues later
 * fills the font list and marks the current choices. Tapping the already highlighted theme circle
 * opens a ThemePickerDialogFragment, whose positive callback saves the edited colours, repaints
 * that circle and reports the theme again. mThemeTypeSelected is the state shared by the click
 * listener, that callback and setupThemeView. The Context must be an AppCompatActivity, because
 * the fragment manager is taken from it by a cast.
 */
package galderix.reader;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import galderix.reader.theme.Theme;
import galderix.reader.theme.ThemeFactory;
import galderix.reader.theme.ThemesPreferences;

import com.github.nicolausyes.circleview.TwoColorsCircleView;
import com.github.nicolausyes.themepicker.ThemePickerDialog;
import com.github.nicolausyes.themepicker.ThemePickerDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ReaderSettingsMenu extends RelativeLayout {

	/**
	 * Callbacks the host implements; each is called only when a listener has been set, and apart
	 * from theme colours the panel saves none of these settings itself.
	 */
	public interface OnSettingsChangedListener {
		public void onFontSizeChanged(boolean increased);
		public void onFontChanged(String fontFamily);
		public void onThemeChanged(ThemeFactory.ThemeTypes theme);
		public void onScreenOrientationChanged(int orientation);
	}

	/**
	 * Fragment tag for the picker dialog; setupThemes uses it to find an existing picker fragment
	 * and reattach the callback.
	 */
	public static final String TAG = "theme_picker";

	ArrayList<View> mViewsOrientations;
	ArrayList<TwoColorsCircleView> mViewsThemes;

	Spinner mSpinnerFonts;
	ArrayAdapter<String> mSpinnerAdapter;

	View mRootView;
	Context mContext;

	/**
	 * Theme type of the highlighted circle; set by setInitValues and by theme clicks, and read by
	 * the picker callback and setupThemeView to know which theme was edited.
	 */
	ThemeFactory.ThemeTypes mThemeTypeSelected;

	OnSettingsChangedListener mOnSettingsChangedListener;

	ThemePickerDialogFragment mThemePickerDialog;

	public ReaderSettingsMenu(Context context) {
		super(context);
		init(context);
	}

	public ReaderSettingsMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ReaderSettingsMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	protected void init(Context context) {

		mContext = context;
		// Inflating with attachToRoot true adds the layout's views to this RelativeLayout and
		// returns this view, so mRootView is the panel itself.
		mRootView = LayoutInflater.from(context).inflate(R.layout.layout_reader_menu, this, true);

		// Init listeners
		mRootView.findViewById(R.id.button_text_size_smaller).setOnClickListener(mFontSizeClickListener);
		mRootView.findViewById(R.id.button_text_size_bigger).setOnClickListener(mFontSizeClickListener);

		// Runs before setInitValues, so the circles get their colours at construction while the
		// selected one is only marked later.
		setupThemes();

		mViewsOrientations = new ArrayList<>();
		mViewsOrientations.add(mRootView.findViewById(R.id.button_orientation_portrait));
		mViewsOrientations.add(mRootView.findViewById(R.id.button_orientation_landscape));
		mViewsOrientations.add(mRootView.findViewById(R.id.button_orientation_auto));

		for (View v : mViewsOrientations) {
			v.setOnClickListener(mOrientationClickListener);
		}

		// Fonts spinner initialisation
		mSpinnerFonts = mRootView.findViewById(R.id.spinner_fonts);

		mSpinnerFonts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (mOnSettingsChangedListener != null) {
					mOnSettingsChangedListener.onFontChanged(mSpinnerAdapter.getItem(position));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Do nothing...
			}
		});
	}

	/**
	 * Called with the colours chosen in the picker. A new Theme of the selected type gets these
	 * colours and is saved through ThemesPreferences, then the matching circle is repainted and
	 * the listener is told, so the host can apply the edited theme.
	 */
	ThemePickerDialog.OnPositiveCallback mOnPositiveCallback = new ThemePickerDialog.OnPositiveCallback() {
		@Override
		public void onClick(int backgroundColor, int textColor) {

			Log.d("TAG", "COLOR SELECTED");

			Theme theme = ThemeFactory.create(mContext, mThemeTypeSelected);

			theme.setBackgroundColor(backgroundColor);
			theme.setTextColor(textColor);

			ThemesPreferences.saveTheme(mContext, theme);

			setupThemeView(theme);

			if (mOnSettingsChangedListener != null) {
				mOnSettingsChangedListener.onThemeChanged(mThemeTypeSelected);
			}
		}
	};

	/**
	 * Example: grey is highlighted. Tapping grey again finds exactly one selected circle whose id
	 * matches, so the picker opens with grey's colours and nothing else changes. Tapping sepia
	 * finds no match, falls through, highlights only sepia and reports SEPIA.
	 */
	View.OnClickListener mOnThemeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			// Without a listener the tap is ignored entirely, so the highlight does not move
			// either.
			if (mOnSettingsChangedListener == null) {
				return;
			}

			int selectedCount = 0;

			for (TwoColorsCircleView views : mViewsThemes) {
				if (views.isSelected()) {
					selectedCount++;
				}
			}

			// With no circle or several circles selected, even a tap on a highlighted circle is
			// treated as a plain selection.
			if (selectedCount == 1) {
				for (TwoColorsCircleView views : mViewsThemes) {
					if (views.isSelected()) {
						if (views.getId() == v.getId()) {

							int colorFirst = views.getFirstColor();
							int colorSecond = views.getSecondColor();

							createThemePickerDialog(colorFirst, colorSecond);

							// Shown through the activity's fragment manager under TAG, the tag
							// setupThemes later searches for.
							mThemePickerDialog.show(((AppCompatActivity) mContext).getFragmentManager(), TAG);
							return;
						}
					}
				}
			}

			for (TwoColorsCircleView views : mViewsThemes) {
				views.setSelected(views.getId() == v.getId());
			}

			if (v.getId() == R.id.theme_white) {
				mOnSettingsChangedListener.onThemeChanged(ThemeFactory.ThemeTypes.WHITE);
				mThemeTypeSelected = ThemeFactory.ThemeTypes.WHITE;
			} else if (v.getId() == R.id.theme_sepia) {
				mOnSettingsChangedListener.onThemeChanged(ThemeFactory.ThemeTypes.SEPIA);
				mThemeTypeSelected = ThemeFactory.ThemeTypes.SEPIA;
			} else if (v.getId() == R.id.theme_grey) {
				mOnSettingsChangedListener.onThemeChanged(ThemeFactory.ThemeTypes.GREY);
				mThemeTypeSelected = ThemeFactory.ThemeTypes.GREY;
			} else if (v.getId() == R.id.theme_dark) {
				mOnSettingsChangedListener.onThemeChanged(ThemeFactory.ThemeTypes.DARK);
				mThemeTypeSelected = ThemeFactory.ThemeTypes.DARK;
			}
		}
	};

	View.OnClickListener mFontSizeClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (mOnSettingsChangedListener != null) {
				// true for the bigger button and false for the smaller one; the new size is left
				// to the listener.
				mOnSettingsChangedListener.onFontSizeChanged(view.getId() == R.id.button_text_size_bigger);
			}
		}
	};

	View.OnClickListener mOrientationClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {

			if (mOnSettingsChangedListener == null) {
				return;
			}

			// Only the tapped button stays selected, giving radio-button behaviour.
			for (View v : mViewsOrientations) {
				v.setSelected(v.getId() == view.getId());
			}

			// auto maps to SCREEN_ORIENTATION_SENSOR, portrait to SCREEN_ORIENTATION_PORTRAIT and
			// landscape to SCREEN_ORIENTATION_SENSOR_LANDSCAPE, the same mapping setInitValues
			// reads back.
			if (view.getId() == R.id.button_orientation_auto) {
				mOnSettingsChangedListener.onScreenOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			} else if (view.getId() == R.id.button_orientation_portrait) {
				mOnSettingsChangedListener.onScreenOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (view.getId() == R.id.button_orientation_landscape) {
				mOnSettingsChangedListener.onScreenOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
	};

	/**
	 * Fills the font list and marks the current values; the adapter is rebuilt on each call. An
	 * orientation outside the three handled values, or a theme matching none of the four, leaves
	 * no button or circle selected.
	 */
	void setInitValues(String[] availableFonts, String fontSelected, int orientationSelected, boolean incrementedTextSizeEnabled, boolean decrementedTextSizeEnabled, ThemeFactory.ThemeTypes themeTypeSelected) {

		// Set font spinner data
		mSpinnerAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, availableFonts);
		mSpinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mSpinnerFonts.setAdapter(mSpinnerAdapter);
		// ArrayAdapter.getPosition returns -1 when fontSelected is not among availableFonts.
		mSpinnerFonts.setSelection(mSpinnerAdapter.getPosition(fontSelected));

		// Set text size button states
		setFontSizeChangeEnabled(true, incrementedTextSizeEnabled);
		setFontSizeChangeEnabled(false, decrementedTextSizeEnabled);

		// Set theme selected
		mThemeTypeSelected = themeTypeSelected;

		// Only sets the matching circle; the others are not cleared, so any earlier highlight
		// stays on.
		if (themeTypeSelected == ThemeFactory.ThemeTypes.WHITE) {
			mRootView.findViewById(R.id.theme_white).setSelected(true);
		} else if (themeTypeSelected == ThemeFactory.ThemeTypes.SEPIA) {
			mRootView.findViewById(R.id.theme_sepia).setSelected(true);
		} else if (themeTypeSelected == ThemeFactory.ThemeTypes.GREY) {
			mRootView.findViewById(R.id.theme_grey).setSelected(true);
		} else if (themeTypeSelected == ThemeFactory.ThemeTypes.DARK) {
			mRootView.findViewById(R.id.theme_dark).setSelected(true);
		}

		// Set orientation selected
		if (orientationSelected == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
			mRootView.findViewById(R.id.button_orientation_auto).setSelected(true);

		} else if (orientationSelected == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			mRootView.findViewById(R.id.button_orientation_portrait).setSelected(true);

		} else if (orientationSelected == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
			mRootView.findViewById(R.id.button_orientation_landscape).setSelected(true);
		}
	}

	void setupThemes() {

		// Finds a picker fragment already held by the activity's fragment manager and gives it
		// this panel's callback, so its result reaches the current panel.
		ThemePickerDialogFragment picker = (ThemePickerDialogFragment)
				((AppCompatActivity) mContext).getFragmentManager().findFragmentByTag(TAG);

		if (picker != null) {
			picker.onPositive(mOnPositiveCallback);
		}

		mViewsThemes = new ArrayList<>();
		mViewsThemes.add(mRootView.findViewById(R.id.theme_white));
		mViewsThemes.add(mRootView.findViewById(R.id.theme_sepia));
		mViewsThemes.add(mRootView.findViewById(R.id.theme_grey));
		mViewsThemes.add(mRootView.findViewById(R.id.theme_dark));

		for (View v : mViewsThemes) {
			v.setOnClickListener(mOnThemeClickListener);
		}

		List<Theme> themes = new ArrayList<>();

		themes.add(ThemesPreferences.getTheme(mContext, ThemeFactory.create(mContext, ThemeFactory.ThemeTypes.WHITE)));
		themes.add(ThemesPreferences.getTheme(mContext, ThemeFactory.create(mContext, ThemeFactory.ThemeTypes.SEPIA)));
		themes.add(ThemesPreferences.getTheme(mContext, ThemeFactory.create(mContext, ThemeFactory.ThemeTypes.GREY)));
		themes.add(ThemesPreferences.getTheme(mContext, ThemeFactory.create(mContext, ThemeFactory.ThemeTypes.DARK)));

		// themes was built in the same white, sepia, grey, dark order as mViewsThemes, so index i
		// pairs each circle with its theme.
		for (int i = 0; i < mViewsThemes.size(); i++) {

			TwoColorsCircleView view = mViewsThemes.get(i);

			view.setFirstColor(themes.get(i).getBackgroundColor());
			view.setSecondColor(themes.get(i).getTextColor());
			view.setFillColor(themes.get(i).getBackgroundColor());

			// The tag holds the theme type, so setupThemeView can find this circle by comparing it
			// with mThemeTypeSelected.
			mViewsThemes.get(i).setTag(themes.get(i).getThemeType());
			mViewsThemes.get(i).setOnClickListener(mOnThemeClickListener);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// Setters
	///////////////////////////////////////////////////////////////////////////

	public void setFontSizeChangeEnabled(boolean increased, boolean enabled) {

		// increased picks the bigger button, otherwise the smaller one; the state is written only
		// when it differs.
		View v = mRootView.findViewById(increased ? R.id.button_text_size_bigger : R.id.button_text_size_smaller);

		if (v.isEnabled() != enabled) {
			v.setEnabled(enabled);
		}
	}

	private void createThemePickerDialog(int backgroundColor, int textColor) {

		mThemePickerDialog = ThemePickerDialogFragment
				.newInstance(new ThemePickerDialog.Builder(mContext)
						.initBackgroundColor(backgroundColor)
						.initTextColor(textColor)
						.onPositive(mOnPositiveCallback));
	}

	void setupThemeView(Theme theme) {

		for (TwoColorsCircleView views : mViewsThemes) {

			// Tags are compared by reference with ==, which matches the identical enum constant;
			// the loop stops at the first match.
			if (views.getTag() == mThemeTypeSelected) {
				views.setFillColor(theme.getBackgroundColor());
				views.setFirstColor(theme.getBackgroundColor());
				views.setSecondColor(theme.getTextColor());

				break;
			}
		}
	}


	///////////////////////////////////////////////////////////////////////////
	// Setters
	///////////////////////////////////////////////////////////////////////////

	public void setOnSettingsChangedListener(OnSettingsChangedListener onSettingsChangedListener) {
		mOnSettingsChangedListener = onSettingsChangedListener;
	}
}
