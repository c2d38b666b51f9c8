package backend

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * Every semantics node of the Compose content in [view], laid out first: Compose lays out changed nodes when the view
 * draws, which Robolectric never does.
 */
fun composeNodes(view: ViewGroup): List<SemanticsNode> {
    val root = (view.getChildAt(0) as ViewRootForTest).also { it.measureAndLayoutForTest() }
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
    walk(root.semanticsOwner.unmergedRootSemanticsNode)
    return all
}

/** The texts that these nodes show. */
fun List<SemanticsNode>.texts() = flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The nodes whose text is [text] (or holds it, when not [exactly]). */
fun List<SemanticsNode>.showing(text: String, exactly: Boolean = true) =
    filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (exactly) it.text == text else it.text.contains(text) } }

/** The node itself when clickable, else its nearest clickable ancestor. */
fun SemanticsNode.clickable(): SemanticsNode {
    var node = this
    while (SemanticsActions.OnClick !in node.config) node = node.parent!!
    return node
}

/** Taps the node (or its nearest clickable ancestor). */
fun SemanticsNode.tap() {
    clickable().config[SemanticsActions.OnClick].action!!.invoke()
}
