/*
 * Int codes for filtering stories by read state, kept as plain constants.
 */
package garvavex.scarystories.entity.filter;

public class ReadType {
    public static final int ALL = 0;
    public static final int READ = 1;
    public static final int UNREAD = 2;
}
