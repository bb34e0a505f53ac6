/*
 * Integer codes 0 to 4 that select the field a sort uses: title, date, rating, length or votes.
 */
package garvavex.scarystories.entity.sort;

public class SortType {
    public final static int TITLE = 0;
    public final static int DATE = 1;
    public final static int RATING = 2;
    public final static int LENGTH = 3;
    public final static int VOTES = 4;
}
