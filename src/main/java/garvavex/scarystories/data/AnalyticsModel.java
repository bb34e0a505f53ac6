/*
 * Records reading, favorite and purchase counts as analytics values, one setter each.
 */
package garvavex.scarystories.data;

public interface AnalyticsModel {

    void setStoriesRead(long count);

    void setStoriesFavorite(long count);

    void setPurchase(int value);

}
