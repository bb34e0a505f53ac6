/*
 * Shows one story in a Reader view and passes the reader's menu, share and theme events to an
 * injected ReaderPresenter, which answers through the ReaderPresenter.View methods below to render
 * text, update menu state, show snackbars and share. newInstance puts the story id and title into
 * the fragment arguments, and initialize reads them back, attaches this fragment to the presenter
 * and starts loading. Views are bound in onCreateView and dependencies are injected in
 * onActivityCreated before initialize runs. onDestroyView clears the presenter's view reference,
 * so the presenter has a view only between those two points.
 */
package garvavex.scarystories.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import galderix.reader.Reader;
import galderix.reader.interfaces.OnReaderChangesListener;
import galderix.reader.theme.Theme;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;

import garvavex.scarystories.R;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.ui.presenter.ReaderPresenter;
import garvavex.scarystories.ui.util.AppRater;
import garvavex.scarystories.ui.util.TimeUtils;
import garvavex.scarystories.ui.view.ReaderMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ReaderFragment extends BaseAdsFragment implements ReaderPresenter.View {

    /**
     * Keys under which newInstance stores the story id and title in the arguments bundle, and
     * under which initialize reads them back.
     */
    private static final String ARGUMENT_KEY_STORY_ID = "ARGUMENT_STORY_ID";
    private static final String ARGUMENT_KEY_STORY_TITLE = "ARGUMENT_STORY_TITLE";

    @Inject
    ReaderPresenter presenter;

    @Inject
    AppRater appRater;

    @BindView(R.id.reader)
    Reader reader;
    @BindView(R.id.background)
    ViewGroup vgBackground;

    @BindView(R.id.rating)
    LinearLayout vgRating;
    @BindView(R.id.ratingbar)
    RatingBar rbRating;

    @BindView(R.id.test1)
    NestedScrollView scrollView;

    /**
     * Id read from the arguments in initialize and handed to the presenter; it stays null until
     * then, and stays null for good if there are no arguments.
     */
    private String storyId;
    /**
     * Popup of story actions built in onCreateView; it is null before that, which is why
     * setMenuRead and setMenuFavorite check it.
     */
    private ReaderMenu readerMenu;

    /**
     * Creates the fragment through the arguments bundle rather than through constructor
     * parameters, so the id and title are restored when the system re-creates the fragment.
     */
    public static ReaderFragment newInstance(String storyId, String storyTitle) {
        ReaderFragment fragment = new ReaderFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_KEY_STORY_ID, storyId);
        args.putString(ARGUMENT_KEY_STORY_TITLE, storyTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reader, container, false);
        ButterKnife.bind(this, root);
        // The popup hangs off the reader_menu_anchor view and reports read, favorite and share
        // taps through storyParametersChangedListener.
        readerMenu = new ReaderMenu(getActivity(), root.findViewById(R.id.reader_menu_anchor));
        readerMenu.setOnStoryParamsChangedListener(storyParametersChangedListener);
        reader.setOnReaderChangesListener(readerChangesListener);
        // Gives the background the reader's current theme colour straight away, so the screen is
        // already tinted before any onThemeChanged callback arrives.
        vgBackground.setBackgroundColor(reader.getCurrentTheme().getBackgroundColor());
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: injectDependencies must run before initialize, which uses the
        // presenter, and before appRater.increment, which needs appRater to be set.
        initializeToolbar();
        setBackNavigationEnabled(true);
        injectDependencies();
        initialize();
        appRater.increment(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference that initialize gave the presenter, so presenter results are no
        // longer sent to this fragment once its views are gone.
        if (presenter != null) presenter.setView(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_reader, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item toggles the reader's own settings panel, the story-actions item opens
        // the popup, and any other item goes to the superclass.
        switch(item.getItemId()){
            case R.id.action_reader_settings:
                reader.toggleSettingsMenuVisibility();
                return true;
            case R.id.action_story_actions:
                readerMenu.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // reader is null whenever no view is bound, and the orientation notice is skipped then.
        if(reader != null) reader.onOrientationChanged();
    }

    private void initialize() {
        // Without arguments nothing is loaded, and the presenter never receives this view.
        if(getArguments() == null) return;
        storyId = getArguments().getString(ARGUMENT_KEY_STORY_ID);
        setTitle(getArguments().getString(ARGUMENT_KEY_STORY_TITLE));
        if(presenter != null) {
            presenter.setView(this);
            presenter.initialize(storyId);
        }
    }

    private void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void renderStory(String title, float rating, int votes, long length, int wordsPerMinute, long date, String format, String content) {

        // A null or empty pattern falls back to the default_date_format string resource.
        if(format == null || format.isEmpty()) {
            format = getActivity().getResources().getString(R.string.default_date_format);
        }
        // Header markup made of a larger title line, then a dimmed line with the bold rating,
        // votes, reading duration and date separated by bullets; it is prepended to the story
        // content so that both go to the reader in one setText call.
        String html = "<div style='font-size: 1.2em;'>%s</div>" +
                "<p style='font-size: 0.9em; opacity: 0.65;'>" +
                "<b style='font-size: 1.1em;'>%s</b> • %s • %s • %s</p>";
        // The date comes from the epoch-millisecond value date and is formatted with Locale.US
        // whatever the device locale, so month or day names in the pattern appear in English.
        html = String.format(html,
                title,
                getActivity().getResources().getString(R.string.stories_list_rating, rating),
                getActivity().getResources().getString(R.string.stories_list_votes, votes),
                getActivity().getResources().getString(R.string.stories_list_duration, TimeUtils.getDuration(length, wordsPerMinute)),
                new SimpleDateFormat(format, Locale.US).format(new Date(date)));

        reader.setText(html + content);
    }

    @Override
    public void setMenuRead(boolean read) {
        if(readerMenu != null) readerMenu.setStoryRead(read);
    }

    @Override
    public void setMenuFavorite(boolean favorite) {
        if(readerMenu != null) readerMenu.setStoryFavorite(favorite);
    }

    @Override
    public void notifyStoryRead(boolean read) {
        // Picks the message that matches the new state; the presenter supplies the flag.
        showSnackbar(read ? R.string.reader_story_marked_read : R.string.reader_story_marked_unread);
    }

    @Override
    public void notifyStoryFavorite(boolean favorite) {
        showSnackbar(favorite ? R.string.reader_story_marked_favorite : R.string.reader_story_marked_not_favorite);
    }

    private void showSnackbar(int resId) {
        // Does nothing when there is no view or isValid() returns false, so no snackbar is built
        // without a view to anchor it.
        if(getView() == null || !isValid()) return;
        Snackbar snackbar = Snackbar.make(getView(), resId, Snackbar.LENGTH_LONG);
        // Tints the snackbar with the app's primary colour instead of the default background.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
        snackbar.show();
    }

    @Override
    public void keepScreenOn(boolean keepOn) {
        // FLAG_KEEP_SCREEN_ON holds for the whole activity window while it is set, so it stays on
        // until a later call with false clears it; any exception, for example when the fragment
        // has no activity, is ignored and the call then has no effect.
        try{
            if(keepOn) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) { }
    }

    @Override
    public void hardwareAcceleration(boolean enable) {
        // Switches how the scroll view holding the story is drawn, on a hardware layer or a
        // software layer; a null paint keeps the default layer paint.
        try{
            if(enable) {
                scrollView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) { }
    }


    @Override
    public void shareLink(String title, String url) {
        share(title, url);
    }

    @Override
    public void shareText(String title, String text) {
        // Joins the title and the text with two HTML line breaks, and Html.fromHtml then turns all
        // the markup into plain text; for example, title "T" and text "Hi" become "T.\n\nHi", and
        // the title is also sent as the subject.
        String content = String.format("%s.<br/><br/>%s", title, text);
        share(title, Html.fromHtml(content).toString());
    }

    @Override
    public void showShareDialog() {
        // Lets the user pick between sharing the link and sharing the text; each button only calls
        // the presenter, which decides what to pass back to shareLink or shareText.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.reader_share_title)
                .customView(R.layout.view_empty, false)
                .positiveText(R.string.reader_share_link)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(presenter != null) {
                            presenter.shareLink();
                        }
                    }
                })
                .neutralText(R.string.reader_share_text)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(presenter != null) {
                            presenter.shareText();
                        }
                    }
                })
                .titleGravity(GravityEnum.CENTER)
                .btnStackedGravity(GravityEnum.CENTER)
                .backgroundColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .show();
    }

    /**
     * Sends a plain-text ACTION_SEND through the system chooser titled reader_share_title, with
     * the title as the subject and text as the body.
     */
    private void share(String title, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.reader_share_title)));
    }

    /**
     * Relays the ReaderMenu taps to the presenter; each relay is skipped if injection has not set
     * a presenter.
     */
    private ReaderMenu.StoryParametersChangedListener storyParametersChangedListener =
            new ReaderMenu.StoryParametersChangedListener() {

                @Override
                public void onToggleStoryRead() {
                    if(presenter != null) presenter.toggleRead();
                }

                @Override
                public void onToggleStoryFavorite() {
                    if(presenter != null) presenter.toggleFavorite();
                }

                @Override
                public void onStoryShare() {
                    if(presenter != null) presenter.share();
                }
            };

    /**
     * Receives events from the Reader view once onCreateView has registered this listener.
     */
    private OnReaderChangesListener readerChangesListener = new OnReaderChangesListener() {

        @Override
        public void onTextLoaded() {
            // Fades in the R.id.test1 view, the same view as scrollView, once the reader reports
            // that its text is loaded.
            Animation fadeInAnimation =
                    AnimationUtils.loadAnimation(getActivity(), R.anim.reader_text_in);
            getView().findViewById(R.id.test1).startAnimation(fadeInAnimation);
            Timber.d("Text loaded");
        }

        @Override
        public void onThemeChanged(final Theme theme) {
            // A zero delay still puts the update on the UI thread's message queue, so it runs
            // after the Reader's callback returns instead of inside it.
            vgBackground.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Timber.d("Theme changed: %s", theme.getThemeType().toString());
                    int color = theme.getBackgroundColor();
                    vgBackground.setBackgroundColor(color);
                    // Gives the ad area the same colour, so it matches the reader's theme.
                    setAdsBackgroundColor(color);
                }
            }, 0);
        }
    };
}
