// Stand-in for MPAndroidChart (not served by Maven Central): only the members the app calls.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutQuad }
}
