/*
 * Per-category summary holding a title with total, read and unread story counts.
 */
package garvavex.scarystories.entity;

public class StatisticsCategory {

    String title;
    int all;
    int read;
    int unread;

    /**
     * The counts are stored independently, so nothing checks that read plus unread equals all.
     */
    public StatisticsCategory(String title, int all, int read, int unread) {
        this.title = title;
        this.all = all;
        this.read = read;
        this.unread = unread;
    }

    public int getAll() {
        return all;
    }

    public int getRead() {
        return read;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread() {
        return unread;
    }
}
