/*
 * Base Android input widget that inflates a shared frame (title, validation icon, clear button,
 * error and message lines, suggestion container) and leaves the value editor, hint, underline tint
 * and validator to subclasses through abstract methods. setParameterField drives setup: it copies
 * read-only state and label, calls fillViews, applies the value or default, builds a validator
 * from one of two validator maps and refreshes the mandatory markers. Validation results arrive as
 * MarkState values; setMarkIconUnconditionally turns each into an icon plus an animated width
 * change of the resizable container, retrying after layout if the container has no width yet.
 * Show, hide, error and title transitions are animated, and the isVisible flag is kept apart from
 * the view's own visibility.
 */
package com.belvibex.verticals.base.widgets.inputs;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.animations.ResizeAnimation;
import com.belvibex.verticals.base.utils.animations.ResizeHeightAnimation;
import com.belvibex.verticals.base.utils.animations.SimpleAnimationListener;
import com.belvibex.verticals.base.utils.animations.SimpleNineOldAnimatorListener;
import com.belvibex.verticals.base.utils.util.CarsStringUtils;
import com.belvibex.verticals.base.utils.validators.InputTextEditValidator;
import com.belvibex.verticals.base.widgets.v2.CarsBaseWidget;
import com.belvibex.verticals.cars.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the editor view (attached with setContents), value access, hint rendering,
 * underline tint and validator creation; this class owns the surrounding chrome and its
 * animations.
 */
public abstract class CarsInputBase extends LinearLayout implements CarsBaseWidget {

    /**
     * Height of the error message, 14dp.
     */
    private int mErrorMessageHeight;
    protected OnClearListener onClearListener;
    protected OnChangeListener onChangeListener;
    protected boolean isMandatory;
    protected boolean isMandatoryVisibilityEnabled;
    protected String mFieldTitle;
    /**
     * Created lazily on the first resize and then reused, so the width it measured the first time
     * stays the reference for every later shrink or grow.
     */
    private ResizeWidthAnimation resizeAnimation;
    protected TextView mMandatoryInTitle;
    protected View mTitleContainer;
    /**
     * Keys of fields notified by touchDependentFields; addDependentField keeps the list free of
     * duplicates.
     */
    protected ArrayList<String> dependentFields = new ArrayList<>();
    /**
     * Defaults to true so that a missing clearable attribute, or the one-argument constructor,
     * leaves the clear button enabled.
     */
    protected boolean isClearable = true;
    /**
     * Logical visibility kept by show, hide and their animated forms; during an animation it can
     * differ from getVisibility().
     */
    protected boolean isVisible = true;
    protected boolean isReadOnly;
    protected ParameterField field;
    protected LayoutInflater layoutInflater;
    private AnimatorSet titleAnimatorSet;
    protected DependentFieldsInterface dependentFieldsInterface;
    protected TextView mCounter;
    protected TextView mMessage;
    protected CarsTracker carsTracker;
    protected InputTextEditValidator mValidator;

    protected TextView mTitle;
    protected TextView mErrorMsg;
    protected LinearLayout mResizableLayout;
    private ImageView mIconImage;
    protected boolean mIconDisabled;
    private ResizeAnimation clearBtnAnimation;
    protected View mClearBtn;
    /**
     * When true, mark states never change the icon or the container width, the same as when
     * mIconDisabled is set.
     */
    protected boolean disableShifting;
    private ResizeHeightAnimation errorAnimation;
    /**
     * Left padding in pixels for the error line, read from attributes and applied in bindViews
     * only when above zero.
     */
    private float errorExtraPadding;
    private boolean validateUsingQuotesValidators;
    private OnStateChangedListener stateChangedListener;

    protected ViewGroup rootView;
    protected int colorPostAdField;
    protected int colorPostAdFieldError;
    protected int colorPostAdFieldOk;
    protected int colorPostAdFieldMandatory;

    /**
     * Starts as a no-op implementation so getTrackListener returns a usable listener even when
     * none was set.
     */
    private TrackListener trackListener = new SimpleTrackListener();
    protected LinearLayout mSuggestionContainer;
    private boolean collapsedInHomepage;

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    @Override
    public void setCarsTracker(CarsTracker carsTracker) {
        this.carsTracker = carsTracker;
    }

