// Stand-in for LitePal's older name of the stored-bean base: the same as LitePalSupport.
package org.litepal.crud;

public class DataSupport extends LitePalSupport {
}
