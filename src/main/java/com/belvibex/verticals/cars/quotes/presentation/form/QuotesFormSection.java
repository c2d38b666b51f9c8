/*
 * A FormSection whose content lives in a single accordion container from
 * widget_form_accordion_block_quotes. Adding views, clearing them and checking visibility all go
 * to that container, and the dependent-fields flag is ignored. The accordion is always enabled,
 * and expand shows the container before the base expand runs.
 */
package com.belvibex.verticals.cars.quotes.presentation.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belvibex.verticals.base.widgets.forms.FormSection;

import pl.otomoto.R;

public class QuotesFormSection extends FormSection {

    private LinearLayout accordionContainer;

    public QuotesFormSection(final Context context) {
        super(context);
        initViews();
    }

    public QuotesFormSection(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuotesFormSection(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        accordionContainer = (LinearLayout) findViewById(R.id.widget_form_accordion_block_container_first_field);
    }

    @Override
    protected boolean isContentVisible() {
        return accordionContainer.getVisibility() == VISIBLE;
    }

    @Override
    public void addContent(final View view, final boolean isDependentFields) {
        accordionContainer.addView(view);
    }

    @Override
    public void addContentAt(final View view, final boolean isDependentFields, final int index) {}

    @Override
    public void removeAllViews() {
        accordionContainer.removeAllViews();
    }

    @Override
    public boolean isAccordionEnabled() {
        return true;
    }

    @Override
    public boolean hasSingleChild() {
        // The null check covers calls made before initViews has found the container. The result is
        // true only for exactly one child.
        return accordionContainer != null && accordionContainer.getChildCount() == 1;
    }

    @Override
    protected int getLayout() {
        return R.layout.widget_form_accordion_block_quotes;
    }

    @Override
    protected void expand() {
        // Shows the container before the base expand logic runs.
        accordionContainer.setVisibility(VISIBLE);
        super.expand();
    }
}
