/*
 * A RelativeLayout form widget that lets the user pick one WidgetEntryNode from a tree, browsed in
 * a SelectNavigationFragment dialog. Builder.build fills in the id, required flag, title, hint,
 * validator, fragment manager and repository, and setInitialValues must supply items before a tap
 * can open the dialog. The dialog reports back through the WidgetListener methods: it sets the
 * chosen item and the breadcrumb, and it registers itself so that dismissAllDialogs can close it.
 * Selecting, clearing and errors all pass through setState, which animates only when the state
 * changes, records currentState and notifies onValueSelectedListener. The companion click handlers
 * do nothing while readOnly is set.
 */
package belvibex.ds.widgets.selecttree

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.miratra.collapse
import com.miratra.expand
import com.miratra.fadeInWithFunc
import com.miratra.fadeOut
import com.miratra.getDrawableFromAttrRes
import com.miratra.getSpannedMandatoryLabel
import com.miratra.visible
import com.belvibex.ds.R
import belvibex.ds.form.WidgetEntry
import belvibex.ds.widgets.Widget
import belvibex.ds.widgets.selecttree.listener.WidgetListener
import belvibex.ds.widgets.selecttree.model.WidgetEntryNode
import belvibex.ds.widgets.selecttree.repository.SelectTreeWidgetRepository
import kotlin.jvm.JvmStatic

class SelectTreeWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), Widget, WidgetListener {

  companion object{
    @JvmStatic
    fun onWidgetClicked(widget: SelectTreeWidget, v: View){
      // While read-only, a tap neither fires onClickListener nor opens the dialog.
      if(!widget.readOnly) {
        widget.onClickListener.invoke(widget)
        widget.openScreenNavigation()
      }
    }

    @JvmStatic
    fun onClearButtonClicked(widget: SelectTreeWidget, v: View){
      if(!widget.readOnly) {
        widget.clear()
      }
    }
  }

  /**
   * Must be assigned, as Builder does, before openScreenNavigation runs; otherwise the lateinit
   * access throws.
   */
  lateinit var fragmentManager: FragmentManager

  var onValueSelectedListener: ((Widget, WidgetEntryNode, Widget.State) -> Unit)? = null
  var readOnly: Boolean = false
    private set
  var required: Boolean = false
  /**
   * Only Builder assigns this, so reading id on a widget built any other way throws an
   * UninitializedPropertyAccessException.
   */
  private lateinit var widgetId: String
  private val hintColor = ContextCompat.getColor(context, R.color.widget_label_color)


  /**
   * These lookups are lazy, so findViewById first runs in init, after inflate has added the child
   * views.
   */
  private val clearBtn by lazy { findViewById<ImageButton>(R.id.clearBtn) }
  private val errorLabel by lazy { findViewById<TextView>(R.id.errorLabel) }
  private val title_view by lazy { findViewById<TextView>(R.id.title_view) }
  private val breadcrumb_view by lazy { findViewById<TextView>(R.id.breadcrumb_view) }
  private val selected_value_view by lazy { findViewById<TextView>(R.id.selected_value_view) }

  private val minHeight =
      context.resources.getDimensionPixelSize(R.dimen.widget_min_height)
  /**
   * Starting at PRISTINE means a first clear() skips the hide animations but still notifies the
   * listener.
   */
  private var currentState: Widget.State = Widget.State.PRISTINE
  /**
   * Dialogs add themselves here through addDialogToStack, and dismissAllDialogs closes them
   * together.
   */
  private val dialogFragmentsStack: ArrayList<SelectNavigationFragment> = arrayListOf()

  var title: String = ""
  var repository: SelectTreeWidgetRepository = object : SelectTreeWidgetRepository {}
  var onClickListener: (Widget) -> Unit = {}
  var onClearClickListener: () -> Unit = {}
  var showClearButton: Boolean = true
  var showTitle: Boolean = true
  var validator: (Widget, WidgetEntryNode) -> Boolean = { _, _ -> true }
  var selectedValue: WidgetEntryNode = WidgetEntryNode()
    private set
  private var hint: String = ""


  private var initialItems: List<WidgetEntryNode> = emptyList()

  init {
    inflate(context, R.layout.select_tree_view_layout, this)
    background = getDrawableFromAttrRes(android.R.attr.selectableItemBackground)
    minimumHeight = minHeight
    setOnClickListener(SelectTreeClickListener(this,0))
    clearBtn.setOnClickListener(SelectTreeClickListener(this,1))
  }

  object Builder {
    @JvmStatic
    fun build(context: Context, widgetId: String, required: Boolean, title: String = "", hint: String = "",
              validator: (Widget, WidgetEntryNode) -> Boolean = { _, _ -> true },
              fm: FragmentManager, repository: SelectTreeWidgetRepository): SelectTreeWidget {
      val selectTreeWidget = SelectTreeWidget(context)
      selectTreeWidget.widgetId = widgetId
      // Set before setHint below, because setHint reads isRequired to decide whether the title
      // gets the mandatory marker.
      selectTreeWidget.required = required
      selectTreeWidget.title = title
      selectTreeWidget.setHint(hint)
      selectTreeWidget.fragmentManager = fm
      selectTreeWidget.validator = validator
      selectTreeWidget.repository = repository
      return selectTreeWidget
    }
  }

  private fun buildDisplayLabel(entry: WidgetEntryNode): String {
    // For example, "Region, City, " becomes "Region, City"; a label without the trailing ", " is
    // left unchanged.
    return entry.label.removeSuffix(", ")
  }

