/*
 * Shows a configurable MaterialDialog inside a DialogFragment and reports each button press back
 * with a request code. A Builder collects titles, messages, button labels, a progress flag and
 * cancel flags, and build() stores it in the fragment arguments as a Parcelable. onCreate reads
 * the Builder back and copies its request code. onCreateDialog turns the Builder's fields into
 * MaterialDialog.Builder calls. Each button handler looks up a matching listener through
 * FragmentListenerResolver and passes it that code. Because the Builder travels in the arguments,
 * the dialog can be rebuilt from it after the fragment is recreated.
 */
package com.belvibex.verticals.base.fragments.dialogs.simple;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvibex.verticals.base.utils.listener.FragmentListenerResolver;

public class SimpleDialogFragment extends DialogFragment {
    public static final String KEY_BUILDER = "builder";
    protected Builder fragBuilder;
    /**
     * Stays 0 when there are no arguments or no Builder. Every listener callback receives this
     * value, so one host can tell several dialogs apart.
     */
    protected int requestCode = 0;

    /**
     * Called through Builder.build(). It puts the Builder into the arguments, so the configuration
     * is restored together with them.
     */
    private static SimpleDialogFragment newInstance(Builder builder) {
        final SimpleDialogFragment frag = new SimpleDialogFragment();
        final Bundle args = new Bundle();
        args.putParcelable(KEY_BUILDER, builder);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            fragBuilder = b.getParcelable(KEY_BUILDER);
            if (fragBuilder != null) {
                requestCode = fragBuilder.requestCode;
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Resource ids are applied first and plain strings afterwards. When both are set for the
        // same slot, the string call comes last and wins.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

        // Title
        if (fragBuilder.titleResource != null) {
            builder.title(fragBuilder.titleResource);
        }

        // Message
        if (fragBuilder.messageResource != null) {
            builder.content(fragBuilder.messageResource);
        }

        // Progress
        if(fragBuilder.isProgress) {
            // Adds an indeterminate progress indicator.
            builder.progress(true, -1);
        }

        // Cancelable
        builder.cancelable(fragBuilder.cancelable);

        // Buttons
        if (fragBuilder.negativeButtonText != null) {
            builder.negativeText(fragBuilder.negativeButtonText);
        }
        if (fragBuilder.positiveButtonText != null) {
            builder.positiveText(fragBuilder.positiveButtonText);
        }
        if (fragBuilder.neutralButtonText != null) {
            builder.neutralText(fragBuilder.neutralButtonText);
        }
        // For example, with setPositiveButtonText(R.string.ok) and setPositiveButtonText("Yes")
        // both called, positiveText("Yes") runs second and the button reads "Yes". messageText and
        // titleText override their resource ids in the same way.
        if (fragBuilder.negativeButtonTextString != null) {
            builder.negativeText(fragBuilder.negativeButtonTextString);
        }
        if (fragBuilder.positiveButtonTextString != null) {
            builder.positiveText(fragBuilder.positiveButtonTextString);
        }
        if (fragBuilder.neutralButtonTextString != null) {
            builder.neutralText(fragBuilder.neutralButtonTextString);
        }
        if (fragBuilder.messageText != null) {
            builder.content(fragBuilder.messageText);
        }
        if (fragBuilder.titleText != null) {
            builder.title(fragBuilder.titleText);
        }

        // The three callbacks delegate to public methods, so a subclass can change what a press
        // does without rebuilding the dialog.
        return builder
            .canceledOnTouchOutside(fragBuilder.cancelableOnTouchOutside)
            .onPositive((dialogInterface, which) -> SimpleDialogFragment.this.onPositiveActionPressed())
            .onNeutral((dialogInterface, which) -> SimpleDialogFragment.this.onNeutralActionPressed())
            .onNegative((dialogInterface, which) -> SimpleDialogFragment.this.onNegativeActionPressed())
            .build();
    }

    /**
     * When the resolver returns no SimplePositiveDialogListener, the press is not reported to
     * anyone.
     */
    public void onPositiveActionPressed() {
        final SimplePositiveDialogListener listener = FragmentListenerResolver.resolve(this, SimplePositiveDialogListener.class);

        if (listener != null) {
            listener.onPositiveButtonClicked(requestCode);
        }
    }

    /**
     * Same lookup as the positive case, but for SimpleNegativeDialogListener.
     */
    public void onNegativeActionPressed() {
        final SimpleNegativeDialogListener listener = FragmentListenerResolver.resolve(this, SimpleNegativeDialogListener.class);

        if (listener != null) {
            listener.onNegativeButtonClicked(requestCode);
        }
    }

    /**
     * Same lookup as the positive case, but for SimpleNeutralDialogListener.
     */
    public void onNeutralActionPressed() {
        final SimpleNeutralDialogListener listener = FragmentListenerResolver.resolve(this, SimpleNeutralDialogListener.class);

        if (listener != null) {
            listener.onNeutralButtonClicked(requestCode);
        }
    }



    /**
     * Holds the dialog configuration and is parcelled into the fragment arguments. Resource ids
     * and strings for the same slot are kept in separate fields.
     */
    public static class Builder implements Parcelable {
        /**
         * These are boxed Integers so that null can mean "not set", and onCreateDialog skips any
         * slot that is null.
         */
        private Integer titleResource;
        private Integer messageResource;
        private Integer positiveButtonText;
        private Integer negativeButtonText;
        private Integer neutralButtonText;
        private String positiveButtonTextString;
        private String negativeButtonTextString;
        private String neutralButtonTextString;
        /**
         * Defaults: no progress indicator, and cancelable both by back press and by touching
         * outside.
         */
        private boolean isProgress = false;
        private boolean cancelableOnTouchOutside = true;
        private boolean cancelable = true;

        private int requestCode;
        private String messageText;
        private String titleText;

        public Builder() {
        }

        public Builder setTitle(int titleResource) {
            this.titleResource = titleResource;
            return this;
        }

        public Builder setTitle(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setMessage(int messageResource) {
            this.messageResource = messageResource;
            return this;
        }

        public Builder setMessage(String messageText) {
            this.messageText = messageText;
            return this;
        }

        public Builder setPositiveButtonText(Integer positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setIsProgress(boolean isProgress) {
            this.isProgress = isProgress;
            return this;
        }

        public Builder setNegativeButtonText(Integer negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setNeutralButtonText(Integer neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonTextString = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonTextString = negativeButtonText;
            return this;
        }

        public Builder setNeutralButtonText(String neutralButtonText) {
            this.neutralButtonTextString = neutralButtonText;
            return this;
        }

        public Builder setRequestCode(Integer requestCode){

            this.requestCode = requestCode;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelableOnTouchOutside){
            this.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a new fragment that carries this Builder.
         */
        public SimpleDialogFragment build() {
            return newInstance(this);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. readValue gives back
         * null for any Integer that was unset.
         */
        protected Builder(Parcel in) {
            titleResource = (Integer) in.readValue(Integer.class.getClassLoader());
            messageResource = (Integer) in.readValue(Integer.class.getClassLoader());
            positiveButtonText = (Integer) in.readValue(Integer.class.getClassLoader());
            negativeButtonText = (Integer) in.readValue(Integer.class.getClassLoader());
            neutralButtonText = (Integer) in.readValue(Integer.class.getClassLoader());
            positiveButtonTextString = in.readString();
            negativeButtonTextString = in.readString();
            neutralButtonTextString = in.readString();
            // Booleans travel as single bytes, and any non-zero byte reads as true.
            cancelableOnTouchOutside = in.readByte() != 0;
            cancelable = in.readByte() != 0;
            requestCode = in.readInt();
            messageText = in.readString();
            titleText  = in.readString();
            isProgress = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue also stores null Integers. A new field must be written and read at the
            // same position in both methods; swapping the two cancel bytes, for example, would
            // silently exchange the flags.
            dest.writeValue(titleResource);
            dest.writeValue(messageResource);
            dest.writeValue(positiveButtonText);
            dest.writeValue(negativeButtonText);
            dest.writeValue(neutralButtonText);
            dest.writeString(positiveButtonTextString);
            dest.writeString(negativeButtonTextString);
            dest.writeString(neutralButtonTextString);
            dest.writeByte((byte) (cancelableOnTouchOutside ? 1 : 0));
            dest.writeByte((byte) (cancelable ? 1 : 0));
            dest.writeInt(requestCode);
            dest.writeString(messageText);
            dest.writeString(titleText);
            dest.writeByte((byte) (isProgress ? 1 : 0));
        }

        /**
         * Used whenever the Builder is rebuilt from a parcel, such as after the arguments Bundle
         * has been parcelled.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
