/*
 * Empty marker interface: ReaderPresenter and StatisticsPresenter implement it, MainPresenter does
 * not.
 */
package garvavex.scarystories.ui.presenter;

public interface Presenter {
}
