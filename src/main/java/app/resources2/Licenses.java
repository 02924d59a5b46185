/*
 * Holds 50 int identifiers as public static final constants, with no other members. The values run
 * without gaps from 2131886080 to 2131886129 in the character-code order of the names. So entries
 * such as easylist_minified, error and subscriptions sit among the license pairs wherever their
 * names fall. Each literal is a compile-time constant that the compiler copies into callers.
 */
package app.resources2;

public final class Licenses {
  /**
   * Every _full constant here has a _summary partner, and because 'f' sorts before 's' the _full
   * identifier is always one below its partner, here 2131886080 and 2131886081.
   */
  public static final int asl_20_full = 2131886080;

  public static final int asl_20_summary = 2131886081;

  public static final int bsd2_full = 2131886082;

  public static final int bsd2_summary = 2131886083;

  public static final int bsd3_full = 2131886084;

  public static final int bsd3_summary = 2131886085;

  /**
   * The eleven carbon_ fields fill 2131886086 through 2131886096, between bsd3_summary and
   * ccand_30_full.
   */
  public static final int carbon_checkbox_checked = 2131886086;

  public static final int carbon_checkbox_filled = 2131886087;

  public static final int carbon_checkbox_unchecked = 2131886088;

  public static final int carbon_dropdown = 2131886089;

  public static final int carbon_radiobutton_checked = 2131886090;

  public static final int carbon_radiobutton_filled = 2131886091;

  public static final int carbon_radiobutton_unchecked = 2131886092;

  public static final int carbon_selecthandle_left = 2131886093;

  public static final int carbon_selecthandle_middle = 2131886094;

  public static final int carbon_selecthandle_right = 2131886095;

  public static final int carbon_uparrow = 2131886096;

  public static final int ccand_30_full = 2131886097;

  public static final int ccand_30_summary = 2131886098;

  public static final int ccby_30_full = 2131886099;

  public static final int ccby_30_summary = 2131886100;

  public static final int ccbysa_30_full = 2131886101;

  public static final int ccbysa_30_summary = 2131886102;

  public static final int consumer_onesignal_keep = 2131886103;

  public static final int easylist_minified = 2131886104;

  public static final int epl_v10_full = 2131886105;

  public static final int epl_v10_summary = 2131886106;

  /**
   * error (2131886107) falls between epl_v10_summary and exceptionrules_minimal because 'p' sorts
   * before 'r', which sorts before 'x'.
   */
  public static final int error = 2131886107;

  public static final int exceptionrules_minimal = 2131886108;

  public static final int gpl_20_full = 2131886109;

  public static final int gpl_20_summary = 2131886110;

  public static final int gpl_30_full = 2131886111;

  public static final int gpl_30_summary = 2131886112;

  public static final int isc_full = 2131886113;

  public static final int isc_summary = 2131886114;

  public static final int lgpl_21_full = 2131886115;

  public static final int lgpl_21_summary = 2131886116;

  public static final int lgpl_3_full = 2131886117;

  public static final int lgpl_3_summary = 2131886118;

  public static final int mit_full = 2131886119;

  public static final int mit_summary = 2131886120;

  public static final int mpl_11_full = 2131886121;

  public static final int mpl_11_summary = 2131886122;

  public static final int mpl_20_full = 2131886123;

  public static final int mpl_20_summary = 2131886124;

  public static final int notices = 2131886125;

  public static final int open_source_software = 2131886126;

  public static final int sil_ofl_11_full = 2131886127;

  public static final int sil_ofl_11_summary = 2131886128;

  public static final int subscriptions = 2131886129;
}
