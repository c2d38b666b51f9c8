/*
 * Holds the display state of one conversation row and pushes it into a ConversationItemView
 * through the Epoxy model lifecycle. Fluent setters record strings, flags, an action list and
 * listeners, and a BitSet marks which required values have been given, so addTo can reject an
 * incomplete model before it joins a controller. buildView creates the row in code, and bind
 * copies every value into the view or, given the previous model, only the ones that differ. unbind
 * and reset detach callbacks and clear state. equals and hashCode compare listeners only by
 * whether they are set, so a new listener instance alone does not make two models differ.
 */
package com.belvibex.messaging.ui.inbox.conversationslist.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.belvibex.messaging.ui.inbox.conversationslist.ConversationsListViewModel;

import java.util.BitSet;
import java.util.List;

public class ConversationItemViewModel_ extends EpoxyModel<ConversationItemView> implements GeneratedModel<ConversationItemView>, ConversationItemViewModelBuilder {
  /**
   * Marks which attributes were explicitly set: bit 1 title, 2 author, 3 lastMessage, 4
   * contactReason, 5 postedAt, 10 actions and 12 showTopDivider are the only bits this class sets
   * or reads; 15 is just the initial capacity. Bits stay set until reset clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(15);

  /**
   * Invoked from handlePostBind after each bind with this model, the view and the adapter
   * position; reset sets it back to null.
   */
  private OnModelBoundListener<ConversationItemViewModel_, ConversationItemView> onModelBoundListener;

  private OnModelUnboundListener<ConversationItemViewModel_, ConversationItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ConversationItemViewModel_, ConversationItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ConversationItemViewModel_, ConversationItemView> onModelVisibilityChangedListener;

  /**
   * Optional; passed to the view as is, including null, and never recorded in the BitSet, so addTo
   * never demands it.
   */
  @Nullable
  private String image = null;

  /**
   * Starts null despite the annotation and stays null until title(String) runs; addTo throws if
   * bit 1 was never set, so a bound model always carries a title.
   */
  @NonNull
  private String title;

  @NonNull
  private String author;

  @NonNull
  private String lastMessage;

  @NonNull
  private String contactReason;

  @NonNull
  private String postedAt;

  /**
   * Optional flags like this one default to false, have no BitSet bit and are pushed to the view
   * on every full bind whether or not a setter ran.
   */
  private boolean isFavorite = false;

  private boolean isUnread = false;

  private boolean isArchive = false;

  private boolean hasAttachment = false;

  /**
   * Held by reference as given to actions(List); equality and diff binding use List.equals, so two
   * distinct lists with equal elements count as unchanged.
   */
  @NonNull
  private List<ConversationsListViewModel.ConversationActions> actions;

  private boolean isAdInactive = false;

  /**
   * Has no initializer because bit 12, not the value, tells whether it was set; when unset, bind
   * calls the view's no-argument showTopDivider() rather than passing false.
   */
  private boolean showTopDivider;

  /**
   * Compared only by null-ness in equals, hashCode and diff binding, so replacing one non-null
   * listener with another leaves the model equal and the view's listener is not reassigned by
   * bind(object, previousModel).
   */
  @Nullable
  private View.OnClickListener clickListener = null;