    /**
     * VALID and ERROR show an icon and tint the underline; EMPTY, INVISIBLE and
     * INVISIBLE_WITH_SPACE all hide the icon and leave the tint as it was.
     */
    public enum MarkState {
        VALID,
        EMPTY,
        ERROR,
        INVISIBLE,
        INVISIBLE_WITH_SPACE
    }

    protected boolean isTitleVisible;

    /**
     * Animates the width of one view between its first measured width and that width minus a fixed
     * margin; applyResize decides whether a run is needed and applyTransformation writes the
     * interpolated width into the layout params.
     */
    public static class ResizeWidthAnimation extends Animation {

        //these are to be used when reduced layout is called - which means it will be animated from start width to desired width
        private int desiredWidthReduced;
        /**
         * Width captured the first time the view reports a positive width; zero means not measured
         * yet.
         */
        private int mStartWidth;
        private View view;

        /**
         * True when the last applied request was the reduced width; starts false, matching the
         * full width the view starts with.
         */
        private boolean reduceOrder;
        private ExecuteOrder executeOrder;

        /**
         * Only a positive width is taken as a finished layout. With a start width of 300 px and a
         * margin dimension of 40 px, for example, the reduced target becomes 260 px.
         */
        private void sizeView(Context context, View view) {
            this.mStartWidth = view.getWidth();
            if (mStartWidth > 0) { //if width is > 0 it is reasonable to assume that it is a time to proceed animations
                desiredWidthReduced = mStartWidth - context.getResources()
                        .getDimensionPixelSize(pl.otomoto.R.dimen.post_ad_animation_resize_margin);
            }
        }

