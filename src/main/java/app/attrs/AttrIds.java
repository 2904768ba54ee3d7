package app.attrs;

public abstract class AttrIds
{
  public static final int[] attrs ;
  
  static {
    // Twelve attribute ids; the order matters because a styled-attributes lookup returns values
    // indexed by position.
    int[] newarr = new int[12];
    newarr[0] = 0x010100c4;
    newarr[1] = 0x010100eb;
    newarr[2] = 0x010100f1;
    newarr[3] = 0x7f030197;
    newarr[4] = 0x7f030198;
    newarr[5] = 0x7f030199;
    newarr[6] = 0x7f03019a;
    newarr[7] = 0x7f03019b;
    newarr[8] = 0x7f030228;
    newarr[9] = 0x7f030339;
    newarr[10] = 0x7f03036e;
    newarr[11] = 0x7f030374;
    attrs = newarr;
  }
}
