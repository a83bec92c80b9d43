package com.zenreria.videowallpaper;

public final class R {
  private R() {}

  public static final class mipmap {
    public static final int ic_ilauncher = 0x7f0c002c;
    public static final int ic_launcher_round = 0x7f0c0030;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f0f001c;
    public static final int error_wpsetter = 0x7f0f002f;

    private string() {}
  }

  public static final class xml {
    public static final int videowallpaper = 0x7f120007;

    private xml() {}
  }
}