        /**
         * Returns ERROR while the view is still unmeasured, IGNORE when the requested layout
         * equals the one already applied, and EXECUTE after recording the new direction and target
         * view. A caller must start the animation only on EXECUTE, since applyTransformation does
         * nothing for the other orders.
         */
        public ExecuteOrder applyResize(Context context, View view, boolean reducedLayout, boolean withAnimation) {
            if (this.mStartWidth <= 0) { //if measurements were not done before, proceed them now
                sizeView(context, view);
            }
            if (this.mStartWidth > 0) { //if width measured is greater than zero it is assumed that it is time to specify animation duration
                // A duration of zero makes the width jump straight to its end value when no
                // animation is wanted.
                this.setDuration(withAnimation ? 400L : 0L);
                // First call with reducedLayout false and the flag still false returns IGNORE,
                // because the view is already at full width.
                if (reduceOrder != reducedLayout) {
                    reduceOrder = reducedLayout;
                    this.view = view;
                    executeOrder = ExecuteOrder.EXECUTE;
                } else {
                    executeOrder = ExecuteOrder.IGNORE;
                }
            } else {
                executeOrder = ExecuteOrder.ERROR;
            }
            return executeOrder;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Both directions meet at the same midpoint. With 300 px start and 260 px target at
            // t=0.5, shrinking gives 300 + (int)(-40 * 0.5) = 280 and growing gives 260 + (int)(40
            // * 0.5) = 280.
            int resultWidth = 0;
            //put the measured values into transformation applied to view
            if (mStartWidth > 0 && executeOrder == ExecuteOrder.EXECUTE) {
                if (reduceOrder) {
                    resultWidth = mStartWidth + (int) ((desiredWidthReduced - mStartWidth) * interpolatedTime);
                } else {
                    resultWidth = desiredWidthReduced + (int) ((mStartWidth - desiredWidthReduced) * interpolatedTime);
                }
                // Writing the width into the layout params and requesting layout resizes the real
                // view, not just its drawing, which is why willChangeBounds returns true.
                view.getLayoutParams().width = resultWidth;
                view.requestLayout();
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

        public enum ExecuteOrder {
            EXECUTE,
            ERROR,
            IGNORE;
        }
    }

    public int animationOrder;

    protected boolean isCheckedByDefault;
    private MarkState mMarkState = MarkState.EMPTY;

    /**
     * Shows or hides the validation icon around one resize run; the order token ties it to a
     * single run so only the newest run can fade the icon back in.
     */
    public class ResizeAnimationListener implements Animation.AnimationListener {

        private int internalAnimationOrder;
        private ImageView mIconImage;
        private boolean showIcon;
        private boolean animationStartActionsExecuted;
        private boolean animationEndActionsExecuted;

        public ResizeAnimationListener(int order, ImageView mIconImage, boolean showIcon) {
            this.internalAnimationOrder = order;
            this.mIconImage = mIconImage;
            this.showIcon = showIcon;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The flags make each listener act once even if the animation reports start or end
            // more than once.
            if (!animationStartActionsExecuted) {
                if (!showIcon) {
                    // The icon is hidden as the container grows back, so it is not drawn while the
                    // space for it shrinks.
                    mIconImage.setVisibility(GONE);
                }
                animationStartActionsExecuted = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!animationEndActionsExecuted) {
                // A later resizeLayout call raises animationOrder, so a listener from an older run
                // finds its token stale and leaves the icon alone.
                if (internalAnimationOrder == animationOrder) {
                    if (showIcon) {
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setInterpolator(new DecelerateInterpolator());
                        animatorSet.playTogether(
                                ObjectAnimator.ofFloat(mIconImage, "alpha", 0, 1)
                        );
                        // Fades the icon from transparent to opaque over 400 ms while making it
                        // visible, once the container has reached its reduced width.
                        animatorSet.setDuration(400L).start();
                        mIconImage.setVisibility(VISIBLE);
                    }
                    animationEndActionsExecuted = true;
                }
            }
        }
    }

    private void removeGlobalOnLayoutListener(final ViewTreeObserver.OnGlobalLayoutListener listener) {
        rootView.getViewTreeObserver()
                .removeOnGlobalLayoutListener(listener);
    }

    /**
     * show true asks for the reduced container width, which leaves room for the icon. Only on
     * EXECUTE is a new token taken and the animation started, so IGNORE and ERROR leave the
     * running listener and token unchanged.
     */
    private ResizeWidthAnimation.ExecuteOrder resizeLayout(boolean withAnimation, boolean show) {
        if (resizeAnimation == null) {
            resizeAnimation = new ResizeWidthAnimation();
        }
        final ResizeWidthAnimation.ExecuteOrder order = resizeAnimation
                .applyResize(getContext(), mResizableLayout, show, withAnimation);
        if (order == ResizeWidthAnimation.ExecuteOrder.EXECUTE) {
            final int animationToken = ++animationOrder;
            resizeAnimation.setAnimationListener(new ResizeAnimationListener(animationToken, mIconImage, show));
            mResizableLayout.startAnimation(resizeAnimation);
        }
        return order;
    }

    /**
     * No-op TrackListener used as the default so callers never have to check for a missing
     * listener.
     */
    public static class SimpleTrackListener implements TrackListener {

        @Override
        public void onStart(ParameterField field) {
            //no impl
        }

        @Override
        public void onValid(ParameterField field) {
            //no impl
        }

        @Override
        public void onTick(ParameterField field) {
            //no impl
        }

        @Override
        public void onError(ParameterField field) {
            //no impl
        }
    }

    /**
     * The image resource is set before the resize, so the listener's fade shows the new icon.
     * Nothing happens at all while shifting or the icon is disabled.
     */
    private void setIconImageIfNotDisabled(final int image, boolean withAnimation, boolean showIcon) {
        if (!disableShifting && !mIconDisabled) {
            mIconImage.setImageResource(image);
            final ResizeWidthAnimation.ExecuteOrder executeOrder = resizeLayout(withAnimation, showIcon);
            switch (executeOrder) {
                case ERROR:
                    // layout not measured yet, retry once it is laid out
                    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            removeGlobalOnLayoutListener(this);
                            reaplyMarkState();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    public interface OnClearListener {
        void onClear();
    }

    public interface OnChangeListener {
        void onChange();
    }

    @Override
    public View getMainView() {
        return this;
    }

    @Override
    public void addDependentField(String fieldKey) {
        // List.contains does a linear scan; the list is expected to stay small.
        if (!dependentFields.contains(fieldKey))
            dependentFields.add(fieldKey);
    }

    public String getLabel() {
        if (field != null) {
            // Appends the suffix in parentheses when it is present, e.g. label Mileage with suffix
            // km gives "Mileage (km)". Returns an empty string before a field is set.
            return field.label + (!TextUtils.isEmpty(field.suffix) ? " (" + field.suffix + ")" : "");
        } else {
            return "";
        }
    }

    public static Spanned getColoredSpannedHintWithMandatoryIndicator(final String hint, final int color) {
        // The color int is written in decimal into the font tag, and CarsStringUtils.fromHtml
        // turns the markup into a Spanned with a trailing asterisk.
        String hintHtml = hint + "<font color='" + color + "'> *</font>";
        return CarsStringUtils.fromHtml(hintHtml);
    }

    /**
     * This constructor has no attribute set, so every attribute-driven field keeps its declared
     * default before buildView runs.
     */
    public CarsInputBase(Context context) {
        super(context);
        buildView();
    }

    public CarsInputBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before buildView because bindViews uses errorExtraPadding when it
        // sets up the error line.
        applyAttributes(context, attrs);
        buildView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CarsInputBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
        buildView();
    }

    public void applyAttributes(Context context, AttributeSet attrs) {
        // Each hasValue guard keeps the field default when
        // the attribute is absent, so a missing clearable attribute leaves isClearable true rather
        // than false.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.CarsCommonPostParams, 0, 0);
        if (typedArray != null) {
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_iconDisabled)) {
                this.mIconDisabled = typedArray
                        .getBoolean(R.styleable.CarsCommonPostParams_iconDisabled, false);
            }
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_clearable)) {
                this.isClearable = typedArray.getBoolean(R.styleable.CarsCommonPostParams_clearable, false);
            }
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_mandatoryVisibilityEnabled)) {
                this.isMandatoryVisibilityEnabled = typedArray
                        .getBoolean(R.styleable.CarsCommonPostParams_mandatoryVisibilityEnabled, false);
            }
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_mandatory)) {
                this.isMandatory = typedArray
                        .getBoolean(R.styleable.CarsCommonPostParams_mandatory, false);
            }
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_disableShifting)) {
                this.disableShifting = typedArray
                        .getBoolean(R.styleable.CarsCommonPostParams_disableShifting, false);
            }
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_errorExtraPadding)) {
                this.errorExtraPadding = typedArray
                        .getDimension(R.styleable.CarsCommonPostParams_errorExtraPadding, 0);
            }
            if (typedArray.hasValue(R.styleable.CarsCommonPostParams_checkedByDefault)) {
                this.isCheckedByDefault = typedArray
                        .getBoolean(R.styleable.CarsCommonPostParams_checkedByDefault, false);
            }
            typedArray.recycle();
        }
    }

    /**
     * Resolves the pixel size and colors first, then inflates the shared layout into this view and
     * binds its children. Subclasses that override bindViews still run inside this call, during
     * the superclass constructor.
     */
    public void buildView() {

        mErrorMessageHeight = (int) ViewUtils.convertDpToPixel(14, getContext());

        colorPostAdField = ContextCompat.getColor(getContext(), pl.otomoto.R.color.input_field_normal);
        colorPostAdFieldError = ContextCompat.getColor(getContext(), pl.otomoto.R.color.input_field_error);
        colorPostAdFieldOk = ContextCompat.getColor(getContext(), pl.otomoto.R.color.input_field_ok);
        colorPostAdFieldMandatory = ContextCompat.getColor(getContext(), pl.otomoto.R.color.widget_value_color);

        layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(pl.otomoto.R.layout.widget_input_base_cars, this, true);
        bindViews();
    }

    public void bindViews() {
        // rootView is the container that setContents fills and that the show and hide animations
        // resize.
        rootView = findViewById(pl.otomoto.R.id.cars_input_base_contents);
        mIconImage = findViewById(pl.otomoto.R.id.cars_input_base_validation_icon);
        mTitleContainer = findViewById(pl.otomoto.R.id.cars_input_base_title_container);

        mTitle = findViewById(pl.otomoto.R.id.cars_input_base_title);
        mErrorMsg = findViewById(pl.otomoto.R.id.cars_input_base_error_message);
        mCounter = findViewById(pl.otomoto.R.id.cars_input_base_counter);
        mMessage = findViewById(pl.otomoto.R.id.cars_input_base_message);
        mClearBtn = findViewById(pl.otomoto.R.id.cars_input_base_icon_clear);
        mResizableLayout = findViewById(pl.otomoto.R.id.cars_input_base_resizable_container);

        if (errorExtraPadding > 0.0f) {
            mErrorMsg.setPadding((int) errorExtraPadding, 0, 0, 0);
        }

        // The icon starts hidden and appears only through a mark state that shows it.
        mIconImage.setVisibility(View.GONE);

        // The clear button is optional in the layout, so a click listener is attached only when
        // the view exists.
        if (mClearBtn != null) {
            mClearBtn.setOnClickListener(view -> onClearBtnClick());
        }
        mMandatoryInTitle = findViewById(pl.otomoto.R.id.cars_input_base_title_mandatory);

        mSuggestionContainer = findViewById(pl.otomoto.R.id.cars_input_base_suggestion_container);
        // Suggestions stay hidden until a subclass fills and reveals the container returned by
        // getSuggestionsContainer.
        ViewUtils.hide(mSuggestionContainer);
    }

    public abstract void buildValidator(final HashMap<String, String> validators);

    @Override
    public ArrayList<String> getDependentFields() {
        return dependentFields;
    }

    public abstract void fillViews();

    public OnStateChangedListener getStateChangedListener() {
        return stateChangedListener;
    }

    @Override
    public boolean isCollapsedInHomepage() {
        return collapsedInHomepage;
    }

    public abstract void setHint(String hint);

    /**
     * Adds the colored asterisk only when the field is mandatory and the marker display is
     * enabled; otherwise the hint is wrapped unchanged.
     */
    public Spanned getHint(final String hint) {
        if (isMandatoryFieldIndicatorToShow()) {
            return getColoredSpannedHintWithMandatoryIndicator(hint, colorPostAdFieldMandatory);
        } else {
            return new SpannableString(hint);
        }
    }

    @Override
    public ParameterField getParameterField() {
        return field;
    }

    public void setStateChangedListener(OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    /**
     * Reports the view's actual visibility; hideWithAnimation switches it to GONE only when its
     * animation ends.
     */
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    /**
     * The isVisible flag that show and hide (and their animated forms) keep.
     */
    public boolean isDisplayed() {
        return isVisible;
    }

    public boolean isValidatingUsingQuotesValidators() {
        return validateUsingQuotesValidators;
    }

    /**
     * Both flags must be set: isMandatory comes from attributes or a required validator, the other
     * from attributes or its setters.
     */
    public boolean isMandatoryFieldIndicatorToShow() {
        return isMandatory && isMandatoryVisibilityEnabled;
    }

    @Override
    public void onClearBtnClick() {
        if (onClearListener != null)
            onClearListener.onClear();
    }

    @Override
    public void reaplyMarkState() {
        // Reapplies the stored state without the equality check in setMarkIcon, so the icon and
        // width are rebuilt even when the state has not changed.
        setMarkIconUnconditionally(mMarkState);
    }

    /**
     * Linear scan that returns the key of the first matching entry in the map's iteration order,
     * or null when none matches. value must not be null, since equals is called on it.
     */
    public <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void setDisableShifting(boolean disableShifting) {
        this.disableShifting = disableShifting;
    }

    public void setMandatory(boolean mandatory) {
        this.isMandatory = mandatory;
    }

    /**
     * The hint is rebuilt so its asterisk follows the current flags. The title marker is VISIBLE
     * only when the indicator applies and the title is showing; INVISIBLE keeps its space in the
     * layout.
     */
    public void refreshMandatoryLabels() {
        setHint(mFieldTitle);
        if (isMandatoryFieldIndicatorToShow()) {
            mMandatoryInTitle.setVisibility(isTitleVisible ? VISIBLE : INVISIBLE);
        } else {
            mMandatoryInTitle.setVisibility(INVISIBLE);
        }
    }

    public View setContents(final View contents) {
        // The editor view goes in at index 0, ahead of anything the layout already holds in that
        // container.
        rootView.addView(contents, 0);
        return rootView;
    }

    @Override
    public void setIsClearable(final boolean clearable) {
        this.isClearable = clearable;
        // Hiding and then showing lets the new flag and the read-only state decide the final
        // button state.
        hideClearBtn();
        showClearBtnIfClearable();
    }

    @Override
    public void setMandatoryVisibilityEnabled(final boolean enabled) {
        this.isMandatoryVisibilityEnabled = enabled;
        refreshMandatoryLabels();
    }

    @Override
    public void setMandatoryVisibilityEnabledWithoutRefresh(final boolean enabled) {
        this.isMandatoryVisibilityEnabled = enabled;
    }

    public void setMarkIcon(final MarkState markState) {
        //don't repair state if state was already set before
        if (mMarkState != markState) {
            setMarkIconUnconditionally(markState);
        }
    }

    /**
     * Stores the state first so a deferred reapply after layout uses it. VALID and ERROR shrink
     * the container and show an icon; the other states grow it back and hide the icon.
     */
    public synchronized void setMarkIconUnconditionally(MarkState markState) {
        mMarkState = markState;
        switch (markState) {
            case VALID:
                setIconImageIfNotDisabled(R.drawable.done, true, true);
                tintUnderline(false, colorPostAdFieldOk);
                break;
            case ERROR:
                setIconImageIfNotDisabled(R.drawable.error, true, true);
                tintUnderline(true, colorPostAdFieldError);
                break;
            case EMPTY:
            case INVISIBLE_WITH_SPACE:
                setIconImageIfNotDisabled(R.drawable.error, true, false);
                break;
            case INVISIBLE:
                setIconImageIfNotDisabled(R.drawable.error, true, false);
                break;
        }
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    public void setOnClearListener(final OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    /**
     * field must not be null, as it is dereferenced at once. It is stored before getLabel, which
     * reads it, and fillViews runs before a value is applied so subclasses can build their views
     * first.
     */
    @Override
    public void setParameterField(ParameterField field) {
        this.field = field;
        setReadOnly(field.isReadOnly);
        this.mFieldTitle = getLabel();
        fillViews();
        // A stored value wins over the default; the default applies only when the value is null
        // and the default is not empty.
        if (field.value != null) {
            setValue(field.value);
        } else if (!TextUtils.isEmpty(field.defaultValue)) {
            setDefaultValue();
        }
        // Only one of the two validator maps is used, chosen by the quotes flag. A required key
        // shows the mandatory label; an empty or null map leaves the label state untouched.
        if (isValidatingUsingQuotesValidators()) {
            if (field.validatorsQuotation != null && field.validatorsQuotation.size() > 0) {
                buildValidator(field.validatorsQuotation);
                if (field.validatorsQuotation.containsKey("required")) {
                    showMandatoryLabel();
                } else {
                    hideMandatoryLabel();
                }
            }
        } else {
            if (field.validators != null && field.validators.size() > 0) {
                buildValidator(field.validators);
                if (field.validators.containsKey("required")) {
                    showMandatoryLabel();
                } else {
                    hideMandatoryLabel();
                }
            }
        }
        // Runs once more at the end so hint and title marker follow the final flags, even when no
        // validator map was present.
        refreshMandatoryLabels();
        this.collapsedInHomepage = field.collapsedInHomepage;
    }

    @Override
    public void setReadOnly(final boolean isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    public void setTitle(final String title) {
        mTitle.setVisibility(VISIBLE);
        mTitle.setText(title);
    }

    @Override
    public void setTitleVisible(boolean titleVisible) {
        this.isTitleVisible = titleVisible;
    }

    public void setValidateUsingQuotesValidators(final boolean validateUsingQuotesValidators) {
        this.validateUsingQuotesValidators = validateUsingQuotesValidators;
    }

    @Override
    public abstract String getValue();

    @Override
    public abstract void setValue(String value);

    public abstract void tintUnderline(final boolean mode, final int color);

    @Override
    public void show() {
        isVisible = true;
        if (getParameterField() != null)
            getParameterField().isVisible = true;
        setVisibility(View.VISIBLE);
    }

    /**
     * Guarded by the logical flag, not the view visibility. The root grows from 0 to the chooser
     * minimum height over 350 ms and the flag is set when the animation starts.
     */
    public void showWithAnimation() {
        if (getParameterField() != null)
            getParameterField().isVisible = true;
        if (!isVisible) {
            setVisibility(VISIBLE);
            int height = getResources().getDimensionPixelSize(pl.otomoto.R.dimen.widget_choosers_min_height);
            ResizeHeightAnimation visibleAnim = new ResizeHeightAnimation(rootView, height);
            visibleAnim.setStartHeight(0);
            visibleAnim.setDuration(350L);
            visibleAnim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isVisible = true;
                }
            });
            rootView.startAnimation(visibleAnim);
        }
    }

    @Override
    public void hide() {
        isVisible = false;
        if (getParameterField() != null)
            getParameterField().isVisible = false;
        setVisibility(View.GONE);
    }

    /**
     * Mirror of showWithAnimation: the root shrinks to 0 over 350 ms and the view becomes GONE
     * only at the end, so getVisibility() stays VISIBLE during the shrink.
     */
    public void hideWithAnimation() {
        if (getParameterField() != null)
            getParameterField().isVisible = false;
        if (isVisible) {
            Animation visibleAnim = new ResizeHeightAnimation(rootView, 0);
            visibleAnim.setDuration(350L);
            visibleAnim.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isVisible = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(View.GONE);
                }
            });
            rootView.startAnimation(visibleAnim);
        }
    }

    /**
     * Each call builds a new 250 ms animation that resizes the button to the clear button
     * dimension on both axes.
     */
    public void showClearBtn() {
        int btnSize = getResources().getDimensionPixelSize(pl.otomoto.R.dimen.input_clear_btn_size);
        clearBtnAnimation = new ResizeAnimation(mClearBtn, btnSize, btnSize);
        clearBtnAnimation.setDuration(250L);
        mClearBtn.setAnimation(clearBtnAnimation);
    }

    /**
     * Read-only fields never get a clear button, whatever the clearable flag says.
     */
    public void showClearBtnIfClearable() {
        if (isClearable && !isReadOnly())
            showClearBtn();
    }

    @Override
    public void showError(String errorMsg) {
        // An empty message means no error, so it goes through hideError instead of showing an
        // empty line.
        if (TextUtils.isEmpty(errorMsg))
            hideError();
        else {
            mErrorMsg.setVisibility(VISIBLE);
            mErrorMsg.setText(CarsStringUtils.fromHtml(errorMsg));
            // The line grows to the 14 dp error height over 300 ms, and the ERROR mark is set only
            // once it has grown, so the icon follows the message.
            errorAnimation = new ResizeHeightAnimation(mErrorMsg, mErrorMessageHeight);
            errorAnimation.setDuration(300L);
            errorAnimation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    setMarkIcon(MarkState.ERROR);
                }
            });
            mErrorMsg.startAnimation(errorAnimation);
        }
    }

    @Override
    public String getError() {
        return mErrorMsg.getText().toString();
    }

    @Override
    public boolean isError() {
        // Tests the text, not the visibility; after hideError the text clears only when its
        // animation ends, so this stays true until then.
        return !TextUtils.isEmpty(mErrorMsg.getText().toString());
    }

    public void showMandatoryLabel() {
        isMandatory = true;
        refreshMandatoryLabels();
    }

    @Override
    public void showMessage(final String message) {
        mMessage.setText(CarsStringUtils.fromHtml(message));
        mMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mMessage.setVisibility(VISIBLE);
    }

    private boolean isClearBtnVisible() {
        return mClearBtn.getVisibility() == VISIBLE;
    }

    private boolean isErrorVisible() {
        return mErrorMsg.getVisibility() == VISIBLE;
    }

    public void hideClearBtn() {
        // Acts only after showClearBtn has run at least once and the button is visible; otherwise
        // nothing is animated.
        if (clearBtnAnimation != null && isClearBtnVisible()) {
            clearBtnAnimation = new ResizeAnimation(mClearBtn, 0, 0);
            clearBtnAnimation.setDuration(250L);
            mClearBtn.setAnimation(clearBtnAnimation);
        }
    }

    public void hideError() {
        // Needs a prior showError, which created errorAnimation. The line shrinks to 4 dp and then
        // loses its text and becomes INVISIBLE, keeping its space.
        if (errorAnimation != null && isErrorVisible()) {
            errorAnimation = new ResizeHeightAnimation(mErrorMsg, (int) ViewUtils.convertDpToPixel(4, getContext()));
            errorAnimation.setDuration(300L);
            errorAnimation.setAnimationListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mErrorMsg.setText("");
                    mErrorMsg.setVisibility(View.INVISIBLE);
                }
            });
            mErrorMsg.startAnimation(errorAnimation);
        }
    }

    /**
     * When marker display is enabled the mandatory flag is kept, so a field without a required
     * validator still shows as mandatory.
     */
    public void hideMandatoryLabel() {
        if (!isMandatoryVisibilityEnabled) {
            isMandatory = false;
            refreshMandatoryLabels();
        }
    }

    public void hideMessage() {
        mMessage.setVisibility(GONE);
    }

    /**
     * The flag drops only when the 250 ms fade ends, so refreshMandatoryLabels then hides the
     * title marker and the title, marker and counter end up invisible.
     */
    public void hideTitle() {
        if (isTitleVisible) {
            titleAnimatorSet = new AnimatorSet();
            titleAnimatorSet.setInterpolator(new DecelerateInterpolator());
            titleAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(mTitleContainer, "alpha", 1, 0)
            );
            titleAnimatorSet.addListener(new SimpleNineOldAnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    isTitleVisible = false;
                    refreshMandatoryLabels();
                    mTitle.setVisibility(INVISIBLE);
                    mMandatoryInTitle.setVisibility(INVISIBLE);
                    mCounter.setVisibility(INVISIBLE);
                }
            });
            titleAnimatorSet.setDuration(250L).start();
        }
    }

    public void showTitle(final String title) {
        // The flag is set before refreshMandatoryLabels so the mandatory marker turns visible
        // together with the title; the container then fades in and slides up from its own height
        // to 0.
        if (!isTitleVisible) {
            isTitleVisible = true;
            refreshMandatoryLabels();
            setTitle(title);
            titleAnimatorSet = new AnimatorSet();
            titleAnimatorSet.setInterpolator(new DecelerateInterpolator());
            titleAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(mTitleContainer, "alpha", 0, 1),
                    ObjectAnimator.ofFloat(mTitleContainer, "translationY", mTitleContainer.getHeight(), 0)
            );
            titleAnimatorSet.setDuration(250L).start();
        }
    }

    @Override
    public void clear() {
        // Clearing is delegated to the subclass by setting an empty value.
        setValue("");
    }

    public TrackListener getTrackListener() {
        return trackListener;
    }

    public interface TrackListener {
        void onStart(ParameterField field);

        void onValid(ParameterField field);

        void onTick(ParameterField field);

        void onError(ParameterField field);
    }

    public interface OnStateChangedListener {
        void onStateChange(ParameterField field, boolean nextState);
    }

    public interface DependentFieldsInterface {
        void touchDependentField(ParameterField field, String key);
    }

    @Override
    public void setDependentFieldsInterface(DependentFieldsInterface dependentFieldsInterface) {
        this.dependentFieldsInterface = dependentFieldsInterface;
    }

    @Override
    public void touchDependentFields() {
        if (dependentFieldsInterface != null) {
            for (String fieldKey : dependentFields) {
                dependentFieldsInterface.touchDependentField(getParameterField(), fieldKey);
            }
        }
    }

    public LinearLayout getSuggestionsContainer() {
        return mSuggestionContainer;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
