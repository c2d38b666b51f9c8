package androidx.navigation.common;

public final class R {

  private R() {}

  public static final class attr {
    public static final int action = 2130968592;

    public static final int argType = 2130968670;

    public static final int destination = 2130969042;

    public static final int enterAnim = 2130969126;

    public static final int exitAnim = 2130969139;

    public static final int launchSingleTop = 2130969388;

    public static final int mimeType = 2130969624;

    public static final int nullable = 2130969781;

    public static final int popEnterAnim = 2130969838;

    public static final int popExitAnim = 2130969839;

    public static final int popUpTo = 2130969840;

    public static final int popUpToInclusive = 2130969841;

    public static final int popUpToSaveState = 2130969842;

    public static final int restoreState = 2130969906;

    public static final int route = 2130969913;

    public static final int startDestination = 2130970042;

    public static final int uri = 2130970321;

    private attr() {}
  }

  public static final class styleable {
    public static final int[] NavAction = {
      16842960,
      2130969042,
      2130969126,
      2130969139,
      2130969388,
      2130969838,
      2130969839,
      2130969840,
      2130969841,
      2130969842,
      2130969906
    };

    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int[] NavArgument = {16842755, 16843245, 2130968670, 2130969781};

    public static final int NavArgument_android_defaultValue = 1;
    public static final int NavArgument_android_name = 0;
    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int[] NavDeepLink = {16844014, 2130968592, 2130969624, 2130970321};

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int[] NavGraphNavigator = {2130970042};

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] Navigator = {16842753, 16842960, 2130969913};

    public static final int Navigator_android_id = 1;
    public static final int Navigator_android_label = 0;

    public static final int Navigator_route = 2;

    private styleable() {}
  }
}
