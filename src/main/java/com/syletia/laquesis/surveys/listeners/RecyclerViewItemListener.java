package com.syletia.laquesis.surveys.listeners;

/** A static text page asks to go on. */
public interface RecyclerViewItemListener {
    void onNextSelected();
}
