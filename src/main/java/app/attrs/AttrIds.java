/*
 * Holds a fixed table of twelve attribute ids, filled in this order once by the static
 * initializer; all callers share the same array.
 */
package app.attrs;

public abstract class AttrIds
{
  public static final int[] attrs ;
  
  static {
    int[] ids = new int[12];
    ids[0] = 0x010100c4;
    ids[1] = 0x010100eb;
    ids[2] = 0x010100f1;
    ids[3] = 0x7f030197;
    ids[4] = 0x7f030198;
    ids[5] = 0x7f030199;
    ids[6] = 0x7f03019a;
    ids[7] = 0x7f03019b;
    ids[8] = 0x7f030228;
    ids[9] = 0x7f030339;
    ids[10] = 0x7f03036e;
    ids[11] = 0x7f030374;
    attrs = ids;
  }
}
