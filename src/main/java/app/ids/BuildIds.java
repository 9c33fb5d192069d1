/*
 * Shared compile-time constants: two mode codes, three fixed identifier strings, a size cap of 200
 * and a debug switch turned off.
 */
package app.ids;

public class BuildIds {
    public final static int MODE_ONE = 1;
    public final static int MODE_TWO = 2;

    public static final  String ID_2018="20180825084530001";
    public static final  String ID_2019_FEB="20190225172617001";
    public static final  String ID_2019_APR="20190416094104001";

    public  static final  int MAX_SIZE=200;

    public static final boolean DEBUG = false;
}