  private fun displayErrorLabel() {
    errorLabel.expand(120)
  }

  private fun displayTitleAndHideErrorLabelAndCleanButton() {
    title_view.visible(showTitle)
    errorLabel.collapse(120) { it.visible(false) }
    selected_value_view.expand(120)
    if (!readOnly) clearBtn.fadeInWithFunc(120)
  }

  private fun hideTitleAndErrorLabelAndCleanButton() {
    // Unlike the VALID path, the title is shown here whatever showTitle says, so the hint stays
    // visible on an empty widget.
    title_view.visible(true)
    errorLabel.collapse(120) { it.visible(false) }
    selected_value_view.collapse(120) { it.visible(false) }
    clearBtn.fadeOut(120) { visible(false) }

    breadcrumb_view.text = ""
    breadcrumb_view.visibility = View.GONE
  }

  private fun notify(value: WidgetEntryNode, state: Widget.State) {
    onValueSelectedListener?.invoke(this, value, state)
  }

  private fun onValuesSelected(entry: WidgetEntryNode) {
    selectedValue = entry
    // An empty entry counts as a clear, so it resets to the hint and goes to PRISTINE instead of
    // VALID.
    if (entry.isEmpty()) {
      clear()
    } else {
      selected_value_view.text = buildDisplayLabel(entry)
      setState(Widget.State.VALID)
    }
  }

  private fun openScreenNavigation() {
    // No dialog opens until setInitialValues has supplied a non-empty list.
    if(initialItems.isEmpty()) return
    val fragment = SelectNavigationFragment(repository = repository, dialogTitle = title, initialItems = initialItems, widgetListener = this, isSearch = false)
    fragment.show(fragmentManager, SelectNavigationFragment::class.simpleName)
  }

  private fun setSelectedValue(entry: WidgetEntryNode) {
    onValuesSelected(entry)
  }

  /**
   * Animations run only on a real transition; calling ERROR twice replays nothing, but the
   * listener below is notified on every call, repeats included.
   */
  private fun setState(state: Widget.State) {
    when (state) {
      Widget.State.VALID -> {
        if (currentState != Widget.State.VALID) {
          displayTitleAndHideErrorLabelAndCleanButton()
        }
      }
      Widget.State.ERROR -> {
        if (currentState != Widget.State.ERROR) {
          displayErrorLabel()
        }
      }
      Widget.State.PRISTINE -> {
        if (currentState != Widget.State.PRISTINE) {
          hideTitleAndErrorLabelAndCleanButton()
        }
      }
      else -> {
        //do nothing
      }
    }
    currentState = state
    notify(selectedValue, state)
  }

  override fun addDialogToStack(dialog: SelectNavigationFragment) {
    dialogFragmentsStack.add(dialog)
  }

  override fun clear() {
    selectedValue = WidgetEntryNode()
    // The cast picks the CharSequence overload, which rebuilds the title text from the stored hint
    // without reassigning it.
    setHint(hint as CharSequence)
    onClearClickListener.invoke()
    setState(Widget.State.PRISTINE)
  }

  override fun dismissAllDialogs() {
    // The list is emptied afterwards so that a later call does not dismiss the same fragments
    // again.
    dialogFragmentsStack.forEach { it.dismiss() }
    dialogFragmentsStack.clear()
  }

  override val id: String
    get() = widgetId

  override fun isValid(): Boolean {
    // The default validator returns true, so an empty selection passes unless Builder received a
    // stricter one.
    return this.validator(this, selectedValue)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // A disabled widget is drawn at half opacity, and readOnly follows the enabled flag.
    alpha = if (enabled) 1.0f else 0.5f
    this.readOnly = !enabled
  }

  fun setHint(value: String) {
    hint = value
    // Without the cast, this call would resolve to this same String overload and recurse forever.
    this.setHint(value as CharSequence)
  }

  fun getHint(): String = hint

  override fun setReadOnly() {
    this.readOnly = true
    clearBtn.visible(false)
  }

  override fun setSelectBreadcrumbText(text: CharSequence?) {
    breadcrumb_view.text = text
    breadcrumb_view.visibility = View.VISIBLE
  }

  /**
   * The listener is notified once, from setState: VALID for a non-empty item, PRISTINE for an
   * empty one.
   */
  override fun setSelectItem(item: WidgetEntryNode) {
    setSelectedValue(item)
    selected_value_view.text = buildDisplayLabel(item)
    selected_value_view.visibility = View.VISIBLE
    // This runs after setSelectedValue, so "Change" replaces whatever title text clear() or the
    // state change left behind.
    title_view.text = "Change"
  }

  override fun showError(msg: String) {
    // The text is set before setState, so the label already holds the message when it expands.
    errorLabel.text = msg
    setState(Widget.State.ERROR)
  }

  fun setHint(hint: CharSequence) {
    val haveToAppendMandatoryIcon = this.isRequired()
    // When required, the hint is turned into a spanned label in hintColor with the mandatory
    // marker; otherwise the plain hint is shown.
    title_view.text = if (haveToAppendMandatoryIcon) {
      getSpannedMandatoryLabel(hint.toString(), hintColor)
    } else {
      hint
    }
  }

  override fun getView(): View {
    return this
  }

  override fun isRequired(): Boolean {
    return this.required
  }

  fun setInitialValues(entries: List<WidgetEntryNode>){
    initialItems = entries
  }

  override fun setValue(entry: WidgetEntry) {
    // No-op: this widget ignores plain entries
  }
}
