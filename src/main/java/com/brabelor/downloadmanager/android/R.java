package com.brabelor.downloadmanager.android;

/**
 * Resource IDs the Android build assigns to drawables; a hand-edited value no longer matches the
 * packaged resource table. As compile-time constants they are inlined into callers, so changes
 * need callers recompiled.
 */
public final class R
{
  public static final class drawable
  {
    public static final int background = 2130837505;
    public static final int bottombar = 2130837506;
    public static final int cancel_icon = 2130837507;
    public static final int clear = 2130837508;
    public static final int currupt_file = 2130837567;
    public static final int folder = 2130837573;
    public static final int folder_blue_hover = 2130837574;
    public static final int home = 2130837575;
    public static final int home_blue_hover = 2130837576;
    public static final int ic_launcher = 2130837578;
    public static final int icn_dm_app_icon = 2130837584;
    public static final int icn_minimize = 2130837585;
    public static final int pause_all = 2130837587;
    public static final int pause_icon = 2130837588;
    public static final int resume_icon = 2130837604;
    public static final int setting_blue_hover = 2130837606;
    public static final int settings = 2130837607;
    public static final int stats = 2130837612;
    public static final int stats_blue_hover = 2130837613;
    public static final int topbar = 2130837616;
  }
}