  @Nullable
  private ConversationItemView.OnMenuClickListener onMenuClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the model later compare its state against what it was when added, which is what the
    // validateStateHasNotChangedSinceAdded calls in the bind hooks rely on.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for author");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for lastMessage");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for title");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for postedAt");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for contactReason");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(10)) {
      throw new IllegalStateException("A value is required for actions");
    }
  }

  @Override
  public ConversationItemView buildView(ViewGroup parent) {
    ConversationItemView v = new ConversationItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePostBind(ConversationItemView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ConversationItemView dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Programmatic views have no layout resource, so asking for one always fails instead of silently
   * being ignored.
   */
  public ConversationItemViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public ConversationItemViewModel_ onBind(
      OnModelBoundListener<ConversationItemViewModel_, ConversationItemView> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the field changes so a model already added to a controller is checked
    // before its state is altered; every setter follows this order.
    onMutation();
    this.onModelBoundListener = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void unbind(ConversationItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setClickListener(null);
    object.setOnMenuClickListener(null);
  }

  public ConversationItemViewModel_ onUnbind(
      OnModelUnboundListener<ConversationItemViewModel_, ConversationItemView> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  public ConversationItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ConversationItemViewModel_, ConversationItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onVisibilityStateChanged(int visibilityState, ConversationItemView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ConversationItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ConversationItemViewModel_, ConversationItemView> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ConversationItemView object) {
    // Forwards the visible fractions and pixel sizes unchanged to the listener before the base
    // class sees them.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ConversationItemViewModel_ image(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Nullable
  public String image() {
    return image;
  }

  @Override
  public ConversationItemViewModel_ title(@NonNull String title) {
    // The null check comes before the bit is set, so a rejected call leaves the attribute unmarked
    // and addTo will still report it missing.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.title = title;
    return this;
  }

  @NonNull
  public String title() {
    return title;
  }

  @Override
  public ConversationItemViewModel_ author(@NonNull String author) {
    if (author == null) {
      throw new IllegalArgumentException("author cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.author = author;
    return this;
  }

  @NonNull
  public String author() {
    return author;
  }

  @Override
  public ConversationItemViewModel_ lastMessage(@NonNull String lastMessage) {
    if (lastMessage == null) {
      throw new IllegalArgumentException("lastMessage cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.lastMessage = lastMessage;
    return this;
  }

  @NonNull
  public String lastMessage() {
    return lastMessage;
  }

  @Override
  public ConversationItemViewModel_ contactReason(@NonNull String contactReason) {
    if (contactReason == null) {
      throw new IllegalArgumentException("contactReason cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.contactReason = contactReason;
    return this;
  }

  @NonNull
  public String contactReason() {
    return contactReason;
  }

  @Override
  public ConversationItemViewModel_ postedAt(@NonNull String postedAt) {
    if (postedAt == null) {
      throw new IllegalArgumentException("postedAt cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.postedAt = postedAt;
    return this;
  }

  @NonNull
  public String postedAt() {
    return postedAt;
  }

  @Override
  public ConversationItemViewModel_ isFavorite(boolean isFavorite) {
    onMutation();
    this.isFavorite = isFavorite;
    return this;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  @Override
  public ConversationItemViewModel_ isUnread(boolean isUnread) {
    onMutation();
    this.isUnread = isUnread;
    return this;
  }

  public boolean isUnread() {
    return isUnread;
  }

  @Override
  public ConversationItemViewModel_ isArchive(boolean isArchive) {
    onMutation();
    this.isArchive = isArchive;
    return this;
  }

  public boolean isArchive() {
    return isArchive;
  }

  @Override
  public ConversationItemViewModel_ hasAttachment(boolean hasAttachment) {
    onMutation();
    this.hasAttachment = hasAttachment;
    return this;
  }

  public boolean hasAttachment() {
    return hasAttachment;
  }

  @Override
  public ConversationItemViewModel_ actions(@NonNull List<ConversationsListViewModel.ConversationActions> actions) {
    // Required list; the same reference is stored, so later edits to the caller's list change what
    // this model holds and compares.
    if (actions == null) {
      throw new IllegalArgumentException("actions cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(10);
    onMutation();
    this.actions = actions;
    return this;
  }

  @NonNull
  public List<ConversationsListViewModel.ConversationActions> actions() {
    return actions;
  }

  @Override
  public ConversationItemViewModel_ isAdInactive(boolean isAdInactive) {
    onMutation();
    this.isAdInactive = isAdInactive;
    return this;
  }

  public boolean isAdInactive() {
    return isAdInactive;
  }

  @Override
  public ConversationItemViewModel_ showTopDivider(boolean showTopDivider) {
    // Setting bit 12 marks the value as explicit even when it is false; only reset clears the mark
    // and returns the view to its default divider behaviour.
    assignedAttributes_epoxyGeneratedModel.set(12);
    onMutation();
    this.showTopDivider = showTopDivider;
    return this;
  }

  public boolean showTopDivider() {
    return showTopDivider;
  }

  @Override
  public ConversationItemViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ConversationItemViewModel_ clickListener(
      @Nullable OnModelClickListener<ConversationItemViewModel_, ConversationItemView> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ConversationItemViewModel_ onMenuClickListener(
      @Nullable ConversationItemView.OnMenuClickListener onMenuClickListener) {
    onMutation();
    this.onMenuClickListener = onMenuClickListener;
    return this;
  }

  @Nullable
  public ConversationItemView.OnMenuClickListener onMenuClickListener() {
    return onMenuClickListener;
  }

  @Override
  public ConversationItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ConversationItemViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ConversationItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ConversationItemViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ConversationItemViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ConversationItemViewModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ConversationItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ConversationItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ConversationItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ConversationItemViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void bind(ConversationItemView object) {
    super.bind(object);
    object.image(image);
    object.isArchive(isArchive);
    object.setClickListener(clickListener);
    object.author(author);
    object.lastMessage(lastMessage);
    object.title(title);
    object.isUnread(isUnread);
    object.hasAttachment(hasAttachment);
    object.setOnMenuClickListener(onMenuClickListener);
    object.postedAt(postedAt);
    object.isAdInactive(isAdInactive);
    object.contactReason(contactReason);
    object.actions(actions);
    if (assignedAttributes_epoxyGeneratedModel.get(12)) {
      object.showTopDivider(showTopDivider);
    } else {
      object.showTopDivider();
    }
    object.isFavorite(isFavorite);
  }

  @Override
  public void bind(ConversationItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ConversationItemViewModel_)) {
      bind(object);
      return;
    }
    ConversationItemViewModel_ that = (ConversationItemViewModel_) previousModel;
    super.bind(object);
    // Strings and the action list use a null-safe equals, so a null on one side and a value on the
    // other counts as a change.
    if (image != null ? !image.equals(that.image) : that.image != null) {
      object.image(image);
    }
    if (isArchive != that.isArchive) {
      object.isArchive(isArchive);
    }
    // Listeners are compared only by presence: a switch between null and non-null triggers a call,
    // but swapping two non-null listeners does not.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if (author != null ? !author.equals(that.author) : that.author != null) {
      object.author(author);
    }
    if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) {
      object.lastMessage(lastMessage);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.title(title);
    }
    if (isUnread != that.isUnread) {
      object.isUnread(isUnread);
    }
    if (hasAttachment != that.hasAttachment) {
      object.hasAttachment(hasAttachment);
    }
    if ((onMenuClickListener == null) != (that.onMenuClickListener == null)) {
      object.setOnMenuClickListener(onMenuClickListener);
    }
    if (postedAt != null ? !postedAt.equals(that.postedAt) : that.postedAt != null) {
      object.postedAt(postedAt);
    }
    if (isAdInactive != that.isAdInactive) {
      object.isAdInactive(isAdInactive);
    }
    if (contactReason != null ? !contactReason.equals(that.contactReason) : that.contactReason != null) {
      object.contactReason(contactReason);
    }
    if (actions != null ? !actions.equals(that.actions) : that.actions != null) {
      object.actions(actions);
    }
    // If this model set the divider, it is updated when its value differs; if only the previous
    // model had set it, the view is reset to its default; if neither set it, the view is left
    // alone.
    if (assignedAttributes_epoxyGeneratedModel.get(12)) {
      if (showTopDivider != that.showTopDivider) {
        object.showTopDivider(showTopDivider);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(12)) {
      object.showTopDivider();
    }
    if (isFavorite != that.isFavorite) {
      object.isFavorite(isFavorite);
    }
  }

  @Override
  public ConversationItemViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    image = null;
    title = null;
    author = null;
    lastMessage = null;
    contactReason = null;
    postedAt = null;
    isFavorite = false;
    isUnread = false;
    isArchive = false;
    hasAttachment = false;
    actions = null;
    isAdInactive = false;
    showTopDivider = false;
    clickListener = null;
    onMenuClickListener = null;
    super.reset();
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings("MissingOverride")
  @Override
  public int getViewType() {
      return 0;
  }

  @Override
  public String toString() {
    return "ConversationItemViewModel_{"
        + "image_String=" + image
        + ", title_String=" + title
        + ", author_String=" + author
        + ", lastMessage_String=" + lastMessage
        + ", contactReason_String=" + contactReason
        + ", postedAt_String=" + postedAt
        + ", isFavorite_Boolean=" + isFavorite
        + ", isUnread_Boolean=" + isUnread
        + ", isArchive_Boolean=" + isArchive
        + ", hasAttachment_Boolean=" + hasAttachment
        + ", actions_List=" + actions
        + ", isAdInactive_Boolean=" + isAdInactive
        + ", showTopDivider_Boolean=" + showTopDivider
        + ", clickListener_OnClickListener=" + clickListener
        + ", onMenuClickListener_OnMenuClickListener=" + onMenuClickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof ConversationItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    ConversationItemViewModel_ that = (ConversationItemViewModel_) o;
    // The four lifecycle listeners are compared only by whether they are set, matching how
    // hashCode folds them in as 1 or 0.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (author != null ? !author.equals(that.author) : that.author != null) {
      return false;
    }
    if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) {
      return false;
    }
    if (contactReason != null ? !contactReason.equals(that.contactReason) : that.contactReason != null) {
      return false;
    }
    if (postedAt != null ? !postedAt.equals(that.postedAt) : that.postedAt != null) {
      return false;
    }
    if (isFavorite != that.isFavorite) {
      return false;
    }
    if (isUnread != that.isUnread) {
      return false;
    }
    if (isArchive != that.isArchive) {
      return false;
    }
    if (hasAttachment != that.hasAttachment) {
      return false;
    }
    if (actions != null ? !actions.equals(that.actions) : that.actions != null) {
      return false;
    }
    if (isAdInactive != that.isAdInactive) {
      return false;
    }
    if (showTopDivider != that.showTopDivider) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((onMenuClickListener == null) != (that.onMenuClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
    result = 31 * result + (contactReason != null ? contactReason.hashCode() : 0);
    result = 31 * result + (postedAt != null ? postedAt.hashCode() : 0);
    result = 31 * result + (isFavorite ? 1 : 0);
    result = 31 * result + (isUnread ? 1 : 0);
    result = 31 * result + (isArchive ? 1 : 0);
    result = 31 * result + (hasAttachment ? 1 : 0);
    result = 31 * result + (actions != null ? actions.hashCode() : 0);
    result = 31 * result + (isAdInactive ? 1 : 0);
    result = 31 * result + (showTopDivider ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (onMenuClickListener != null ? 1 : 0);
    return result;
  }
}
