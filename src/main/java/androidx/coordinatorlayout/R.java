package androidx.coordinatorlayout;

public final class R {

  private R() {
  }

  public static final class attr {

    public static int coordinatorLayoutStyle = 2130903369;

    public static int keylines = 2130903649;

    public static int layout_anchor = 2130903661;

    public static int layout_anchorGravity = 2130903662;

    public static int layout_behavior = 2130903663;

    public static int layout_dodgeInsetEdges = 2130903712;

    public static int layout_insetEdge = 2130903722;

    public static int layout_keyline = 2130903723;

    public static int statusBarBackground = 2130904048;

    private attr() {
    }
  }

  public static final class id {

    public static int bottom = 2131296355;

    public static int end = 2131296478;

    public static int left = 2131296546;

    public static int none = 2131296630;

    public static int right = 2131296688;

    public static int start = 2131296749;

    public static int top = 2131296809;

    private id() {
    }
  }

  public static final class style {

    public static int Widget_Support_CoordinatorLayout = 2131952734;

    private style() {
    }
  }

  public static final class styleable {

    public static int CoordinatorLayout_Layout_android_layout_gravity = 0;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines = 0;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] CoordinatorLayout;

    public static int[] CoordinatorLayout_Layout;

    static {
      CoordinatorLayout = new int[] {
        2130903649, 2130904048
      };
      CoordinatorLayout_Layout = new int[] {
        android.R.attr.layout_gravity, 2130903661, 2130903662, 2130903663, 2130903712, 2130903722, 2130903723
      };
    }

    private styleable() {
    }
  }
}
