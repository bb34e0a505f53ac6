/*
 * Shows reading statistics: a circular overall-progress indicator with counts, one progress row
 * per category, and snackbar messages. All of the data comes from an injected StatisticsPresenter,
 * which calls the View methods here. onActivityCreated injects the dependencies and attaches this
 * view to the presenter before calling initialize, and only then sets up the toolbar and title.
 */
package garvavex.scarystories.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pascalwelsch.holocircularprogressbar.HoloCircularProgressBar;

import garvavex.scarystories.Constants;
import garvavex.scarystories.R;
import garvavex.scarystories.di.component.ActivityComponent;
import garvavex.scarystories.entity.StatisticsCategory;
import garvavex.scarystories.ui.presenter.StatisticsPresenter;
import garvavex.scarystories.ui.util.Spanny;
import garvavex.scarystories.ui.view.StackedHorizontalProgressBar;
import garvavex.scarystories.ui.view.SupportProjectDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class StatisticsFragment extends BaseFragment implements StatisticsPresenter.View {

    @BindView(R.id.progressBar1)
    HoloCircularProgressBar pbProgress;
    @BindView(R.id.progress_all)
    TextView tvProgressAll;
    @BindView(R.id.progress_read)
    TextView tvProgressRead;
    @BindView(R.id.categories)
    LinearLayout vgCategories;
    @BindView(R.id.stories_read)
    TextView tvStoriesRead;
    @BindView(R.id.favorites)
    TextView tvFavorites;

    @Inject
    StatisticsPresenter presenter;

    public static StatisticsFragment newInstance() {
        return new StatisticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_statistics, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        injectDependencies();

        // The presenter is only given this view and initialized when injection has supplied it.
        if(presenter != null) {
            presenter.setView(this);
            presenter.initialize();
        }

        initializeToolbar();
        setTitle(R.string.navigation_statistics);
    }

    void injectDependencies() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void showBasicStats(long all, long read, long unread, long favorites) {
        // Float division gives a fraction from 0 to 1 for the circle; for example, 25 read of 100
        // gives 0.25, which is drawn as a quarter circle and shown below as "25.00 %".
        float progress = (float)read / all;
        pbProgress.setProgress(progress);
        tvProgressRead.setText(Long.toString(read));
        tvProgressAll.setText(String.format(getString(R.string.statistics_label_small), all));
        // The favorites count is drawn 1.5 times larger, followed by the plain text " stories".
        tvFavorites.setText(new Spanny().append(String.format("%d", favorites), new RelativeSizeSpan(1.5f))
                .append(" stories"));
        // The same fraction is shown as a percentage with two decimals.
        tvStoriesRead.setText(new Spanny().append(String.format("%.2f", progress * 100f), new RelativeSizeSpan(1.5f))
                .append(" %"));
    }

    @Override
    public void showCategories(List<StatisticsCategory> categories) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Each category inflates its own row and appends it to vgCategories; rows already there
        // are kept, so each call adds to what is shown.
        for(StatisticsCategory category : categories) {

            View view = inflater.inflate(R.layout.item_statisitcs_category, null, false);
            ((TextView) view.findViewById(R.id.category)).setText(category.getTitle());
            StackedHorizontalProgressBar progressBar = view.findViewById(R.id.progressBar);
            // Integer arithmetic truncates: 7 read out of 9 gives 700 / 9 = 77, shown as "77%".
            int progress = 100 * category.getRead() / category.getAll();
            progressBar.setProgress(progress);
            ((TextView) view.findViewById(R.id.progress)).setText(Integer.toString(progress) + "%");

            vgCategories.addView(view);

        }
    }

    private String getRootDir() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    private String getFilename() {
        // Joins the fixed prefix, the current time in the default locale down to the second, and a
        // .json extension.
        return String.format("%s%s.json", Constants.EXPORT_FILENAME_PREFIX,
                new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date()));
    }

    @Override
    public void showMessage(String message) {
        // Shows presenter-supplied text for the long snackbar duration, anchored to the fragment's
        // root view.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPurchaseDialog() {
        // Hands the activity to SupportProjectDialog, which builds and shows the dialog.
        SupportProjectDialog.show(getActivity());
    }

    /**
     * Same as showMessage(String), but takes a string resource id.
     */
    private void showMessage(int resId) {
        Snackbar.make(getView(), resId, Snackbar.LENGTH_LONG).show();
    }
}
