/*
 * Integer codes for the sort direction: ascending is 0 and descending is 1.
 */
package garvavex.scarystories.entity.sort;

public class SortOrder {
    public final static int ASC = 0;
    public final static int DESC = 1;
}
