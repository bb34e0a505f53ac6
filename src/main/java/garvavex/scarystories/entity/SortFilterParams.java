/*
 * Mutable holder for three int codes that choose a sort key, a sort direction and a filter. The
 * setters let one instance be changed in place.
 */
package garvavex.scarystories.entity;

/**
 * Entity holding the sort and filter state
 */

public class SortFilterParams {

    private int filterType;
    private int sortType;
    private int sortOrder;

    /**
     * Argument order is sort type, sort order, filter type, which differs from the field order
     * above. Swapping them still compiles because all three are int.
     */
    public SortFilterParams(int sortType, int sortOrder, int filterType) {
        this.sortType = sortType;
        this.sortOrder = sortOrder;
        this.filterType = filterType;
    }

    public int getFilterType() {
        return filterType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getSortType() {
        return sortType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}
